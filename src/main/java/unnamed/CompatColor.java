/*
 * Stores three float color channels in fields of its own, with no alpha and no range check.
 */
package unnamed;

import android.graphics.Color;

// The Color given before API 26, where Color has no components of its own.
final class CompatColor extends Color {
    final float red;
    final float green;
    final float blue;

    CompatColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
