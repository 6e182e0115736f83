/*
 * The controller for API 35 and above, keeping the API 30 behavior unchanged.
 */
package unnamed;

import android.view.Window;

class InsetsControllerApi35 extends InsetsControllerApi30 {
    InsetsControllerApi35(Window window, InsetsControllerHandle handle) {
        super(window, handle);
    }
}
