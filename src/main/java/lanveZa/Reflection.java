/*
 * Holds one measured reflection: its Miller index, intensity and standard deviation. Equality,
 * hashing and ordering all use the index alone. Once standardizeHkl has mapped symmetry-equivalent
 * reflections onto one index, sorting places them next to each other for merging.
 */
package lanveZa;

import java.util.List;

/**
 * This files defines the Data Structure for unmerged and reduced reflection data.
 */
class Reflection implements Comparable<Reflection>, Cloneable
{
    /**
     * Miller indicies
     */
    MillerIndex hkl; // h k l - Miller indicies  

    /**
     * Intensity
     */
    double i; // I  unmerged intensity/reduced

    /**
     * Standard deviation
     */
    double sigI; // sig I standard deviation of given reflection (s.u.) 


    /**
     * Intensity and sigma stay at zero until set.
     */
    protected Reflection() { 
        hkl = new MillerIndex();
    }
    
    Reflection(int h, int k, int l, double intensity, double sigI) {
        this.hkl = new MillerIndex(h, k, l);
        this.i = intensity;
        this.sigI = sigI;
    }

    /**
     * Copies only the Miller indices; intensity and standard deviation are
     * left at zero.
     */
    @Override
    public Object clone() {
    	Reflection r = new Reflection();
    	// A fresh index, so changing the clone's indices does not change this reflection.
    	r.hkl = new MillerIndex(this.hkl);
    	return r;
    }
    
    @Override
    public String toString() {
        // For example, index (1 -2 3) with I 10.5 and sigI 0.25 prints as "   1   -2    3  10.50
        // 0.25".
        return String.format("%4d %4d %4d %6.2f %6.2f", hkl.x, hkl.y, hkl.z, i, sigI);
    }


    /**
     * Standardize the stored Miller indices
     * 
     * @param symmetryOperators Symmetry operators with which to standardize the
     * Miller indices
     */
    void standardizeHkl(List<SymmetryOperator> symmetryOperators)
    {
        // One scratch index is reused for every operator; only this.hkl keeps the result.
        MillerIndex transformedHkl = new MillerIndex();
        applySymmetryOperators(symmetryOperators, transformedHkl);
    }

    private void applySymmetryOperators(List<SymmetryOperator> symmetryOperators,
                                        MillerIndex transformedHkl)
    {
        MillerIndex originalHkl = new MillerIndex(this.hkl);
        for (SymmetryOperator symmetryOperator : symmetryOperators) {
            // Every operator acts on the original index, not on an earlier operator's image that
            // this.hkl may now hold; the negated image (the Friedel mate) is tried as well.
            symmetryOperator.applyReciprocalRotation(originalHkl, transformedHkl);
            setIfStandardHkl(transformedHkl);
            transformedHkl.negate();
            setIfStandardHkl(transformedHkl);
        }
    }

    /**
     * Sets the existing hkl to the supplied transformed indices if and only if
     * those are larger, compared by l, then k, then h.
     *
     * @param transformedHkl Miller indices to set 
     */
    private void setIfStandardHkl(MillerIndex transformedHkl) {
        // For example, a current (0 0 -2) is replaced by its negation (0 0 2), because l rises
        // from -2 to 2.
        if (transformedHkl.z > this.hkl.z ||
            transformedHkl.z == this.hkl.z &&
            transformedHkl.y > this.hkl.y ||
            transformedHkl.z == this.hkl.z &&
            transformedHkl.y == this.hkl.y &&
            transformedHkl.x > this.hkl.x) {
            this.hkl.set(transformedHkl);
        }
    }


    /**
     * Returns the value of the hkl attribute, which points at the entity's
     * Miller indices.
     *
     * @return References to the hkl attribute of this object
     */
    public MillerIndex getHkl() {
        // The live object, not a copy: changing it changes this reflection's equality, hash and
        // sort position.
        return this.hkl;
    }

    /**
     * Returns the intensity of this reflection.
     *
     * @return The i attribute of this object
     */
    public double getI() {
        return this.i;
    }

    /**
     * Returns the standard deviation of the intensity of this reflection.
     *
     * @return The sigI attribute of this object
     */
    public double getSigI() {
        return this.sigI;
    }

    @Override
    public boolean equals(Object obj) {
        // obj must be a Reflection; any other type throws ClassCastException.
        return this.hkl.equals(((Reflection) obj).hkl);
    }

    @Override
    public int hashCode() {
        return this.hkl.hashCode();
    }

    public int compareTo(Reflection other) {
        return this.hkl.compareTo(other.hkl);
    }


    public void setI(double intensity) {
        i = intensity;
    }

    public void setSigI(double sigI) {
        this.sigI = sigI;
    }

}
