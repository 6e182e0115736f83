/*
 * Throws argument, null and checked errors from one place; every method always throws and never
 * returns normally.
 */
package unnamed;

final class Errors {
    static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    static void nullError(String message) {
        throw new NullPointerException(message);
    }

    static void requirementError(String message) {
        throw new IllegalArgumentException(message);
    }

    // Throws a checked exception without declaring it.
    static void rethrow(Throwable throwable) {
        // Binding T to RuntimeException spares callers the throws clause, and because the cast is
        // erased the original throwable propagates unchanged.
        Errors.<RuntimeException>sneakyThrow(throwable);
    }

    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
