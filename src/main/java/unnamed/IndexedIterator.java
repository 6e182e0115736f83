/*
 * Iterates an EntryList from a start index through to its end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class IndexedIterator implements Iterator {
    private final EntryList list;
    private int index;

    IndexedIterator(int start, EntryList list) {
        this.index = start;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        // A start at or past the size yields nothing, and the size is re-read on every check.
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment returns the current element and advances; a negative start makes the
        // underlying array access throw.
        return list.get(index++);
    }
}
