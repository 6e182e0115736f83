/*
 * A screen view that stores its own orientation, status bar and navigation bar options, along with
 * its fragment wrapper. Whoever applies the options reads them here, and the container is simply
 * the parent view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

// A screen view with its options; a null option means this screen does not set it.
public class StyledScreen extends ViewGroup {
    /**
     * Boxed rather than boolean, so null can mark a flag this screen leaves unset.
     */
    public Boolean statusBarHidden;
    public Boolean statusBarAnimated;
    public Boolean navigationBarHidden;
    private Integer screenOrientation;
    private String statusBarStyle;
    private FragmentWrapper fragmentWrapper;

    public StyledScreen(Context context) {
        super(context);
    }

    // An ActivityInfo orientation.
    public Integer getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * Stored as given, with no check that the value is a valid orientation constant.
     */
    public void setScreenOrientation(Integer screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    // "light" or "dark".
    public String getStatusBarStyle() {
        return statusBarStyle;
    }

    public void setStatusBarStyle(String statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }

    public FragmentWrapper getFragmentWrapper() {
        return fragmentWrapper;
    }

    public void setFragmentWrapper(FragmentWrapper fragmentWrapper) {
        this.fragmentWrapper = fragmentWrapper;
    }

    /**
     * The parent view is returned directly, so this is null before the screen is attached.
     */
    public ViewParent getContainer() {
        return getParent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
