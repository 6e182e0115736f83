/*
 * Shows or hides bars through an InsetsControllerHandle when run, depending on the flag given.
 */
package unnamed;

// Hides or shows the status bars.
final class FlagRunnable implements Runnable {
    private final boolean hidden;
    private final InsetsControllerHandle handle;

    FlagRunnable(boolean hidden, InsetsControllerHandle handle, int kind) {
        this.hidden = hidden;
        this.handle = handle;
    }

    @Override
    public void run() {
        if (hidden) {
            // Type bit 1 selects only the status bars, so the navigation bars keep their state.
            handle.hide(1);
        } else {
            handle.show(1);
        }
    }
}
