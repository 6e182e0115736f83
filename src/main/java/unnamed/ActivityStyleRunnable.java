/*
 * Switches the light-status-bar appearance of an activity's window on or off when run, from a
 * style string. The window's insets controller exists only from API 30, so this needs API 30 or
 * later.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowInsetsController;

// Style "dark" means dark icons on a light status bar; any other style, light icons.
final class ActivityStyleRunnable implements Runnable {
    private final Activity activity;
    private final String style;

    ActivityStyleRunnable(Activity activity, String style, int kind) {
        this.activity = activity;
        this.style = style;
    }

    @Override
    public void run() {
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The mask limits the change to the light-status-bar bit, and a value of 0 clears it, so
        // other appearance flags keep their state.
        activity.getWindow().getInsetsController().setSystemBarsAppearance("dark".equals(style) ? light : 0, light);
    }
}
