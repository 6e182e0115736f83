/*
 * Does integer ARGB color arithmetic: blending one color over another with both alphas taken into
 * account, and replacing a color's alpha byte.
 */
package unnamed;

import android.graphics.Color;

final class ColorMath {
    static final ThreadLocal<double[]> tempArray = new ThreadLocal<>();

    // Source-over: the foreground laid over the background by its alpha.
    static int compositeColors(int foreground, int background) {
        int foregroundAlpha = Color.alpha(foreground);
        int backgroundAlpha = Color.alpha(background);
        // The result alpha is 255 minus the product of both transparencies, scaled back to 0–255,
        // so an opaque background always gives 255.
        int alpha = 255 - (255 - backgroundAlpha) * (255 - foregroundAlpha) / 255;
        return Color.argb(alpha,
                compositeComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                compositeComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                compositeComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    private static int compositeComponent(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        // Both colors being fully transparent gives alpha 0, and returning 0 here avoids dividing
        // by zero.
        if (alpha == 0) {
            return 0;
        }
        // For example, a channel of 0 at alpha 128 over an opaque 255 gives (0 + 255*255*127) /
        // (255*255) = 127; integer division truncates toward zero.
        return (255 * foreground * foregroundAlpha + background * backgroundAlpha * (255 - foregroundAlpha)) / (alpha * 255);
    }

    static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Masking off the old top byte first keeps its bits from mixing with the new alpha; 0x80
        // as alpha sets the top byte to 0x80.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
