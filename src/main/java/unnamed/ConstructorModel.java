/*
 * A constructor described only by its list of value parameters.
 */
package unnamed;

import java.util.List;

// Implemented by the caller.
public interface ConstructorModel {
    List<ValueParameterModel> getValueParameters();
}
