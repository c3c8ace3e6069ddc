/*
 * Looks across all unfinished small boards for the cell, not yet held by comp, that extends the
 * most lines already started by comp and untouched by enemy. isRuleApply keeps the best count in
 * max and that cell's 9x9 coordinates in i and j. It reports true only when the cell extends at
 * least two such lines, and applyRule then marks it.
 */
package rules;

import java.util.HashMap;
import java.util.Map;

public class MarkPotentialSecondShot extends Rule {

	public MarkPotentialSecondShot(int[][] bigBoard, int[][] comp,
			int[][] enemy, int[][] result, int[][] board) {

		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	int[][] conditions = { 
			{ 2, 3, 11, 5, 23, 19 }, { 2, 7, 11, 17, 23, 13 }, { 5, 13, 11, 23, 17, 7 }, { 5, 3, 11, 2, 17, 19 }, 
			{ 17, 19, 11, 23, 5, 3 }, { 17, 7, 11, 2, 5, 13 }, { 23, 13, 11, 5, 2, 7 }, { 23, 19, 11, 17, 2, 3 }};
	
	/**
	 * winning lines passing through each cell, keyed by the cell's prime
	 */
	Map<Integer, Integer[][]> winsPerBlock = new HashMap<Integer, Integer[][]>() {
		// The map is an anonymous HashMap subclass filled by an instance initializer, and HashMap
		// is Serializable, which is why this field is declared.
		private static final long serialVersionUID = 2L;
	{
	    put(2, new Integer[][] {{2, 3, 5}, {2, 11, 23}, {2, 7, 17}});
	    put(3, new Integer[][] {{2, 3, 5}, {3, 11, 19}});
	    put(5, new Integer[][] {{2, 3, 5}, {5, 11, 17}, {5, 13, 23}});
	    put(7, new Integer[][] {{2, 7, 17}, {7, 11, 13}});
	    put(11, new Integer[][] {{2, 11, 23}, {5, 11, 17}, {3, 11, 19}, {7, 11, 13}});
	    put(13, new Integer[][] {{7, 11, 13}, {5, 13, 23}});
	    put(17, new Integer[][] {{2, 7, 17}, {17, 11, 5}, {23, 19, 17}});
	    put(19, new Integer[][] {{11, 3, 19}, {17, 19, 23}});
	    put(23, new Integer[][] {{2, 11, 23}, {17, 19, 23}, {5, 13, 23}});
	}};

	@Override
	public boolean isRuleApply() {
		int max = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				if (isFinished(i, j))
					continue;
				for(Integer key: winsPerBlock.keySet())
					{
					if (comp[i][j] % key == 0)
						continue;
					Integer[][] lines = winsPerBlock.get(key);
					int count = 0;
					for(int check = 0; check < lines.length; check++)
						{
						// apply stays null until comp holds a cell of the line, and any enemy cell
						// makes it false. A later comp cell cannot undo that, because true is only
						// set from null.
						Boolean apply = null;
						for(int check2=0; check2 < lines[check].length; check2++)
							{
							if(comp[i][j] % lines[check][check2] == 0 && apply == null)
								apply = true;
							if(enemy[i][j] % lines[check][check2] == 0)
								apply = false;
						}
						// Example: comp = 21 and enemy = 13 give key 2 a count of 2, from lines
						// {2, 3, 5} and {2, 7, 17}, while {2, 11, 23} stays null.
						if(apply != null && apply)
							count++;
					}
					// The strict comparison keeps the first best cell in key-set order. i and j
					// can change here even when the method later returns false.
					if(max < count)
						{max = count;
						for (int bi = 0; bi < 3; bi++)
							for (int bj = 0; bj < 3; bj++)
								if (board[bi][bj] == key) {
									this.i = i * 3 + bi;
									this.j = j * 3 + bj;
									}

					}
				}
			}
		}
		if(max >= 2)
			{
			return true;
		}
		return false;
	}

	@Override
	public void applyRule() {
		System.out.println("Potential i = "+i+", j = "+j);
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
