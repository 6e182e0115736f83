/*
 * A callback that takes one list of labels per call.
 */
package unnamed;

import java.util.List;

// Implemented by the caller: receives the labels that a collect call builds.
public interface EntrySink {
    void accept(List<String> labels);
}
