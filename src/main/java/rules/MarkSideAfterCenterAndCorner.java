/*
 * Picks a cell in an unfinished small board where comp already holds both conditions[k][0] and 11,
 * enemy holds none of the row's five primes, and comp lacks conditions[k][1]. The cell holding
 * that index-1 prime becomes the move, stored in i and j as 9x9 coordinates for applyRule.
 */
package rules;

public class MarkSideAfterCenterAndCorner extends Rule {

	public MarkSideAfterCenterAndCorner(int[][] bigBoard, int[][] comp,
			int[][] enemy, int[][] result, int[][] board) {

		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	/**
	 * Index 0 is the prime comp must already hold, index 1 is the prime to mark, and index 2 is
	 * always 11.
	 */
	int[][] conditions = { 
			{ 2, 3, 11, 5, 19 }, { 2, 7, 11, 17, 13 }, { 5, 13, 11, 23, 7 }, { 5, 3, 11, 2, 19 }, 
			{ 17, 19, 11, 23, 3 }, { 17, 7, 11, 2, 13 }, { 23, 13, 11, 5, 7 }, { 23, 19, 11, 17, 3 }};

	@Override
	public boolean isRuleApply() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				if (isFinished(i, j))
					continue;
				for (int k = 0; k < conditions.length; k++) {
					if (comp[i][j] % conditions[k][0] != 0 || comp[i][j] % conditions[k][2] != 0)
						continue;
					boolean apply = true;
					for (int len = 0; len < conditions[k].length; len++) {
						if (enemy[i][j] % conditions[k][len] == 0)
							apply = false;
					}
					// Without the check on index 1, a cell comp already marked could be picked
					// again.
					if (!apply || comp[i][j] % conditions[k][1] == 0)
						continue;
					for (int bi = 0; bi < 3; bi++)
						for (int bj = 0; bj < 3; bj++)
							if (board[bi][bj] == conditions[k][1]) {
								this.i = i * 3 + bi;
								this.j = j * 3 + bj;
								return true;
							}
				}
			}
		}
		return false;
	}

	@Override
	public void applyRule() {
		bigBoard[i][j] = 1;
		comp[i / 3][j / 3] *= board[i % 3][j % 3];
	}

	@Override
	public int getI() {
		return i;
	}

	@Override
	public int getJ() {
		return j;
	}
}
