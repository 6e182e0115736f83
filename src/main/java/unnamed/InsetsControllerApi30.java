/*
 * Forwards hide, show and swipe behavior to the platform's WindowInsetsController, which needs API
 * 30 or later.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

// From API 30: the window's WindowInsetsController.
class InsetsControllerApi30 extends InsetsControllerImpl {
    private final WindowInsetsController controller;

    InsetsControllerApi30(Window window, InsetsControllerHandle handle) {
        // The controller is fetched once here, so later calls always act on this window's
        // controller.
        controller = window.getInsetsController();
    }

    @Override
    void hide(int types) {
        controller.hide(types);
    }

    @Override
    void show(int types) {
        controller.show(types);
    }

    @Override
    void applyTransientBehavior() {
        // With this behavior a swipe shows hidden bars for a while, matching the sticky immersive
        // flag of the legacy path.
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
