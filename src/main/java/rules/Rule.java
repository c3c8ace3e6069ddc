/*
 * Base for move rules over a 3x3 grid of small boards. A subclass's isRuleApply picks a cell into
 * i and j, and applyRule records it in bigBoard and in the comp product. getResult then
 * recalculates board states, sets the win and loss flags, and copies the move and board states
 * into a Result.
 */
package rules;

public abstract class Rule {

	public Rule() {
		winLines = new int[8][][];
		winLines[0] = new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 } };
		winLines[1] = new int[][] { { 1, 0 }, { 1, 1 }, { 1, 2 } };
		winLines[2] = new int[][] { { 2, 0 }, { 2, 1 }, { 2, 2 } };
		winLines[3] = new int[][] { { 0, 0 }, { 1, 0 }, { 2, 0 } };
		winLines[4] = new int[][] { { 0, 1 }, { 1, 1 }, { 2, 1 } };
		winLines[5] = new int[][] { { 0, 2 }, { 1, 2 }, { 2, 2 } };
		winLines[6] = new int[][] { { 0, 0 }, { 1, 1 }, { 2, 2 } };
		winLines[7] = new int[][] { { 2, 0 }, { 1, 1 }, { 0, 2 } };
		wins = new int[] { 30, 1001, 7429, 238, 627, 1495, 506, 935 };
		i = 0;
		j = 0;
		res = 0;
		isWin = false;
		isLoose = false;
	}

	/**
	 * Subclass constructors assign these as references, so writes made by applyRule reach the
	 * caller's arrays.
	 */
	int[][] bigBoard;
	int[][] comp;
	int[][] enemy;
	int[][] result;
	int[][] board;
	int[][][] winLines;

	protected int[] wins;

	int i, j;
	int res;
	boolean isWin;
	boolean isLoose;

	public abstract boolean isRuleApply();
	
	public abstract void applyRule();
	
	public abstract int getI();
	
	public abstract int getJ();


	public boolean isWin() {
		return isWin;
	}

	public boolean isLoose() {
		return isLoose;
	}

	/**
	 * Sets all nine cells of small board (i, j) to 1 in bigBoard; for example, (1,2) covers rows
	 * 3-5 and columns 6-8.
	 */
	void fill(int i, int j) {
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++)
				bigBoard[(i * 3) + x][(j * 3) + y] = 1;
	}

	public Result getResult() {
        
		new ValueCalculator(comp, enemy, result, board, wins, bigBoard).calculate();
		// Three boards in a line of the big board, all won by one side, end the game.
		isWin = false;
		isLoose = false;
		for (int k = 0; k < winLines.length; k++) {
			int sum = 0;
			for (int[] cell : winLines[k])
				sum += result[cell[0]][cell[1]];
			isWin |= sum == 300;
			isLoose |= sum == -300;
		}
		Result response = new Result();
        response.i = getI();
        response.j = getJ();
        response.loose = isLoose;
        response.win = isWin;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if(result[i][j] == -100)
                	response.state[i][j]= -1;
                else if(result[i][j] == 100)
                	response.state[i][j] = 1;
                else  	
                	response.state[i][j] = 0;
            }
        }
		return response;
	}
	/**
	 * A small board whose result is 100 or -100 is closed, and every rule skips it.
	 */
	protected boolean isFinished(int i, int j)
	{if(result[i][j]==-100||result[i][j]==100)
		return true;
	else
	return false;
	}
}
