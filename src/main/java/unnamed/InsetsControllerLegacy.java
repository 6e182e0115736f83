/*
 * Sets and clears decor-view visibility flags, reading the current flags on every call so that the
 * view holds the only state.
 */
package unnamed;

import android.view.View;
import android.view.Window;

// Below API 30: the decor view's system-UI visibility flags.
class InsetsControllerLegacy extends InsetsControllerImpl {
    private final View decorView;

    InsetsControllerLegacy(Window window, InsetsControllerHandle handle) {
        decorView = window.getDecorView();
    }

    private static int flags(int types) {
        // Type 3, with both bits set, maps to FULLSCREEN | HIDE_NAVIGATION; any other bits are
        // ignored.
        return ((types & 1) != 0 ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0) | ((types & 2) != 0 ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
    }

    @Override
    void hide(int types) {
        // OR adds the flags and keeps every flag already set, such as IMMERSIVE_STICKY.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags(types));
    }

    @Override
    void show(int types) {
        // AND with the complement clears only these flags, so the sticky immersive flag stays.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags(types));
    }

    @Override
    void applyTransientBehavior() {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
