/*
 * One type argument: a variance together with the type it applies to.
 */
package unnamed;

public final class TypeProjection {
    // Null for a star projection.
    public final ProjectionVariance variance;
    public final TypeModel type;

    public TypeProjection(ProjectionVariance variance, TypeModel type) {
        this.variance = variance;
        this.type = type;
    }

    @Override
    public String toString() {
        // IN String prints "in java.lang.String", OUT prints "out …", INVARIANT prints just the
        // type, and a null variance prints "*".
        return variance == null ? "*" : variance == ProjectionVariance.INVARIANT ? type.toString() : variance.name().toLowerCase() + " " + type;
    }
}
