/*
 * Checks that each collect call hands the sink exactly one list holding its enum's labels in
 * declaration order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KindLabelsTest {
    @Test
    public void handsEveryLabelOfEachKindToTheSink() {
        List<List<String>> received = new ArrayList<>();
        // received::add adapts the list to EntrySink, recording every list passed in the order the
        // calls make.
        ScreenStyleHelper.collectFlagKindLabels(received::add);
        ScreenStyleHelper.collectModeKindLabels(received::add);
        ScreenStyleHelper.collectOptionKindLabels(received::add);
        // Any extra, missing or reordered list, or a label out of order, fails this single
        // comparison.
        assertEquals(Arrays.asList(Arrays.asList("hidden", "animated"), Arrays.asList("light", "dark"),
                Arrays.asList("orientation", "style")), received);
    }
}
