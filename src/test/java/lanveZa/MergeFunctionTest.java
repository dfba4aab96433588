/*
 * Checks SimpleMergeFunction on two reflections, (I 1, sigI 2) and (I 3, sigI 4), built from
 * consecutive pairs of the values array.
 */
package lanveZa;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class MergeFunctionTest extends TestCase { 
	public final void testMerge() {
		SimpleMergeFunction mergeFunction = new SimpleMergeFunction();
		List<Reflection> reflections = new ArrayList<Reflection>();
		
		double[] values = {1, 2, 3, 4};
		for (int i = 0; i < values.length; i += 2) {
			Reflection r = new Reflection();
			r.setI(values[i]);
			r.setSigI(values[i + 1]);
			reflections.add(r);
		}

		Reflection merged = mergeFunction.merge(reflections);
		assertEquals(2, merged.getI(), 0.001);
		assertEquals(1 / Math.sqrt(.3125) , merged.getSigI(), 0.001);
	}
}
