/*
 * Holds one symmetry operation as an integer rotation and a fractional translation. The
 * constructor stores the transpose of the given matrix. applyReciprocalRotation therefore
 * multiplies (h,k,l) as a row vector by the original matrix and writes the result into a tuple the
 * caller supplies. phaseShift returns the dot product of the index with the translation.
 */
package lanveZa;

/**
 * A symmetry operation is a matrix and a translation.
 */
public class SymmetryOperator {
   /**
    * Row-major transpose of the constructor's matrix: element 3r+c holds matrix[3c+r].
    */
   int[] reciprocalMatrix = new int[9];

   /**
    * Translation along the three axes, in fractions of a cell edge.
    */
   float[] vector = new float[3];

   /**
    * Constructor. Takes the rotation matrix and translation vector; the matrix
    * is stored transposed as the reciprocal rotation.
    * A two-fold around +a would have matrix (-1,0,0,0,1,0,0,0,-1), A three-
    * fold around +c would have matrix (0,-1,0,1,-1,0,0,0,1). The translation
    * should be between 0 and 1 (numbers like 5/3 should be truncated to 2/3).
    *
    * @param matrix Rotation matrix, given flattened.
    * @param vector Translation vector.
    */
   public SymmetryOperator(int[] matrix, float[] vector) {
      reciprocalMatrix[0] = matrix[0];
      reciprocalMatrix[1] = matrix[3];
      reciprocalMatrix[2] = matrix[6];
      reciprocalMatrix[3] = matrix[1];
      reciprocalMatrix[4] = matrix[4];
      reciprocalMatrix[5] = matrix[7];
      reciprocalMatrix[6] = matrix[2];
      reciprocalMatrix[7] = matrix[5];
      reciprocalMatrix[8] = matrix[8];
      this.vector[0] = vector[0];
      this.vector[1] = vector[1];
      this.vector[2] = vector[2];
   }

   /**
    * Takes an hkl and a target tuple and stores the reciprocal space
    * rotated hkl in the target.
    *
    * @param hkl            The initial hkl.
    * @param transformedHkl The rotated reciprocal hkl.
    */
   public void applyReciprocalRotation(Tuple3i hkl, Tuple3i transformedHkl) {
      // hkl and transformedHkl must be different objects, because x is overwritten before the y
      // and z rows read hkl.x. Example: the three-fold (0,-1,0,1,-1,0,0,0,1) maps (1,2,3) to
      // (2,-3,3).
      transformedHkl.x = reciprocalMatrix[0] * hkl.x + reciprocalMatrix[1] * hkl.y +
            reciprocalMatrix[2] * hkl.z;
      transformedHkl.y = reciprocalMatrix[3] * hkl.x + reciprocalMatrix[4] * hkl.y +
            reciprocalMatrix[5] * hkl.z;
      transformedHkl.z = reciprocalMatrix[6] * hkl.x + reciprocalMatrix[7] * hkl.y +
            reciprocalMatrix[8] * hkl.z;
   }

   /**
    * Returns the phase shift for the given hkl.
    * 
    * @param hkl - The Miller index of the reflection being phased.
    * @return The phase shift for the reflection.
    */
   public float phaseShift(Tuple3i hkl) {
      // Returned as a raw fraction, not reduced modulo 1 or scaled to an angle. For example,
      // (1,2,3) with translation (0,0,2/3) gives about 2.0.
      return hkl.x * vector[0] + hkl.y * vector[1] + hkl.z * vector[2];
   }
}
