/*
 * Marks 11 in the first unfinished small board where comp lacks it and some conditions row has
 * none of its six primes held by enemy. The 9x9 cell goes into i and j for applyRule.
 */
package rules;

public class Rule101MarkMiddle extends Rule {

	public Rule101MarkMiddle(int[][] bigBoard, int[][] comp,
			int[][] enemy, int[][] result, int[][] board) {

		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	/**
	 * Every row has 11 at index 2, so a row only serves as an enemy-free pattern around the cell
	 * to mark.
	 */
	int[][] conditions = { 
			{ 2, 3, 11, 5, 23, 19 }, { 2, 7, 11, 17, 23, 13 }, { 5, 13, 11, 23, 17, 7 }, { 5, 3, 11, 2, 17, 19 }, 
			{ 17, 19, 11, 23, 5, 3 }, { 17, 7, 11, 2, 5, 13 }, { 23, 13, 11, 5, 2, 7 }, { 23, 19, 11, 17, 2, 3 }};

	@Override
	public boolean isRuleApply() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				if (isFinished(i, j))
					continue;
				for (int k = 0; k < conditions.length; k++) {
					boolean apply = true;
					for (int len = 0; len < conditions[k].length; len++) {
						if (enemy[i][j] % conditions[k][len] == 0)
							apply = false;
					}
					// An enemy mark on 11 fails every row, so such a board is never chosen.
					if (!apply || comp[i][j] % conditions[k][2] == 0)
						continue;
					for (int bi = 0; bi < 3; bi++)
						for (int bj = 0; bj < 3; bj++)
							if (board[bi][bj] == conditions[k][2]) {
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
