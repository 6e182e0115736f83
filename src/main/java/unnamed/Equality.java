/*
 * Compares values with nulls allowed: two nulls are equal, and otherwise the first value's equals
 * decides.
 */
package unnamed;

final class Equality {
    static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
