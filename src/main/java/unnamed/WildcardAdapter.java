/*
 * Represents a reflection WildcardType with at most one upper and one lower bound.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

final class WildcardAdapter implements WildcardType {
    // "?": bounded by Object alone.
    static final WildcardAdapter STAR = new WildcardAdapter(null, null);

    private final Type upperBound;
    private final Type lowerBound;

    WildcardAdapter(Type upperBound, Type lowerBound) {
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }

    @Override
    public Type[] getUpperBounds() {
        // An absent upper bound is reported as Object, as every reflection wildcard must have one.
        return new Type[] {upperBound == null ? Object.class : upperBound};
    }

    @Override
    public Type[] getLowerBounds() {
        // No lower bound gives an empty array, never null.
        return lowerBound == null ? new Type[0] : new Type[] {lowerBound};
    }

    @Override
    public String toString() {
        // A lower bound takes precedence, so an adapter given both bounds prints only "? super"
        // and the lower bound's name.
        if (lowerBound != null) {
            return "? super " + lowerBound.getTypeName();
        }
        return upperBound == null || upperBound == Object.class ? "?" : "? extends " + upperBound.getTypeName();
    }
}
