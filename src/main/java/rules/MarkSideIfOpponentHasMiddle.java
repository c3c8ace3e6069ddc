/*
 * When enemy holds 11 in an unfinished small board, takes the index-0 prime of the first
 * conditions row whose five primes enemy lacks and which comp does not hold. isRuleApply stores
 * that cell in i and j as 9x9 coordinates, and applyRule marks it.
 */
package rules;

public class MarkSideIfOpponentHasMiddle extends Rule {

	public MarkSideIfOpponentHasMiddle(int[][] bigBoard, int[][] comp,
			int[][] enemy, int[][] result, int[][] board) {

		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	/**
	 * The rows leave out 11, so they can still pass while enemy holds 11; index 0 is the cell to
	 * mark.
	 */
	int[][] conditions = { 
			{ 2, 3, 5, 23, 19 }, { 2, 7, 17, 23, 13 }, { 5, 13, 23, 17, 7 }, { 5, 3, 2, 17, 19 }, 
			{ 17, 19, 23, 5, 3 }, { 17, 7, 2, 5, 13 }, { 23, 13, 5, 2, 7 }, { 23, 19, 17, 2, 3 }};

	@Override
	public boolean isRuleApply() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				if (!isFinished(i, j) && enemy[i][j] % 11 == 0) {
					for (int k = 0; k < conditions.length; k++) {
						boolean apply = true;
						for (int len = 0; len < conditions[k].length; len++) {
							if (enemy[i][j] % conditions[k][len] == 0)
								apply = false;
						}
						if (apply && comp[i][j] % conditions[k][0] != 0) {
							for (int bi = 0; bi < 3; bi++) {
								for (int bj = 0; bj < 3; bj++) {
									if (board[bi][bj] == conditions[k][0]) {
										this.i = i * 3 + bi;
										this.j = j * 3 + bj;
										return true;
									}
								}
							}
						}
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
