/*
 * Processes a sorted list of reflections. mergeUniqueReflections collapses each run of equal
 * indices into one reflection and returns Rint; removeSystematicAbsences moves absent reflections
 * out of the merged list; countCentricReflections counts the centric ones among those left. Only
 * the merge depends on sort order, while the removal changes its argument in place.
 */
package lanveZa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Performs various tasks related to analyzing reflections, including
 * merging "duplicated" reflections, separating out systematically absent
 * reflections, and determining the number of centric reflections.
 * 
 *
 */
public class ReflectionAnalyzer {
	

	/**
	 * Progresses through the supplied list of reflections, adding a merged copy
	 * to uniqueReflectionsList for each set of duplicate reflections.  Returns
	 * the Rint value, a measure for quality of diffraction data, computed over
	 * the duplicated reflections as
	 * (sum (|Ii-<I>|)) / (sum(<I>)), where <I> is the merged intensity
	 * N.B., This thing assumes that its input is sorted in increasing order
	 *   
	 * @param reflectionsList List of reflections to be processed
	 * @param uniqueReflectionsList List of merged reflections to be created
	 * @param mergeFunction Merge function with which to merge the 
	 * reflections
	 * @return The Rint value of that for the 
	 * list of reflections
	 */
	public static double mergeUniqueReflections(List<Reflection> reflectionsList,
			                           List<Reflection> uniqueReflectionsList,
			                           SimpleMergeFunction mergeFunction)
	{
		// Reused buffer holding the current run of equal reflections; it is cleared at the start
		// of each run.
		List<Reflection> duplicateReflections = new ArrayList<Reflection>();

		double rIntSumIDeviation = 0;
		double rIntSumI = 0;

		PeekableIterator iter = new PeekableIterator(reflectionsList.iterator());
				
		// An empty list adds nothing to uniqueReflectionsList, and the result is 0/0, which is NaN.
		while (iter.hasNext()) {

			Reflection reflection = (Reflection) iter.next();
			
			duplicateReflections.clear();
			duplicateReflections.add(reflection);
			
			// Only adjacent equal indices are grouped, so unsorted input splits a set of
			// equivalents into several runs.
			while (iter.peek() != null && iter.peek().equals(reflection)) {
				Reflection duplicateReflection = (Reflection) iter.next();
				duplicateReflections.add(duplicateReflection);
			}
			
			// Merge our potentially duplicated reflections
			if (duplicateReflections.size() > 1) {
				Reflection mergedReflection = mergeFunction.merge(duplicateReflections);
				for (Reflection duplicateReflection : duplicateReflections) {
					// Each member adds |Ii - <I>| to one sum and <I> to the other; for example, a
					// run with I 1 and 3 merged to 2 adds 2 to the deviation sum and 4 to the
					// intensity sum.
					rIntSumIDeviation += Math.abs(duplicateReflection.getI() - 
													   mergedReflection.getI());
					rIntSumI += mergedReflection.getI();
				}
				uniqueReflectionsList.add(mergedReflection);
			} else {
				// Single reflections go in unchanged and add nothing to either Rint sum.
				uniqueReflectionsList.add(reflection);
			}
			
		}

		// With no duplicated runs both sums are zero, and this returns NaN.
		return rIntSumIDeviation / rIntSumI;
	}
	
	/**
	 * Removes systematically absent reflections from the specified list, adding
	 * them to another list to be returned.
	 *
	 * @param uniqueReflectionsList List from which to remove systematically
	 * absent reflections
	 * @param symmetryOperators The symmetry operators to test for 
	 * @return The list of systematically absent reflections
	 */
	public static List<Reflection> removeSystematicAbsences(List<Reflection> uniqueReflectionsList,
					                                 List<SymmetryOperator> symmetryOperators) {
		ArrayList<Reflection> systemmaticallyAbsentReflections = new ArrayList<Reflection>();
		
		// The list's iterator must support remove; an unmodifiable list throws
		// UnsupportedOperationException here.
		Iterator iter = uniqueReflectionsList.iterator();
		while (iter.hasNext()) {
			Reflection reflection = (Reflection) iter.next();
			if (MillerIndex.isSystematicallyAbsent(reflection.getHkl(), 
					                                         symmetryOperators)) {
				// Removing through the iterator keeps iteration valid while the list shrinks.
				iter.remove();
				systemmaticallyAbsentReflections.add(reflection);
			}
		}
		
		return systemmaticallyAbsentReflections;
	}

	/**
	 * Returns a count of the number of centric reflections in the given 
	 * collection.
	 * @param uniqueReflectionsList Collection of reflections to be 
	 * iterated through
	 * @param symmetryOperators Set of symmetry operators to check Miller indices
	 * against
	 * @return Number of centric reflections
	 */
	public static int countCentricReflections(Collection<Reflection> uniqueReflectionsList,
			                           List<SymmetryOperator> symmetryOperators) {
		int i = 0;
		for (Reflection reflection : uniqueReflectionsList) {
			if (MillerIndex.isCentrosymmetric(reflection.getHkl(), 
					                          symmetryOperators)) {
				i++;
			}
		}
		return i;
	}

}
