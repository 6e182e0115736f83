/*
 * A view group that holds screens and finds the topmost one.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

// The container of a stack of screens.
public class ScreenHost extends ViewGroup {
    public ScreenHost(Context context) {
        super(context);
    }

    // The last screen child, or null when it holds none.
    public StyledScreen getTopScreen() {
        // Walks from the last child down, because later children draw on top; children that are
        // not screens are skipped.
        for (int index = getChildCount() - 1; index >= 0; index--) {
            if (getChildAt(index) instanceof StyledScreen) {
                return (StyledScreen) getChildAt(index);
            }
        }
        return null;
    }

    /**
     * Positions no children, so they keep whatever bounds were set on them elsewhere.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
