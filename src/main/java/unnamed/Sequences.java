/*
 * Builds ValueSequences from a seed and a step, and counts the values they yield.
 */
package unnamed;

import java.util.function.UnaryOperator;

final class Sequences {
    static ValueSequence generate(Object seed, UnaryOperator<Object> step) {
        return new ValueSequence(seed, step);
    }

    static int count(ValueSequence sequence) {
        int count = 0;
        // Counting runs the step until it returns null, so a step that never does loops forever.
        for (Object value : sequence) {
            count++;
        }
        return count;
    }
}
