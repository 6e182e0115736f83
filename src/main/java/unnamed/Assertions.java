/*
 * Throws a message-less AssertionError on a false condition, whether or not JVM assertions are
 * enabled.
 */
package unnamed;

final class Assertions {
    static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }
}
