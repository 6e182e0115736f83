/*
 * Presents an enum's values() array as a fixed-size list: AbstractList supplies iteration and
 * contains, while add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

// The read-only list of one enum's constants, in declaration order.
public final class EntryList<E extends Enum<E>> extends AbstractList<E> {
    private final E[] constants;

    public EntryList(E[] constants) {
        this.constants = constants;
    }

    @Override
    public E get(int index) {
        return constants[index];
    }

    @Override
    public int size() {
        return constants.length;
    }
}
