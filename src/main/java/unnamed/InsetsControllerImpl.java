/*
 * Defines how each API-level subclass hides and shows system bars and makes them reappear on a
 * swipe.
 */
package unnamed;

// Hides and shows system bars; types are WindowInsets.Type bits (1 status bars, 2 navigation bars).
abstract class InsetsControllerImpl {
    abstract void hide(int types);

    abstract void show(int types);

    // Bars hidden stay hidden until a swipe shows them for a while.
    abstract void applyTransientBehavior();
}
