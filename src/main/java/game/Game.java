/*
 * Runs a console game on nine small tic-tac-toe boards, with the player against a ranked list of
 * computer rules. For each small board, comp and enemy hold the product of the primes in board for
 * the cells each side has taken, and bigBoard holds 1 for each cell that can no longer be played.
 * Each turn validates and records a move, then asks the first rule's Result whether the player has
 * won, and then lets the first rule that applies make its move. Play ends on a win, a full
 * bigBoard or end of input.
 */
package game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import rules.*;

public class Game {

	public static void main(String[] args) throws IOException {
		int[][] bigBoard = new int[9][9];
		int[][] comp = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
		int[][] enemy = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
		int[][] result = new int[3][3];
		int[][] board = { { 2, 3, 5 }, { 7, 11, 13 }, { 17, 19, 23 } };
		// The computer's order of preference: the first rule that applies makes the move.
		Rule[] rules = { new Rule99Hit(bigBoard, comp, enemy, result, board),
				new MarkPotentialSecondShot(bigBoard, comp, enemy, result, board),
				new Rule101MarkMiddle(bigBoard, comp, enemy, result, board),
				new MarkCornerAfterCenter(bigBoard, comp, enemy, result, board),
				new MarkSideAfterCenterAndCorner(bigBoard, comp, enemy, result, board),
				new MarkSideIfOpponentHasMiddle(bigBoard, comp, enemy, result, board),
				new MarkPotentialSecondShot1(bigBoard, comp, enemy, result, board),
				new Rule100RandomMarker(bigBoard, comp, enemy, result, board) };
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		show(comp, enemy, board, new Result());
		while (true) {
			System.out.print("Your move (row col): ");
			String line = in.readLine();
			if (line == null) {
				System.out.println();
				return;
			}
			// A blank line splits to one empty part and is refused, just as three numbers are.
			String[] parts = line.trim().split("\\s+");
			int r, c;
			try {
				if (parts.length != 2)
					throw new NumberFormatException();
				r = Integer.parseInt(parts[0]);
				c = Integer.parseInt(parts[1]);
			} catch (NumberFormatException e) {
				System.out.println("Type two numbers, row and column.");
				continue;
			}
			if (r < 0 || r > 8 || c < 0 || c > 8) {
				System.out.println("Row and column go from 0 to 8.");
				continue;
			}
			// This also refuses free-looking cells of a decided small board, which scoring sets to
			// 1.
			if (bigBoard[r][c] != 0) {
				System.out.println("That cell can no longer be played.");
				continue;
			}
			bigBoard[r][c] = 1;
			// Move 4 4 is cell (1,1) of small board (1,1), whose prime is 11, so enemy[1][1] goes
			// from 1 to 11.
			enemy[r / 3][c / 3] *= board[r % 3][c % 3];
			// Scores the boards before any rule is asked whether it applies.
			Result res = rules[0].getResult();
			if (res.loose) {
				show(comp, enemy, board, res);
				System.out.println("You win.");
				return;
			}
			if (isFull(bigBoard))
				break;
			for (Rule rule : rules)
				if (rule.isRuleApply()) {
					rule.applyRule();
					res = rule.getResult();
					break;
				}
			System.out.println("Computer: " + res.i + " " + res.j);
			show(comp, enemy, board, res);
			if (res.win) {
				System.out.println("The computer wins.");
				return;
			}
			if (isFull(bigBoard))
				break;
		}
		System.out.println("No free cell left: a draw.");
	}

	static boolean isFull(int[][] bigBoard) {
		for (int[] row : bigBoard)
			for (int cell : row)
				if (cell == 0)
					return false;
		return true;
	}

	static void show(int[][] comp, int[][] enemy, int[][] board, Result res) {
		System.out.println("   012 345 678");
		for (int r = 0; r < 9; r++) {
			StringBuilder line = new StringBuilder(r + " ");
			for (int c = 0; c < 9; c++) {
				if (c % 3 == 0)
					line.append(' ');
				int prime = board[r % 3][c % 3];
				// X is tested first, so a cell held in both products shows as the player's.
				if (enemy[r / 3][c / 3] % prime == 0)
					line.append('X');
				else if (comp[r / 3][c / 3] % prime == 0)
					line.append('O');
				else
					line.append('.');
			}
			System.out.println(line);
			if (r % 3 == 2 && r < 8)
				System.out.println();
		}
		System.out.println("Small boards (1 the computer's, -1 yours, 0 open):");
		// %3d prints -1 as " -1", which is the text GameTest matches.
		for (int[] row : res.state)
			System.out.printf("%3d%3d%3d%n", row[0], row[1], row[2]);
	}
}
