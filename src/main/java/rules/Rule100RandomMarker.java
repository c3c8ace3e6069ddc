/*
 * A fallback rule that always applies: it marks the first cell in row-major order of the 9x9 board
 * that is not yet 1 and does not lie in a closed small board.
 */
package rules;

public class Rule100RandomMarker extends Rule {

	public Rule100RandomMarker(int[][] bigBoard, int[][] comp,
			int[][] enemy, int[][] result, int[][] board) {

		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	@Override
	public boolean isRuleApply() {
		return true;
	}

	@Override
	public void applyRule() {
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				// If no cell qualifies, nothing changes and i and j keep their earlier values.
				if (bigBoard[i][j] == 1 || isFinished(i / 3, j / 3))
					continue;
				bigBoard[i][j] = 1;
				this.i = i;
				this.j = j;
				comp[i / 3][j / 3] *= board[i % 3][j % 3];
				return;
			}
		}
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
