/*
 * Combines several cache keys into one, so that the whole group can be keyed together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.stream.Collectors;

// A key made of several keys; it is never used raw.
public final class CompositeKey implements HashableKey {
    public final ArrayList<HashableKey> keys;

    public CompositeKey(ArrayList<HashableKey> keys) {
        this.keys = keys;
    }

    @Override
    public String getKeyString() {
        // Joins the parts' strings with commas in list order, so parts a and b give "a,b"; an
        // empty list gives "".
        return keys.stream().map(HashableKey::getKeyString).collect(Collectors.joining(","));
    }

    @Override
    public boolean useRawKey() {
        return false;
    }
}
