/*
 * Clamps a float into 0..1, so 1.5 gives 1.0 and -0.2 gives 0.0.
 */
package unnamed;

final class FloatClamp {
    static float clampUnit(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
