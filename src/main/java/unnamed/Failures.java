/*
 * Throws exceptions built from a message or from a prefix and a value; every method always throws.
 * For example, failArgument("bad: ", 3) throws IllegalArgumentException("bad: 3").
 */
package unnamed;

final class Failures {
    static void fail(String message) {
        throw new IllegalStateException(message);
    }

    static void failNegative() {
        throw new IllegalArgumentException();
    }

    static void failArgument(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value);
    }

    static void failUnsupported(String prefix, Object value) {
        throw new UnsupportedOperationException(prefix + value);
    }
}
