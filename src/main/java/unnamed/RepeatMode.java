/*
 * Four repeat modes with no labels, so their constant names are their only text.
 */
package unnamed;

public enum RepeatMode {
    Repeat,
    NoRepeat,
    Round,
    Space
}
