package rules;

public class Result {

	/**
	 * The computer's cell, row and column 0..8 of the big board.
	 */
	public int i, j;
	public boolean win;
	public boolean loose;
	/**
	 * Per small board: 1 won by the computer, -1 by the player, 0 open.
	 */
	public int[][] state = new int[3][3];
}
