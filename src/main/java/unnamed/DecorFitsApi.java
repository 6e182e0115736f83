/*
 * Sets whether a window's decor fits system windows; both methods make the same platform call,
 * which needs API 30.
 */
package unnamed;

import android.view.Window;

final class DecorFitsApi {
    static void setDecorFitsApi35(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }

    static void setDecorFitsApi30(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }
}
