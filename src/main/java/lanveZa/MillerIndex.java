/*
 * A Miller index held as three integers in Tuple3i's x, y and z, read as h, k and l. standardize
 * rewrites the index in place to the largest image it reaches under the operators' reciprocal
 * rotations and their negations. The static methods test an index for systematic absence and for
 * centrosymmetry against a list of operators.
 */
package lanveZa;

import java.util.List;

public class MillerIndex extends Tuple3i {

	public MillerIndex() { 

	}

	public MillerIndex(MillerIndex hkl) { 
		super(hkl); 
	}

	public MillerIndex(int h, int k, int l) { 
		super(h, k, l); 
	}

	/**
	 * Each operator acts on the starting index, not on an earlier operator's image; an empty list
	 * leaves the index unchanged, and the result is never smaller than the start.
	 */
	void standardize(List<SymmetryOperator> symmetryOperators) {
		MillerIndex transformedHkl = new MillerIndex();
		MillerIndex originalHkl = new MillerIndex(this);

		for (SymmetryOperator symmetryOperator : symmetryOperators) {
			symmetryOperator.applyReciprocalRotation(originalHkl, transformedHkl);
			setIfStandard(transformedHkl);
			transformedHkl.negate();
			setIfStandard(transformedHkl);
		}
	}

	/**
	 * && binds tighter than ||, so (5 0 3) does not replace (1 2 3): l ties at 3 and k is smaller.
	 */
	private void setIfStandard(MillerIndex transformedHkl) {
		// The 'standard' Miller index is the largest one, compared by l,
		// then k, then h
		if (transformedHkl.z > this.z ||
			transformedHkl.z == this.z &&
			transformedHkl.y > this.y ||
			transformedHkl.z == this.z &&
			transformedHkl.y == this.y &&
			transformedHkl.x > this.x) {
			this.set(transformedHkl);
		}
	}

	public static boolean isSystematicallyAbsent(MillerIndex hkl,
			List<SymmetryOperator> symmetryOperators) {
		for (SymmetryOperator symmetryOperator : symmetryOperators) {
			if (isSymmetric(hkl, symmetryOperator)) {
				double n = symmetryOperator.phaseShift(hkl);
				// A shift within 0.001 of a whole number counts as whole; the first operator that
				// maps hkl onto itself with a shift further off makes the method return true.
				if ((Math.abs(Math.rint(n) - n)) > 0.001)
					return true;
			}
		}
		return false;
	}	

	/**
	 * Stops at the first operator whose rotated and negated image equals hkl; an empty list gives
	 * false.
	 */
	public static boolean isCentrosymmetric(MillerIndex hkl,
			List<SymmetryOperator> symmetryOperators) {
		for (SymmetryOperator symmetryOperator : symmetryOperators) {
			if (MillerIndex.isCentrosymmetric(hkl, symmetryOperator)) 
				return true;
		}
		return false;
	}

	/**
	 * 
	 * @param hkl Miller index to test for symmetry
	 * @param symmetryOperator Symmetry operator to test hkl against
	 * @return true if hkl is symmetric when operated upon by symmetryOperator
	 */
	static boolean isSymmetric(MillerIndex hkl, SymmetryOperator symmetryOperator) {
		MillerIndex transformedHkl = new MillerIndex();
		symmetryOperator.applyReciprocalRotation(hkl, transformedHkl);
		return hkl.equals(transformedHkl);
	}

	/**
	 * 
	 * @param hkl Miller index to test for centrosymmetry
	 * @param symmetryOperator Symmetry operator to test hkl against
	 * @return true if hkl is symmetric when operated upon by symmetryOperator
	 * and then inverted through the origin
	 */
	static boolean isCentrosymmetric(MillerIndex hkl, SymmetryOperator symmetryOperator) {
		MillerIndex transformedHkl = new MillerIndex();
		symmetryOperator.applyReciprocalRotation(hkl, transformedHkl);
		transformedHkl.negate();
		return transformedHkl.equals(hkl);
	}

}
