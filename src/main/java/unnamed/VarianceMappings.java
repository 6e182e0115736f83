/*
 * Maps ProjectionVariance ordinals to branch numbers, indexed by ordinal.
 */
package unnamed;

final class VarianceMappings {
    // The branch of each ProjectionVariance ordinal: INVARIANT 2, IN 1, OUT 3.
    static final int[] ORDINAL_CASES = {2, 1, 3};
}
