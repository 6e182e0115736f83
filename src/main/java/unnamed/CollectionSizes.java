/*
 * Picks a starting capacity for a collection filled from an iterable, without iterating it.
 */
package unnamed;

import java.util.Collection;

final class CollectionSizes {
    // The size of a collection, else 10 as a first guess.
    static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
