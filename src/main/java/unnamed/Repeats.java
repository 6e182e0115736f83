/*
 * Repeats a string count times; 0 gives "" and a negative count throws.
 */
package unnamed;

final class Repeats {
    static String repeat(String text, int count) {
        return text.repeat(count);
    }
}
