/*
 * Runs under Robolectric with a real Activity to check that applyScreenOptions pushes a screen
 * tree's orientation, status bar and navigation bar options onto the Activity's window. It also
 * checks that three static switches and a missing Activity or React context turn those parts off.
 * A further test checks which screen findScreenWithProperty picks from the nesting. setUp builds
 * outer, then a host, then inner; each test sets options on those screens and applies them again.
 * The switches are static state shared across tests, so setUp turns all three on every time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Window;
import android.view.WindowInsets;

import com.facebook.react.bridge.ReactContext;
import com.swmansion.rnscreens.ScreenFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenOptionsTest {
    private Activity activity;
    private StyledScreen outer;
    private StyledScreen inner;

    // A screen whose fragment holds a host, that host's top screen, and the host inside the screen.
    private StyledScreen nest(StyledScreen screen) {
        // The host is linked both as a child view of the screen and through the fragment's e0
        // list, and the new top screen is returned so that calls can be chained to nest deeper.
        ScreenHost host = new ScreenHost(activity);
        StyledScreen top = new StyledScreen(activity);
        host.addView(top);
        screen.addView(host);
        ScreenFragment fragment = new ScreenFragment();
        fragment.e0.add(host);
        screen.setFragmentWrapper(fragment);
        return top;
    }

    private boolean visible(int type) {
        // Idles the main looper first so that posted window work has run before the insets are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView().getRootWindowInsets().isVisible(type);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        outer = new StyledScreen(activity);
        inner = nest(outer);
        // These static switches outlive a test, and one test below turns them off, so they must be
        // reset here.
        ScreenStyleHelper.orientationEnabled = true;
        ScreenStyleHelper.statusBarEnabled = true;
        ScreenStyleHelper.navigationBarEnabled = true;
    }

    @Test
    public void appliesTheScreenOptionsToTheActivity() {
        ReactContext reactContext = new ReactContext(activity);
        Window window = activity.getWindow();
        outer.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        inner.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        inner.setStatusBarStyle("dark");
        outer.statusBarHidden = true;
        inner.navigationBarHidden = true;
        ScreenStyleHelper.applyScreenOptions(outer, activity, reactContext);
        // Inner's portrait wins over outer's landscape because the more deeply nested screen is
        // preferred.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // statusBarHidden set only on outer still hides the bar.
        assertFalse(visible(WindowInsets.Type.statusBars()));
        // Bit 8 is WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS; the "dark" style sets it,
        // which gives dark icons on a light bar.
        assertEquals(8, window.getInsetsController().getSystemBarsAppearance() & 8);
        assertFalse(visible(WindowInsets.Type.navigationBars()));
        // Value 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, set when the navigation bar is hidden.
        assertEquals(2, window.getInsetsController().getSystemBarsBehavior());

        outer.setScreenOrientation(null);
        inner.setScreenOrientation(null);
        inner.setStatusBarStyle(null);
        outer.statusBarHidden = false;
        inner.navigationBarHidden = false;
        ScreenStyleHelper.applyScreenOptions(outer, activity, reactContext);
        // With no orientation left on any screen, the Activity falls back to UNSPECIFIED rather
        // than keeping portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertTrue(visible(WindowInsets.Type.statusBars()));
        assertEquals(0, window.getInsetsController().getSystemBarsAppearance() & 8);
        assertTrue(visible(WindowInsets.Type.navigationBars()));

        // Switched off, or with no Activity or React context, a part changes nothing.
        ScreenStyleHelper.orientationEnabled = false;
        ScreenStyleHelper.statusBarEnabled = false;
        ScreenStyleHelper.navigationBarEnabled = false;
        // Options set on inner now have no effect on the window, because every switch is off.
        inner.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        inner.statusBarHidden = true;
        inner.navigationBarHidden = true;
        ScreenStyleHelper.applyScreenOptions(outer, activity, reactContext);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertTrue(visible(WindowInsets.Type.statusBars()));
        assertTrue(visible(WindowInsets.Type.navigationBars()));
        ScreenStyleHelper.statusBarEnabled = true;
        inner.setStatusBarStyle("dark");
        // With the status bar switched on again and the style "dark", a null React context and
        // then a null Activity each leave the light-bar flag at 0, so both are needed for the
        // style to apply.
        ScreenStyleHelper.applyScreenOptions(outer, activity, null);
        ScreenStyleHelper.applyScreenOptions(outer, null, reactContext);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, window.getInsetsController().getSystemBarsAppearance() & 8);
    }

    @Test
    public void setsWhetherTheDecorFitsTheSystemWindows() {
        Window window = activity.getWindow();
        // The setter changes the flag that Window.decorFitsSystemWindows reports, in both
        // directions.
        ScreenStyleHelper.setDecorFitsSystemWindows(window, false);
        assertFalse(window.decorFitsSystemWindows());
        ScreenStyleHelper.setDecorFitsSystemWindows(window, true);
        assertTrue(window.decorFitsSystemWindows());
    }

    @Test
    public void searchesNestedTopScreensThenTheScreenThenItsAncestors() {
        StyledScreen deepest = nest(inner);
        // A host with no screens is put first in outer's fragment list, so the downward search
        // must get past it without failing.
        ScreenHost empty = new ScreenHost(activity);
        ((ScreenFragment) outer.getFragmentWrapper()).e0.add(0, empty);
        ScreenProperty property = ScreenProperty.ORIENTATION;
        // Nothing in the tree sets an orientation yet, so the search returns null.
        assertNull(ScreenStyleHelper.findScreenWithProperty(deepest, property));
        outer.setScreenOrientation(1);
        // Starting from deepest, the search climbs through inner to outer.
        assertSame(outer, ScreenStyleHelper.findScreenWithProperty(deepest, property));
        inner.setScreenOrientation(1);
        // The nearer ancestor, inner, wins over outer.
        assertSame(inner, ScreenStyleHelper.findScreenWithProperty(deepest, property));
        // Starting from outer, nested top screens are searched before outer itself, so inner is
        // found even though outer also has the property.
        assertSame(inner, ScreenStyleHelper.findScreenWithProperty(outer, property));
        deepest.setScreenOrientation(1);
        // The downward search goes through inner's fragment to reach deepest, and the deepest
        // match wins.
        assertSame(deepest, ScreenStyleHelper.findScreenWithProperty(outer, property));
        assertSame(deepest, ScreenStyleHelper.findScreenWithProperty(deepest, property));
    }
}
