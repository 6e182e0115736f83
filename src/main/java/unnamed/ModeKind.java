/*
 * Lists the two status bar styles with labels "light" and "dark", in that order.
 */
package unnamed;

public enum ModeKind {
    LIGHT("light"),
    DARK("dark");

    public static final EntryList<ModeKind> entries = new EntryList<>(values());

    public final String label;

    ModeKind(String label) {
        this.label = label;
    }
}
