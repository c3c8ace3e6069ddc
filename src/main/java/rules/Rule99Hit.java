/*
 * Completes a line in the first unfinished small board whose result is 50 or 70. isRuleApply
 * stores that board's indices in i and j. applyRule passes each line to markPartialComp until one
 * has two comp cells and a third cell free of enemy. A successful mark replaces i and j with 9x9
 * coordinates and fills the whole small board in bigBoard.
 */
package rules;

public class Rule99Hit extends Rule {

	public Rule99Hit(int[][] bigBoard, int[][] comp,
			int[][] enemy, int[][] result, int[][] board) {

		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	@Override
	public boolean isRuleApply() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				if (isFinished(i, j))
					continue;
				if (result[i][j] == 50 || result[i][j] == 70) {
					this.i = i;
					this.j = j;
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void applyRule() {
		// Lines are tried in the same order as Rule.winLines, and the first completable one is used.
		// If none qualifies, nothing is marked and i and j stay small-board indices.
		if (markPartialComp(i, j, 0, 0, 0, 1, 0, 2))
			return;
		if (markPartialComp(i, j, 1, 0, 1, 1, 1, 2))
			return;
		if (markPartialComp(i, j, 2, 0, 2, 1, 2, 2))
			return;
		if (markPartialComp(i, j, 0, 0, 1, 0, 2, 0))
			return;
		if (markPartialComp(i, j, 0, 1, 1, 1, 2, 1))
			return;
		if (markPartialComp(i, j, 0, 2, 1, 2, 2, 2))
			return;
		if (markPartialComp(i, j, 0, 0, 1, 1, 2, 2))
			return;
		if (markPartialComp(i, j, 0, 2, 1, 1, 2, 0))
			return;
	}

	/**
	 * With prime cell values, comp divisible by v1 * v2 means both cells are held. Example: v1 =
	 * 2, v2 = 3, v3 = 5, comp = 6, enemy not divisible by 5, and board (1,0) with i3 = 0, j3 = 2
	 * give comp 30 and i, j = 3, 2.
	 */
	boolean markPartialComp(int i, int j, int i1, int j1, int i2, int j2, int i3, int j3) {
		int v1 = board[i1][j1];
		int v2 = board[i2][j2];
		int v3 = board[i3][j3];
		if (comp[i][j] % (v1 * v2) == 0 && enemy[i][j] % v3 != 0) {
			comp[i][j] *= v3;
			bigBoard[(i * 3) + i3][(j * 3) + j3] = 1;
			this.i = (i * 3) + i3;
			this.j = (j * 3) + j3;
			// fill marks every cell of this small board, so later bigBoard scans treat it as full.
			fill(i, j);
			return true;
		}
		if (comp[i][j] % (v1 * v3) == 0 && enemy[i][j] % v2 != 0) {
			comp[i][j] *= v2;
			bigBoard[(i * 3) + i2][(j * 3) + j2] = 1;
			this.i = (i * 3) + i2;
			this.j = (j * 3) + j2;
			fill(i, j);
			return true;
		}
		if (comp[i][j] % (v3 * v2) == 0 && enemy[i][j] % v1 != 0) {
			comp[i][j] *= v1;
			bigBoard[(i * 3) + i1][(j * 3) + j1] = 1;
			this.i = (i * 3) + i1;
			this.j = (j * 3) + j1;
			fill(i, j);
			return true;
		}
		return false;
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
