/*
 * A lazy, reusable sequence: each new iterator starts again from the seed and calls the step once
 * per value.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.UnaryOperator;

// The values that a step makes from a seed, one after another, until it gives null. The seed
// itself is not among them.
final class ValueSequence implements Iterable<Object> {
    private final Object seed;
    private final UnaryOperator<Object> step;

    ValueSequence(Object seed, UnaryOperator<Object> step) {
        this.seed = seed;
        this.step = step;
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            // The first step runs when the iterator is created, so hasNext can answer without
            // calling the step.
            private Object next = step.apply(seed);

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Object next() {
                if (next == null) {
                    throw new NoSuchElementException();
                }
                Object value = next;
                // The iterator stays one step ahead, so with ComponentTypeStep on int[][].class it
                // yields int[].class, then int.class, then stops.
                next = step.apply(value);
                return value;
            }
        };
    }
}
