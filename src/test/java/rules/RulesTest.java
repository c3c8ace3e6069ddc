/*
 * Tests the scoring and each computer rule on small hand-built positions, writing each side's
 * cells as products of the cell primes in board. JUnit makes a new instance for each test, so
 * every test starts from empty boards.
 */
package rules;

import static org.junit.Assert.*;

import org.junit.Test;

public class RulesTest {

	int[][] bigBoard = new int[9][9];
	int[][] comp = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
	int[][] enemy = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
	int[][] result = new int[3][3];
	int[][] board = { { 2, 3, 5 }, { 7, 11, 13 }, { 17, 19, 23 } };

	Result getResult() {
		// Any rule would serve here, since only its scoring is used.
		return new Rule100RandomMarker(bigBoard, comp, enemy, result, board).getResult();
	}

	@Test
	public void scoresEachSmallBoard() {
		// 30 fills the top row and 2*11*23 fills a diagonal, so boards (0,0) and (0,1) score 100
		// and -100 and are closed. 2*3 leaves 5 open (50), 2*3*7 leaves 5 and 17 open (70), and
		// enemy's 5 blocks the only open cell of board (1,1) (0).
		comp[0][0] = 2 * 3 * 5;
		enemy[0][1] = 2 * 11 * 23;
		comp[0][2] = 2 * 3;
		comp[1][0] = 2 * 3 * 7;
		comp[1][1] = 2 * 3;
		enemy[1][1] = 5;
		Result res = getResult();
		assertArrayEquals(new int[][] { { 100, -100, 50 }, { 70, 0, 0 }, { 0, 0, 0 } }, result);
		assertArrayEquals(new int[][] { { 1, -1, 0 }, { 0, 0, 0 }, { 0, 0, 0 } }, res.state);
		for (int x = 0; x < 3; x++) {
			assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1, 0, 0, 0 }, bigBoard[x]);
			assertArrayEquals(new int[9], bigBoard[x + 3]);
		}
	}

	@Test
	public void threeBoardsInALineEndTheGame() {
		// Comp wins the whole middle row of small boards.
		comp[1][0] = comp[1][1] = comp[1][2] = 2 * 3 * 5;
		Result res = getResult();
		assertTrue(res.win);
		assertFalse(res.loose);

		comp[1] = new int[] { 1, 1, 1 };
		enemy[0][0] = enemy[1][1] = enemy[2][2] = 7 * 11 * 13;
		res = getResult();
		assertFalse(res.win);
		assertTrue(res.loose);

		enemy[2][2] = 1;
		res = getResult();
		assertFalse(res.win);
		assertFalse(res.loose);
	}

	/**
	 * Scores the boards as the game does, then checks that the rule applies and takes cell (i, j).
	 */
	Rule assertMoves(Rule rule, int i, int j) {
		// This must come first so the rules see current scores, as they do in the game.
		rule.getResult();
		assertTrue(rule.isRuleApply());
		rule.applyRule();
		assertEquals(i, rule.getI());
		assertEquals(j, rule.getJ());
		assertEquals(1, bigBoard[i][j]);
		// Comp's product for that small board now contains the cell's prime.
		assertEquals(0, comp[i / 3][j / 3] % board[i % 3][j % 3]);
		return rule;
	}

	@Test
	public void rule99HitCompletesLineAndClosesBoard() {
		comp[1][1] = 2 * 3;
		// Comp holds primes 2 and 3 of the centre board, so 5 completes its top row at big cell
		// (3,5).
		Rule rule = assertMoves(new Rule99Hit(bigBoard, comp, enemy, result, board), 3, 5);
		for (int x = 3; x < 6; x++)
			assertArrayEquals(new int[] { 0, 0, 0, 1, 1, 1, 0, 0, 0 }, bigBoard[x]);
		assertEquals(1, rule.getResult().state[1][1]);
	}

	@Test
	public void markPotentialSecondShotTakesCellOnTwoLines() {
		// Cell 2 at (3,6) shares the top row with comp's 3 and the left column with comp's 7,
		// while enemy holds the centre.
		comp[1][2] = 3 * 7;
		enemy[1][2] = 11;
		assertFalse(new MarkPotentialSecondShot1(bigBoard, comp, enemy, result, board).isRuleApply());
		assertMoves(new MarkPotentialSecondShot(bigBoard, comp, enemy, result, board), 3, 6);
	}

	@Test
	public void markPotentialSecondShot1TakesCellOnOneLine() {
		comp[0][0] = 2 * 3;
		enemy[0][0] = 7 * 11;
		assertFalse(new MarkPotentialSecondShot(bigBoard, comp, enemy, result, board).isRuleApply());
		assertMoves(new MarkPotentialSecondShot1(bigBoard, comp, enemy, result, board), 0, 2);
	}

	@Test
	public void rule101MarkMiddleTakesFreeCentre() {
		enemy[0][0] = 11;
		assertMoves(new Rule101MarkMiddle(bigBoard, comp, enemy, result, board), 1, 4);
	}

	@Test
	public void markCornerAfterCenterTakesCornerEnemyLeftOpen() {
		comp[0][0] = 11;
		enemy[0][0] = 2;
		assertMoves(new MarkCornerAfterCenter(bigBoard, comp, enemy, result, board), 0, 2);
	}

	@Test
	public void markSideAfterCenterAndCornerTakesSide() {
		comp[0][0] = 2 * 11;
		assertMoves(new MarkSideAfterCenterAndCorner(bigBoard, comp, enemy, result, board), 0, 1);
	}

	@Test
	public void markSideIfOpponentHasMiddleTakesCellCompLacks() {
		comp[0][0] = 2;
		enemy[0][0] = 11;
		assertMoves(new MarkSideIfOpponentHasMiddle(bigBoard, comp, enemy, result, board), 0, 2);
	}

	@Test
	public void rule100RandomMarkerPassesOverDecidedBoard() {
		comp[0][0] = 2 * 3 * 5;
		// Board (0,0) is won and closed, so the expected cell is (0,3), the first cell of board
		// (0,1).
		assertMoves(new Rule100RandomMarker(bigBoard, comp, enemy, result, board), 0, 3);
	}
}
