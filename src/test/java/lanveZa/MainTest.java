/*
 * Runs Main on an "in" file with padded columns, written to the working directory (target/ under
 * Maven), and checks the printed summary.
 */
package lanveZa;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;

import junit.framework.TestCase;

public class MainTest extends TestCase {
	public void testMain() throws Exception {
		FileWriter writer = new FileWriter("in");
		// The second operator maps 1 2 3 onto -1 2 -3, and its half translation along y is what
		// the 0 3 0 line is expected to show up as absent, while 0 4 0 is kept.
		writer.write("P21 test\ncell\n  2  operators\n"
				+ "  1  0  0   0  1  0   0  0  1    0.0  0.0  0.0\n"
				+ " -1  0  0   0  1  0   0  0 -1    0.0  0.5  0.0\n"
				+ "   1    2    3  10.00   1.00\n"
				+ "  -1    2   -3  12.00   1.00\n"
				+ "   0    3    0   0.50   1.00\n"
				+ "   2    0    1   5.00   0.50\n"
				+ "   0    4    0   8.00   1.00\n");
		writer.close();

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture what Main prints, and the finally block restores it
		// even when main throws.
		System.setOut(new PrintStream(printed));
		try {
			Main.main(new String[0]);
		} finally {
			System.setOut(out);
		}

		String s = printed.toString();
		assertTrue(s, s.contains("Systematically absent:   0   3   0  I/sigma =  0.50\n"));
		// R(int) traces as the pair 10 and 12 around their mean 11, deviations 2 over a total of
		// 22, giving 0.0909.
		assertTrue(s, s.contains("\n5 total reflections\n1 systematically absent reflections\n"
				+ "3 unique reflections\n1 centric reflections\nR(int) = 0.0909\n"));
	}
}
