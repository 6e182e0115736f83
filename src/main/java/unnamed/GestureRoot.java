/*
 * Passes a child's touch-down and touch-up events to the root, together with the child that
 * received them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Implemented by the app's root view, which takes its children's touches.
public interface GestureRoot {
    void onChildTouchDown(View child, MotionEvent event);

    void onChildTouchUp(View child, MotionEvent event);
}
