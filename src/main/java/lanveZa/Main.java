/*
 * Runs the whole pipeline on a file named "in" in the working directory: read, standardize each
 * reflection's indices, sort, merge equal indices, pull out systematic absences, count centric
 * reflections, then print a summary and per-stage timings. Standardizing first gives
 * symmetry-equivalent reflections the same indices, sorting then makes them adjacent, and the
 * merge groups only adjacent equal reflections. Absences are removed from the merged list in
 * place, so the centric count and the unique total cover only what remains.
 */
package lanveZa;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Main {
	
    public static void main( String[] args ) {
    	String filename = "in";
    	
    	long startTime = System.currentTimeMillis();

    	ArrayList<Reflection> reflections = new ArrayList<Reflection>();
		ArrayList<SymmetryOperator> symmetryOperators = new ArrayList<SymmetryOperator>();

		// On a read failure main prints the stack trace and returns, so no analysis runs.
		try (BufferedReader in = new BufferedReader(new FileReader(filename))) {
			DataFileReader reader = new DataFileReader(in);
			reader.readData(symmetryOperators, reflections);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		long readTime = System.currentTimeMillis();
		
		// Standardize the reflections 
		for (Reflection reflection : reflections) {
			reflection.standardizeHkl(symmetryOperators);
		}
		long standardizeTime = System.currentTimeMillis();
		
		// Ordering comes from Reflection.compareTo, which compares only Miller indices.
		Collections.sort(reflections);
		long sortTime = System.currentTimeMillis();
		
		// Uniqueify and analyze the data:
		LinkedList<Reflection> uniqueReflections = new LinkedList<Reflection>();
		// A LinkedList is used because removeSystematicAbsences deletes through its iterator,
		// which is constant time on a linked list.
		double rint = ReflectionAnalyzer.mergeUniqueReflections(
				reflections, uniqueReflections, new SimpleMergeFunction());
		List<Reflection> systematicallyAbsentReflections = 
			ReflectionAnalyzer.removeSystematicAbsences(uniqueReflections, 
					                                    symmetryOperators);
		int centricReflections = 
			ReflectionAnalyzer.countCentricReflections(uniqueReflections, 
					                                   symmetryOperators);
		long mergeTime = System.currentTimeMillis();

		for (Reflection reflection : systematicallyAbsentReflections) {
			// I/sigma is plain double division, so a zero sigI prints as Infinity or NaN rather
			// than failing.
			System.out.println(String.format("Systematically absent: %3d %3d %3d  I/sigma = %5.2f", reflection.getHkl().x, reflection.getHkl().y, reflection.getHkl().z, reflection.getI()/reflection.getSigI()));
		}
		
		// The merge only reads this list, so its size is still the number of reflection lines
		// read.
		System.out.println(reflections.size() + " total reflections");
		System.out.println(systematicallyAbsentReflections.size() + " systematically absent reflections");
		System.out.println(uniqueReflections.size() + " unique reflections");
		System.out.println(centricReflections + " centric reflections");
		System.out.println("R(int) = " + String.format("%5.4f", rint));
		
		long outputTime = System.currentTimeMillis();
		
	    boolean printTiming = true;
			
	    if (printTiming) {
	    	// Each stage is the millisecond difference between its timestamps, shown in seconds;
	    	// for example, 1530 ms prints as 1.53.
	    	System.out.println(String.format("%4.2f seconds reading", (readTime- startTime) / 1000.0));
	    	System.out.println(String.format("%4.2f seconds standardizing", (standardizeTime - readTime) / 1000.0));
	    	System.out.println(String.format("%4.2f seconds sorting", (sortTime - standardizeTime) / 1000.0));
	    	System.out.println(String.format("%4.2f seconds merging", (mergeTime - sortTime) / 1000.0));
	    	System.out.println(String.format("%4.2f seconds printing", (outputTime - mergeTime) / 1000.0));
	    	System.out.println(String.format("%4.2f seconds total", (outputTime - startTime) / 1000.0));
	    }
    }
}
