/*
 * Lists the two screen options with labels, in the order ORIENTATION then STYLE.
 */
package unnamed;

public enum OptionKind {
    ORIENTATION("orientation"),
    STYLE("style");

    public static final EntryList<OptionKind> entries = new EntryList<>(values());

    public final String label;

    OptionKind(String label) {
        this.label = label;
    }
}
