/*
 * Appends an int to a prefix, so prefixed(7, "#") gives "#7".
 */
package unnamed;

final class IntText {
    static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
