/*
 * Looks up theme attributes of a context, either returning null or throwing a message that names
 * the view and attribute when the theme lacks one.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

final class AttrResolver {
    // The theme's value for the attribute, or null when the theme lacks it.
    static TypedValue resolve(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so the value holds the final data rather than a pointer
        // to another attribute.
        return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue : null;
    }

    static TypedValue resolveOrThrow(int attr, Context context, String viewClassName) {
        TypedValue typedValue = resolve(context, attr);
        if (typedValue == null) {
            // getResourceName itself throws if attr is not a valid resource id, before this
            // exception is built.
            throw new IllegalArgumentException(String.format("%s requires a value for the %s attribute to be set in your app theme.",
                    viewClassName, context.getResources().getResourceName(attr)));
        }
        return typedValue;
    }
}
