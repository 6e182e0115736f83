/*
 * Holds the throw used when a value matches none of the expected cases.
 */
package unnamed;

final class WhenBranches {
    // A when expression matched none of its branches.
    static void noMatch() {
        throw new IllegalStateException("No when branch matched");
    }
}
