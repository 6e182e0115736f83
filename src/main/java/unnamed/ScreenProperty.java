/*
 * The five screen properties: the option and flag kinds, plus navigation bar hiding.
 */
package unnamed;

public enum ScreenProperty {
    ORIENTATION,
    STYLE,
    HIDDEN,
    ANIMATED,
    NAVIGATION_BAR_HIDDEN
}
