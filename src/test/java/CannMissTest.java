import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Runs the program as a user does, in a child JVM, and reads what it prints and its exit code.
 */

public class CannMissTest {

	static final String UNSOLVABLE = "Such problem is not solvable given the assignment specifications.";

	int exitCode;
	String[] lines;

	/*Start CannMiss with the given options, keep its output lines and exit code*/
	void run(String... options) throws Exception {
		List<String> command = new ArrayList<String>();
		// Use the same JVM and classpath as the test, so CannMiss is found without a separate
		// build.
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add("CannMiss");
		for (String option : options)
			command.add(option);
		// Merging stderr into stdout lets the unsolvable message be checked as lines[0] whichever
		// stream prints it.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Read all output before waiting, or the child could block on a full pipe and never exit.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		exitCode = process.waitFor();
		// \R splits on any line break, including \r\n, so matches don't trip on a trailing \r.
		lines = output.split("\\R");
	}

	int countMoves() {
		int moves = 0;
		for (String line : lines)
			if (line.contains("Moving"))
				moves ++;
		return moves;
	}

	@Test
	public void solvesDefaultPuzzle() throws Exception {
		run();
		assertEquals(0, exitCode);
		assertEquals("***Solution: ***", lines[0]);
		assertEquals(11, countMoves());

		/*The ladder runs from the goal back to the start*/
		String first = null, last = null;
		Pattern bank = Pattern.compile("river bank: M=(\\d+), C=(\\d+)");
		for (String line : lines) {
			// Bank lines containing "Boat" are skipped.
			if (line.startsWith("Left river bank:") && !line.contains("Boat")) {
				if (first == null)
					first = line;
				last = line;
			}
			Matcher m = bank.matcher(line);
			while (m.find()) {
				int miss = Integer.parseInt(m.group(1));
				int cann = Integer.parseInt(m.group(2));
				// On every bank that has missionaries, cannibals must never outnumber them.
				assertFalse(line, miss > 0 && cann > miss);
			}
		}
		// B marks the bank holding the boat: the first state has everyone on the right.
		assertTrue(first, first.matches("Left river bank: M=0, C=0 .*Right river bank: M=3, C=3, B\\s*"));
		assertTrue(last, last.matches("Left river bank: M=3, C=3, B.*Right river bank: M=0, C=0\\s*"));
	}

	@Test
	public void solvesPuzzleGivenByOptions() throws Exception {
		run("-m", "11", "-c", "5", "-b", "11");
		assertEquals(0, exitCode);
		assertEquals(3, countMoves());
	}

	@Test
	public void refusesUnsolvablePuzzles() throws Exception {
		/*Cannibals outnumber missionaries: refused up front*/
		run("-m", "3", "-c", "4");
		assertEquals(1, exitCode);
		assertEquals(UNSOLVABLE, lines[0]);

		/*The search finds no path*/
		run("-m", "4", "-c", "4", "-b", "2");
		assertEquals(1, exitCode);
		assertEquals(UNSOLVABLE, lines[0]);
	}
}
