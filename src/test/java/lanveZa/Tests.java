/*
 * Builds a JUnit 3 suite from six test classes so they run together. addTestSuite adds every test
 * method of each class.
 */
package lanveZa;

import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Suite collecting the package's test cases.
 */
public class Tests extends TestCase {
   public static TestSuite suite() {
      TestSuite suite = new TestSuite();
      suite.addTestSuite(SymmetryOperatorTest.class);
      suite.addTestSuite(ReflectionTest.class);
      suite.addTestSuite(MergeFunctionTest.class);
      suite.addTestSuite(ReflectionAnalyzerTest.class);
      suite.addTestSuite(MillerIndexTest.class);
      suite.addTestSuite(MainTest.class);
      return suite;
   }
}
