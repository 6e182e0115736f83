/*
 * Lists the variances of a type argument; TypeProjection uses null rather than a constant for a
 * star.
 */
package unnamed;

public enum ProjectionVariance {
    INVARIANT,
    IN,
    OUT
}
