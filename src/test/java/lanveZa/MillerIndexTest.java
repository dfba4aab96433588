/*
 * Tests MillerIndex's symmetry checks against a set of six operators. It uses (0 0 2) as an index
 * that some operators leave fixed and that is absent, and (0 13 23) as a centric index that is
 * present. Both the all-operator and the per-operator methods are checked, to show which operator
 * decides each result.
 */
package lanveZa;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class MillerIndexTest extends TestCase {

	/**
	 * Rebuilt by setUp before every test method, so tests cannot affect one another through it.
	 */
	private List<SymmetryOperator> symmetryOperators6;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		
		// Six symmetry operators: 3-fold screw operators along z and 2-fold axes
		symmetryOperators6 = new ArrayList<SymmetryOperator>();
		// Each entry is a row-major 3x3 matrix followed by a translation in unit cells; this first
		// one is the identity with no shift.
		symmetryOperators6.add(new SymmetryOperator(new int[] { 1, 0, 0, 0, 1, 0, 0, 0, 1 }, new float[] { 0, 0, 0 }));
		symmetryOperators6.add(new SymmetryOperator(new int[] { 0, -1, 0, 1, -1, 0, 0, 0, 1 }, new float[] { 0, 0, 0.333333F }));
		symmetryOperators6.add(new SymmetryOperator(new int[] { -1, 1, 0, -1, 0, 0, 0, 0, 1 }, new float[] { 0, 0, 0.666667F }));
		symmetryOperators6.add(new SymmetryOperator(new int[] { 0, 1, 0, 1, 0, 0, 0, 0, -1 }, new float[] { 0, 0, 0 }));
		symmetryOperators6.add(new SymmetryOperator(new int[] { 1, -1, 0, 0, -1, 0, 0, 0, -1 }, new float[] { 0, 0, 0.666667F }));
		symmetryOperators6.add(new SymmetryOperator(new int[] { -1, 0, 0, -1, 1, 0, 0, 0, -1 }, new float[] { 0, 0, 0.333333F }));
	}

	public void testSystematicAbsence() {
		MillerIndex i = new MillerIndex(0, 0, 2);
		assertTrue(MillerIndex.isSystematicallyAbsent(i, this.symmetryOperators6));
	}
	
	public void testCentric() {
		MillerIndex i = new MillerIndex(0, 13, 23);
		assertTrue(MillerIndex.isCentrosymmetric(i, this.symmetryOperators6));
	}

	public void testIsSymmetric() {
		MillerIndex hkl = new MillerIndex(0, 0, 2);

		// Operators 0 to 2 have third row and column (0 0 1), and operators 3 to 5 have (0 0 -1),
		// so on (0 0 2) the first three give (0 0 2) and the last three give (0 0 -2).
		assertTrue(MillerIndex.isSymmetric(hkl, this.symmetryOperators6.get(0)));
		assertTrue(MillerIndex.isSymmetric(hkl, this.symmetryOperators6.get(1)));
		assertTrue(MillerIndex.isSymmetric(hkl, this.symmetryOperators6.get(2)));
		assertFalse(MillerIndex.isSymmetric(hkl, this.symmetryOperators6.get(3)));
		assertFalse(MillerIndex.isSymmetric(hkl, this.symmetryOperators6.get(4)));
		assertFalse(MillerIndex.isSymmetric(hkl, this.symmetryOperators6.get(5)));
	}

	public void testIsCentrosymmetric() {
		MillerIndex hkl = new MillerIndex(0, 13, 23);

		// Taking hkl as a row vector times the matrix, operator 4 sends (0 13 23) to (0 -13 -23),
		// whose negation is the index itself; no other operator does that.
		assertFalse(MillerIndex.isCentrosymmetric(hkl, this.symmetryOperators6.get(0)));
		assertFalse(MillerIndex.isCentrosymmetric(hkl, this.symmetryOperators6.get(1)));
		assertFalse(MillerIndex.isCentrosymmetric(hkl, this.symmetryOperators6.get(2)));
		assertFalse(MillerIndex.isCentrosymmetric(hkl, this.symmetryOperators6.get(3)));
		assertTrue(MillerIndex.isCentrosymmetric(hkl, this.symmetryOperators6.get(4)));
		assertFalse(MillerIndex.isCentrosymmetric(hkl, this.symmetryOperators6.get(5)));
	}

	public void testIsSystematicallyAbsent() {
		MillerIndex hkl = new MillerIndex(0, 0, 2);

		// (0 0 2) is systematically absent under the full symmetry
		assertTrue(MillerIndex.isSystematicallyAbsent(hkl, symmetryOperators6));

		// (0 0 2) is allowed under the identity operator
		assertFalse(MillerIndex.isSystematicallyAbsent(hkl, symmetryOperators6.subList(0, 1)));

		// (0 0 2) is absent under the screw operators along z
		assertTrue(MillerIndex.isSystematicallyAbsent(hkl, symmetryOperators6.subList(1, 2)));
		assertTrue(MillerIndex.isSystematicallyAbsent(hkl, symmetryOperators6.subList(2, 3)));
		// Operators 3 to 5 turn (0 0 2) into (0 0 -2), so they never reach the phase check.
		assertFalse(MillerIndex.isSystematicallyAbsent(hkl, symmetryOperators6.subList(3, 4)));
		assertFalse(MillerIndex.isSystematicallyAbsent(hkl, symmetryOperators6.subList(4, 5)));
		assertFalse(MillerIndex.isSystematicallyAbsent(hkl, symmetryOperators6.subList(5, 6)));

		// But (0 13 23) is allowed here
		hkl = new MillerIndex(0, 13, 23);
		// Under the same row-vector reading, only the identity maps (0 13 23) onto itself, so this
		// result rests on its zero translation.
		assertFalse(MillerIndex.isSystematicallyAbsent(hkl, symmetryOperators6));
	}

}
