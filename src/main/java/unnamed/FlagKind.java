/*
 * Lists the two status bar flags with lower-case labels, in the order HIDDEN then ANIMATED.
 */
package unnamed;

public enum FlagKind {
    HIDDEN("hidden"),
    ANIMATED("animated");

    public static final EntryList<FlagKind> entries = new EntryList<>(values());

    public final String label;

    FlagKind(String label) {
        this.label = label;
    }
}
