/*
 * The controller for API 26 to 29, adding nothing to the flag-based legacy behavior.
 */
package unnamed;

import android.view.Window;

class InsetsControllerApi26 extends InsetsControllerLegacy {
    InsetsControllerApi26(Window window, InsetsControllerHandle handle) {
        super(window, handle);
    }
}
