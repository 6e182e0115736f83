/*
 * Concatenates prefix, value and suffix, where a null value prints as "null".
 */
package unnamed;

final class Concat {
    static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
