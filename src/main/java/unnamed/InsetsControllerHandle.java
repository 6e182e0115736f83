/*
 * Picks a system-bar controller implementation for the running API level and forwards hide and
 * show calls to it. Callers pass WindowInsets.Type bits, which each implementation maps to its own
 * mechanism.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

// Built from a window, it is that window's controller; built from a view alone, it is the plain
// handle that an InsetsControllerImpl takes.
final class InsetsControllerHandle {
    private final InsetsControllerImpl impl;

    InsetsControllerHandle(View view) {
        impl = null;
    }

    InsetsControllerHandle(Window window, View view) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Checked from newest to oldest: API 35 and up, then 30 to 34, then 26 to 29, else legacy;
        // on API 31 this picks InsetsControllerApi30.
        impl = sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsControllerApi35(window, this) : sdkInt >= Build.VERSION_CODES.R ? new InsetsControllerApi30(window, this) : sdkInt >= Build.VERSION_CODES.O ? new InsetsControllerApi26(window, this) : new InsetsControllerLegacy(window, this);
    }

    void hide(int types) {
        // The type bits pass through unchanged, so 3 hides both status and navigation bars.
        impl.hide(types);
    }

    void show(int types) {
        impl.show(types);
    }
}
