package rules;

public class ValueCalculator {

	int[][] comp;
	int[][] enemy;
	int[][] result;
	int[][] board;
	int[] wins;
	int[][] bigBoard;

	public ValueCalculator(int[][] comp, int[][] enemy, int[][] result,
			int[][] board, int[] wins, int[][] bigBoard) {

		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
		this.wins = wins;
		this.bigBoard = bigBoard;
	}

	/**
	 * Scores each small board: 100 or -100 when a side holds a line, else 70 or 50 when comp holds
	 * two cells of two or more lines, or of one, whose third cell enemy lacks, else 0. A decided
	 * board is closed in bigBoard.
	 */
	public void calculate() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				result[i][j] = score(comp[i][j], enemy[i][j]);
				if (result[i][j] == 100 || result[i][j] == -100)
					for (int x = 0; x < 3; x++)
						for (int y = 0; y < 3; y++)
							bigBoard[(i * 3) + x][(j * 3) + y] = 1;
			}
		}
	}

	int score(int comp, int enemy) {
		int open = 0;
		for (int k = 0; k < wins.length; k++) {
			if (comp % wins[k] == 0)
				return 100;
			if (enemy % wins[k] == 0)
				return -100;
		}
		for (int k = 0; k < wins.length; k++) {
			// Two of the line's cells are comp's when comp and the line share a product of two
			// primes; the third is then wins[k] divided by that product.
			for (int bi = 0; bi < 3; bi++)
				for (int bj = 0; bj < 3; bj++) {
					int third = board[bi][bj];
					if (wins[k] % third == 0 && comp % (wins[k] / third) == 0 && enemy % third != 0)
						open++;
				}
		}
		if (open >= 2)
			return 70;
		return open == 1 ? 50 : 0;
	}
}
