package lanveZa;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class ReflectionTest extends TestCase {
   /**
    * The identity, two operators that turn about the third axis with c translations of about one
    * third and two thirds, and three operators that negate the third index.
    */
   private List<SymmetryOperator> symmetryOperators6;

   protected void setUp() throws Exception {
      super.setUp();
      symmetryOperators6 = new ArrayList<SymmetryOperator>();
      symmetryOperators6.add(new SymmetryOperator(new int[]{1, 0, 0, 0, 1, 0, 0, 0, 1},
            new float[]{0, 0, 0}));
      symmetryOperators6.add(new SymmetryOperator(new int[]{0, -1, 0, 1, -1, 0, 0, 0, 1},
            new float[]{0, 0, 0.333333f}));
      symmetryOperators6.add(new SymmetryOperator(new int[]{-1, 1, 0, -1, 0, 0, 0, 0, 1},
            new float[]{0, 0, 0.666667f}));
      symmetryOperators6.add(new SymmetryOperator(new int[]{0, 1, 0, 1, 0, 0, 0, 0, -1},
            new float[]{0, 0, 0}));
      symmetryOperators6.add(new SymmetryOperator(new int[]{1, -1, 0, 0, -1, 0, 0, 0, -1},
            new float[]{0, 0, 0.666667f}));
      symmetryOperators6.add(new SymmetryOperator(new int[]{-1, 0, 0, -1, 1, 0, 0, 0, -1},
            new float[]{0, 0, 0.333333f}));
   }

   public void testCreate() {
      Reflection reflection = new Reflection(1, 2, 3, 1, 2);
      assertEquals(new MillerIndex(1, 2, 3), reflection.getHkl());
      assertEquals(1.0, reflection.getI(), 1e-5);
      assertEquals(2.0, reflection.getSigI(), 1e-5);
   }

   public void testSimple() {
      List<SymmetryOperator> symmetryOperators = new ArrayList<SymmetryOperator>();
      symmetryOperators.add(new SymmetryOperator(new int[]{1, 0, 0, 0, 1, 0, 0, 0, 1},
            new float[]{0, 0, 0}));
      Reflection reflection = new Reflection(1, 2, 3, 1, 2);
      // With only the identity operator, the sole equivalent is the index itself.
      reflection.standardizeHkl(symmetryOperators);
      assertEquals(new MillerIndex(1, 2, 3), reflection.getHkl());
   }

   public void testSimple2() {
      List<SymmetryOperator> symmetryOperators = new ArrayList<SymmetryOperator>();
      symmetryOperators.add(new SymmetryOperator(new int[]{1, 0, 0, 0, 1, 0, 0, 0, 1},
            new float[]{0, 0, 0}));
      symmetryOperators.add(new SymmetryOperator(new int[]{0, 1, 0, 1, 0, 0, 0, 0, 1},
            new float[]{0, 0, 0}));
      Reflection reflection = new Reflection(3, 2, 1, 1, 2);
      reflection.standardizeHkl(symmetryOperators);
      // The swap operator gives (2,3,1) from (3,2,1). Under Tuple3i's z-then-y-then-x order,
      // (2,3,1) ranks above (3,2,1).
      assertEquals(new MillerIndex(2, 3, 1), reflection.getHkl());
   }

   public void testComplex() {
      Reflection reflection = new Reflection(3, 2, 1, 1, 2);
      reflection.standardizeHkl(symmetryOperators6);
      // The fifth operator's reciprocal rotation maps (3,2,1) to (3,-5,-1), and (-3,5,1) is its
      // negation.
      assertEquals(new MillerIndex(-3, 5, 1), reflection.getHkl());
      reflection = new Reflection(1, -1, 1, 1, 2);
      reflection.standardizeHkl(symmetryOperators6);
      // The third operator maps (1,-1,1) to (0,1,1).
      assertEquals(new MillerIndex(0, 1, 1), reflection.getHkl());
   }

   public void testFourFold() {
      List<SymmetryOperator> symmetryOperators4 = new ArrayList<SymmetryOperator>();
      int[][] matrices = {{1, 0, 0, 0, 1, 0, 0, 0, 1}, {0, -1, 0, 1, 0, 0, 0, 0, 1},
            {-1, 0, 0, 0, -1, 0, 0, 0, 1}, {0, 1, 0, -1, 0, 0, 0, 0, 1}};
      for (int[] matrix : matrices) {
         symmetryOperators4.add(new SymmetryOperator(matrix, new float[]{0, 0, 0}));
      }
      // (-1,-2,1) is the two-fold image of (1,2,1), so both must reach (1,2,1).
      Reflection reflection = new Reflection(-1, -2, 1, 1, 2);
      reflection.standardizeHkl(symmetryOperators4);
      assertEquals(new MillerIndex(1, 2, 1), reflection.getHkl());
   }

   public void testCompare() {
      Reflection r1 = new Reflection(1, 2, 3, 1, 2);
      Reflection r2 = new Reflection(1, 2, 3, 1, 2);
      assertEquals(r1, r2);
      assertEquals(0, r1.compareTo(r2));
      r1 = new Reflection(1, -1, 1, 1, 2);
      r1.standardizeHkl(symmetryOperators6);
      r2 = new Reflection(0, 1, 1, 3, 4);
      r2.standardizeHkl(symmetryOperators6);
      assertEquals(0, r1.compareTo(r2));
      r1 = new Reflection(1, 2, 4, 1, 2);
      r2 = new Reflection(1, 2, 3, 1, 2);
      // Each of the following pairs raises only one index in r1: first l, then k, then h. Each
      // time r1 must compare greater.
      assertTrue(r1.compareTo(r2) > 0);
      r1 = new Reflection(1, 3, 3, 1, 2);
      r2 = new Reflection(1, 2, 3, 1, 2);
      assertTrue(r1.compareTo(r2) > 0);
      r1 = new Reflection(2, 2, 3, 1, 2);
      r2 = new Reflection(1, 2, 3, 1, 2);
      assertTrue(r1.compareTo(r2) > 0);
   }

   public void testHashCode() {
      Reflection r1 = new Reflection(1, 2, 3, 1, 2);
      // A reflection's hash must match the hash of its Miller index alone.
      assertEquals(new MillerIndex(1, 2, 3).hashCode(), r1.hashCode());
   }

   public void testToString() {
      Reflection r1 = new Reflection(1, 2, 3, 1, 2);
      assertEquals("   1    2    3   1.00   2.00", r1.toString());
   }

}
