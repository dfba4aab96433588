/*
 * Checks that the identity operator leaves an index unchanged. Also checks one operator's
 * reciprocal rotation and phase shift against values computed by hand.
 */
package lanveZa;

import junit.framework.TestCase;

public class SymmetryOperatorTest extends TestCase {
   public void testUnity() {
      int[] matrix = new int[]{1, 0, 0, 0, 1, 0, 0, 0, 1};
      float[] vector = new float[]{0, 0, 0};
      SymmetryOperator op = new SymmetryOperator(matrix, vector);
      MillerIndex hkl = new MillerIndex(1, 2, 3);
      MillerIndex transformedHkl = new MillerIndex();
      op.applyReciprocalRotation(hkl, transformedHkl);
      assertEquals(hkl, transformedHkl);
   }

   public void testOperator() {
      int[] matrix = new int[]{-1, 1, 0, -1, 0, 0, 0, 0, 1};
      float[] vector = new float[]{0, 0, 0.666667f};
      SymmetryOperator op = new SymmetryOperator(matrix, vector);
      MillerIndex hkl = new MillerIndex(1, 2, 3);
      // For this matrix the reciprocal rotation of (h,k,l) is (-h-k, h, l), so (1,2,3) becomes
      // (-3,1,3).
      MillerIndex rotHkl = new MillerIndex(-hkl.x - hkl.y, hkl.x, hkl.z);
      MillerIndex rotatedHkl = new MillerIndex();
      op.applyReciprocalRotation(hkl, rotatedHkl);
      assertEquals(rotHkl, rotatedHkl);
      double expectedValue = hkl.x * vector[0] + hkl.y * vector[1] + hkl.z * vector[2];
      // The expected value is 3 × 0.666667, about 2.0, and the 0.001 tolerance absorbs float
      // rounding.
      assertEquals(expectedValue, op.phaseShift(hkl), 0.001);
   }
}
