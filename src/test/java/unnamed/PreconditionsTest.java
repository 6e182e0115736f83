/*
 * Checks that ScreenStyleHelper's precondition helpers return quietly on valid input and throw the
 * expected exception type and message on invalid input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PreconditionsTest {
    @Test
    public void passesGoodInputAndThrowsOnBad() {
        ScreenStyleHelper.checkArgument("unused", true);
        ScreenStyleHelper.checkNonNegative(0);
        ScreenStyleHelper.checkNotNullWithMessage("unused", "value");
        // FlagField(1, 1) is the only shape accepted here; a width of 2 or a value of 0 is
        // rejected further down.
        ScreenStyleHelper.requireBooleanFlag(new FlagField(1, 1));

        // The message argument comes first and becomes the exception message unchanged.
        assertEquals("bad argument", assertThrows(IllegalArgumentException.class,
                () -> ScreenStyleHelper.checkArgument("bad argument", false)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> ScreenStyleHelper.checkNonNegative(-1));
        assertEquals("no value", assertThrows(NullPointerException.class,
                () -> ScreenStyleHelper.checkNotNullWithMessage("no value", null)).getMessage());
        String message = assertThrows(IllegalArgumentException.class,
                () -> ScreenStyleHelper.requireBooleanFlag(new FlagField(2, 1))).getMessage();
        // The message names the rejected FlagField using its own toString form.
        assertEquals("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but "
                + "FlagField(bitWidth=2, value=1) was passed", message);
        assertThrows(IllegalArgumentException.class, () -> ScreenStyleHelper.requireBooleanFlag(new FlagField(1, 0)));
    }
}
