/*
 * A mutable integer triple with public fields, used as an h, k, l index by the symmetry code.
 * equals is defined through compareTo, which orders by z, then y, then x. Equal tuples have equal
 * fields, so hashCode agrees with equals.
 */
package lanveZa;

public class Tuple3i implements Comparable<Tuple3i> {
   public int x;
   public int y;
   public int z;

   public Tuple3i() {
   }

   public Tuple3i(Tuple3i t) {
      this(t.x, t.y, t.z);
   }

   public Tuple3i(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public Tuple3i(int[] xyz) {
      this(xyz[0], xyz[1], xyz[2]);
   }

   public String toString() {
      return String.format("%d %d %d", x, y, z);
   }

   public int hashCode() {
      int result = x;
      result += 29 * y;
      result += 29 * z;
      return result;
   }

   public boolean equals(Object o) {
      // A null argument fails instanceof, so equals(null) returns false.
      if (o instanceof Tuple3i && compareTo((Tuple3i) o) == 0) {
         return true;
      }
      else {
         return false;
      }
   }

   /**
    * Orders by z, then y, then x.
    */
   public int compareTo(Tuple3i o) {
      // Example: (3,2,1) against (2,3,1) has equal z, then gives y difference 2-3=-1, so (3,2,1)
      // sorts first.
      int result = z - o.z;
      if (result == 0) {
         result = y - o.y;
         if (result == 0) result = x - o.x;
      }
      return result;
   }

   /**
    * Negates in place. For example, (3,-5,-1) becomes (-3,5,1).
    */
   public void negate() {
      x *= -1;
      y *= -1;
      z *= -1;
   }

   public void set(Tuple3i t) {
      set(t.x, t.y, t.z);
   }
   
   public void set(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }
}
