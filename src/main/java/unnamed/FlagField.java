/*
 * Pairs a value with its bit width, both stored as given with no range check, and prints them by
 * name.
 */
package unnamed;

public class FlagField {
    public final int bitWidth;
    public final int value;

    public FlagField(int bitWidth, int value) {
        this.bitWidth = bitWidth;
        this.value = value;
    }

    @Override
    public String toString() {
        return "FlagField(bitWidth=" + bitWidth + ", value=" + value + ")";
    }
}
