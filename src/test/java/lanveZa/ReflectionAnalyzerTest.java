package lanveZa;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class ReflectionAnalyzerTest extends TestCase {
	
	public void testMergeUniqueReflections() {
		ArrayList<Reflection> reflections = new ArrayList<Reflection>();
		
		reflections.add(new Reflection(1, 1, 1, 1.0, 1.0));
		reflections.add(new Reflection(1, 1, 1, 1.0, 1.0));
		reflections.add(new Reflection(2, 2, 2, 1.0, 1.0));
		reflections.add(new Reflection(3, 3, 3, 1.0, 1.0));
		reflections.add(new Reflection(3, 3, 3, 1.0, 1.0));
		reflections.add(new Reflection(3, 3, 3, 1.0, 1.0));
		reflections.add(new Reflection(4, 4, 4, 1.0, 1.0));
		
		List<Reflection> result = new ArrayList<Reflection>();
		
		double rint;
		
		rint = ReflectionAnalyzer.mergeUniqueReflections(reflections, result, new SimpleMergeFunction() {
			@Override
			public Reflection merge(List<Reflection> reflections) {
				Reflection r = (Reflection) reflections.get(0).clone();
				r.setI(-1);
				r.setSigI(-1);
				return r;
			}

		});
		
		assertEquals(4, result.size());
		// Runs of 2 and 3 give 5 members, each adding |1 - (-1)| = 2 and -1, so Rint = 10 / -5 =
		// -2.
		assertEquals(-2, rint, 0.001);
		// The merged runs are entries 0, (1 1 1), and 2, (3 3 3); the single reflections keep I =
		// 1.
		assertEquals(-1, result.get(0).getI(), 0.001);
		assertEquals(-1, result.get(0).getSigI(), 0.001);
		assertEquals(-1, result.get(2).getI(), 0.001);
		assertEquals(-1, result.get(2).getSigI(), 0.001);
	}
	
	public void testMergeLastReflectionsDuplicate() {
		ArrayList<Reflection> reflections = new ArrayList<Reflection>();
		
		reflections.add(new Reflection(1, 1, 1, 1.0, 1.0));
		reflections.add(new Reflection(1, 1, 1, 1.0, 1.0));
		reflections.add(new Reflection(2, 2, 2, 1.0, 1.0));
		reflections.add(new Reflection(3, 3, 3, 1.0, 1.0));
		reflections.add(new Reflection(4, 4, 4, 1.0, 1.0));
		reflections.add(new Reflection(4, 4, 4, 1.0, 1.0));
		reflections.add(new Reflection(4, 4, 4, 1.0, 1.0));
		
		List<Reflection> result = new ArrayList<Reflection>();
		
		double rint;
		
		rint = ReflectionAnalyzer.mergeUniqueReflections(reflections, result, new SimpleMergeFunction() {
			@Override
			public Reflection merge(List<Reflection> reflections) {
				Reflection r = (Reflection) reflections.get(0).clone();
				r.setI(-1);
				r.setSigI(-1);
				return r;
			}

		});
		
		assertEquals(4, result.size());
		assertEquals(-2, rint, 0.001);
		assertEquals(-1, result.get(0).getI(), 0.001);
		assertEquals(-1, result.get(0).getSigI(), 0.001);
		// The three (4 4 4) reflections at the end collapse into entry 3, which shows the final
		// run is merged.
		assertEquals(-1, result.get(3).getI(), 0.001);
		assertEquals(-1, result.get(3).getSigI(), 0.001);
	}
	

}
