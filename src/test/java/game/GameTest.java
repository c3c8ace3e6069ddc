/*
 * Plays the whole console game on scripted input and checks the printed text.
 */
package game;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GameTest {

	String play(String input) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			// Set before main runs, because main wraps System.in when it starts; finally restores
			// both streams for later tests.
			System.setIn(new ByteArrayInputStream(input.getBytes()));
			System.setOut(new PrintStream(buffer, true));
			Game.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void computerAnswersEachGoodMoveAndBadOnesAreRefused() throws Exception {
		// Only the first 4 4 and the 0 0 are legal moves; x and 1 2 3 fail the two-number check,
		// and 9 0 fails the range check.
		String out = play("4 4\n4 4\nx\n9 0\n1 2 3\n0 0\n");
		// Counts occurrences: k matches split into k+1 pieces, and the -1 limit keeps a trailing
		// empty piece.
		assertEquals(2, out.split("Computer: ", -1).length - 1);
		assertTrue(out.contains("Computer: 1 1\n"));
		assertTrue(out.contains("That cell can no longer be played."));
		assertTrue(out.contains("Row and column go from 0 to 8."));
		assertEquals(2, out.split("Type two numbers", -1).length - 1);
		assertTrue(out.contains("\n4  ... .X. ...\n"));
	}

	@Test
	public void playerWinsWithThreeBoardsInARow() throws Exception {
		String out = play("0 0\n0 1\n0 2\n0 3\n0 4\n0 5\n0 6\n0 7\n0 8\n");
		assertTrue(out.contains(" -1 -1 -1\n"));
		assertTrue(out.endsWith("You win.\n"));
	}
}
