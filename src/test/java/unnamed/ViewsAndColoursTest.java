/*
 * Robolectric tests for ScreenStyleHelper's view and colour helpers. They cover touches forwarded
 * up the view tree to the nearest GestureRoot, night-mode detection from the configuration, alpha
 * blending, theme colour lookup with a fallback or an exception, the light-colour check, the short
 * alphanumeric check, and parsing image-repeat values from a React map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaOnlyMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndColoursTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // The app's root view: it records the touches its children forward.
    static class RecordingRoot extends FrameLayout implements GestureRoot {
        /**
         * A flat record in which each touch appends its kind, the child and the event.
         */
        final List<Object> touches = new ArrayList<>();

        RecordingRoot(Context context) {
            super(context);
        }

        public void onChildTouchDown(View child, MotionEvent event) {
            touches.addAll(Arrays.asList("down", child, event));
        }

        public void onChildTouchUp(View child, MotionEvent event) {
            touches.addAll(Arrays.asList("up", child, event));
        }
    }

    @Test
    public void forwardsTouchesToTheNearestGestureRoot() {
        RecordingRoot root = new RecordingRoot(activity);
        FrameLayout middle = new FrameLayout(activity);
        FrameLayout child = new FrameLayout(activity);
        root.addView(middle);
        middle.addView(child);
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // The child's parent is a plain FrameLayout, so the helper must keep climbing to root, and
        // it passes the original child rather than the intermediate view.
        ScreenStyleHelper.forwardTouchDown(child, event);
        ScreenStyleHelper.forwardTouchUp(child, event);
        assertEquals(Arrays.asList("down", child, event, "up", child, event), root.touches);

        FrameLayout detached = new FrameLayout(activity);
        // A view with no GestureRoot above it makes both calls return without throwing or
        // recording anything.
        ScreenStyleHelper.forwardTouchDown(detached, event);
        ScreenStyleHelper.forwardTouchUp(detached, event);
    }

    @Test
    public void tellsNightMode() {
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        // The type bits stay the same, so only the night bits differ between the two checks.
        configuration.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        assertTrue(ScreenStyleHelper.isNightMode(activity.createConfigurationContext(configuration)));
        configuration.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO;
        assertFalse(ScreenStyleHelper.isNightMode(activity.createConfigurationContext(configuration)));
    }

    @Test
    public void computesColours() {
        // The foreground alpha 0x80, or 128/255, is halved to about 0.251; blended over white,
        // green and blue become 255 × 0.749 ≈ 191 = 0xBF, red stays 0xFF, and the result is
        // opaque.
        assertEquals(0xFFFFBFBF, ScreenStyleHelper.withScaledAlpha(0.5f, Color.WHITE, 0x80FF0000));
        // A factor of 1 with an opaque colour returns that colour unchanged.
        assertEquals(0xFF336699, ScreenStyleHelper.withScaledAlpha(1f, Color.WHITE, 0xFF336699));

        TypedArray theme = activity.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        int accent = theme.getColor(0, 0);
        theme.recycle();
        assertNotEquals(0, accent);
        // The colour read straight from the theme is the expected value, so the helper must match
        // the theme lookup.
        assertEquals(accent, ScreenStyleHelper.resolveColor(activity, android.R.attr.colorAccent, 7));
        // layout_width is not a colour in the theme, so the default 7 is returned.
        assertEquals(7, ScreenStyleHelper.resolveColor(activity, android.R.attr.layout_width, 7));
        View view = new View(activity);
        assertEquals(accent, ScreenStyleHelper.resolveColorOrThrow(view, android.R.attr.colorAccent));
        // The strict variant throws instead, naming the view's class and the attribute.
        String message = assertThrows(IllegalArgumentException.class,
                () -> ScreenStyleHelper.resolveColorOrThrow(view, android.R.attr.layout_width)).getMessage();
        assertTrue(message, message.contains("android.view.View") && message.contains("layout_width"));

        // The components are floats from 0 to 1, and the second one is green.
        Color color = ScreenStyleHelper.createColorFromFloats(1f, 0.5f, 0f, 1f);
        assertEquals(0.5f, color.green(), 0f);
        assertEquals(0xFF336699, ScreenStyleHelper.colorFromInt(0xFF336699).toArgb());

        assertTrue(ScreenStyleHelper.isColorLight(Color.WHITE));
        assertTrue(ScreenStyleHelper.isColorLight(Color.YELLOW));
        assertFalse(ScreenStyleHelper.isColorLight(Color.BLACK));
        // Pure yellow counts as light while navy blue (0xFF000080) does not.
        assertFalse(ScreenStyleHelper.isColorLight(0xFF000080));
    }

    @Test
    public void checksShortAlphanumericCodes() {
        // Letters of either case and digits pass and a hyphen fails, yet "abc" passes with 2 and
        // fails with 3, so the first argument is not simply a length limit.
        assertTrue(ScreenStyleHelper.isAlphanumeric(2, "abc"));
        assertTrue(ScreenStyleHelper.isAlphanumeric(4, "ab1C9"));
        assertFalse(ScreenStyleHelper.isAlphanumeric(1, "ab"));
        assertFalse(ScreenStyleHelper.isAlphanumeric(8, "abcdefghi"));
        assertFalse(ScreenStyleHelper.isAlphanumeric(3, "ab-c"));
        assertFalse(ScreenStyleHelper.isAlphanumeric(3, "abc"));
    }

    @Test
    public void readsImageRepeat() {
        // "tile" is an unknown value and "f" holds a number; both give null, as does the missing
        // key "g".
        JavaOnlyMap map = JavaOnlyMap.of("a", "repeat", "b", "no-repeat", "c", "round", "d", "space", "e", "tile", "f", 3.0);
        assertSame(RepeatMode.Repeat, ScreenStyleHelper.parseImageRepeat(map, "a"));
        assertSame(RepeatMode.NoRepeat, ScreenStyleHelper.parseImageRepeat(map, "b"));
        assertSame(RepeatMode.Round, ScreenStyleHelper.parseImageRepeat(map, "c"));
        assertSame(RepeatMode.Space, ScreenStyleHelper.parseImageRepeat(map, "d"));
        assertNull(ScreenStyleHelper.parseImageRepeat(map, "e"));
        assertNull(ScreenStyleHelper.parseImageRepeat(map, "f"));
        assertNull(ScreenStyleHelper.parseImageRepeat(map, "g"));
    }
}
