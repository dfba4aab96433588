package lanveZa;

import java.util.List;

/**
 * The merge function takes a set of reflections that are measured or symmetry
 * equivalent and returns a single reflection with the mean of I and a sigI
 * combined from the inverse squared errors.
 */
class SimpleMergeFunction {
   public Reflection merge(List<Reflection> reflections) {
      double sumI = 0;
      double sumSigI = 0;
      for (Reflection reflection : reflections) {
         sumI += reflection.getI();
         sumSigI += 1 / (reflection.getSigI() * reflection.getSigI());
      }
      final double i = sumI / reflections.size();
      // Example: two inputs with sigI 2 sum to 0.5, so the merged sigI is 1/sqrt(0.5), about
      // 1.414. The list must be non-empty, because get(0) fails on an empty list.
      final double sigI = 1 / Math.sqrt(sumSigI);
      final Reflection mergedReflection = (Reflection) reflections.get(0).clone();
      mergedReflection.setI(i);
      mergedReflection.setSigI(sigI);
      return mergedReflection;
   }
}
