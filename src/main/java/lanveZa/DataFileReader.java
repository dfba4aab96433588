/*
 * Parses a text stream into symmetry operators and reflections and appends both to lists the
 * caller owns. readData skips two header lines and takes the operator count from the third. It
 * then reads that many operator lines and turns every remaining line into a Reflection until end
 * of stream.
 */
package lanveZa;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * Reads the structure factor data file.  Expects free-format, whitespace
 * delimited files laid out as follows:
 * 
 * Line 1: ignored
 * Line 2: ignored
 * Line 3: number of symmetry operators, followed by anything
 * 
 * Next lines, one per symmetry operator: 9 integers giving the row-major 3x3
 * rotation matrix, followed by 3 floating point numbers giving the
 * translational component (units of unit cells)
 * 
 * Next lines, until EOF: lines describing measured reflections, in 5 columns
 *  h, k, l, I, sigI
 * 
 */
public class DataFileReader {

	/**
	 * Consumed line by line by readData up to end of stream; this class never closes it.
	 */
	private final BufferedReader input;
	
	/**
	 * Read in a data file in format described above
	 * @param in Resource to read 
	 */
	public DataFileReader(BufferedReader in) {
		this.input = in;
	}
	
	/**
	 * Entries are appended after whatever the lists already hold; nothing is cleared.
	 */
	public void readData(List<SymmetryOperator> symmetryOperators, List<Reflection> reflections) throws IOException {

		String line;

		// The first two lines are skipped; the third starts with the number
		// of symmetry operators
		line = input.readLine();
		line = input.readLine();
		line = input.readLine();
		
		// Extract number of symmetry operators
		String[] tokens = line.trim().split("\\s+");
		// Only the first token of the third line is used; anything after it is ignored.
		int numberOfSymmetryOperators =  Integer.parseInt(tokens[0]);
		
		int[] matrix = new int[9];
		float[] vector = new float[3];
		
		// Parse out each of the symmetry operators
		for (int i = 0; i < numberOfSymmetryOperators; i++) {
			line = input.readLine(); 
			// Tokens 0 to 8 fill the matrix and tokens 9 to 11 the translation; any tokens past 11
			// are ignored.
			tokens = line.trim().split("\\s+");
			
			// The first 9 are the row-major rotational components of the matrix
			for (int j = 0; j < matrix.length; j++) 
				matrix[j] = Integer.parseInt(tokens[j]);
		
			// The next 3 are the vectors corresponding to the fourth column of
			// the symmetry operator matricies
			for (int j = 0; j < vector.length; j++)
				vector[j] = Float.parseFloat(tokens[matrix.length + j]);
			
			symmetryOperators.add(new SymmetryOperator(matrix, vector));
		}
		
		// Now start parsing reflection data
		line = input.readLine();
		while (line != null) {
			tokens = line.trim().split("\\s+");
			Reflection r = new Reflection(Integer.parseInt(tokens[0]), 
					                      Integer.parseInt(tokens[1]), Integer.parseInt(tokens[2]), 
					                      Double.parseDouble(tokens[3]), Double.parseDouble(tokens[4]));
			reflections.add(r);
			line = input.readLine();
		}
		
	}
	
}
