/*
 * A class reduced to its constructors, which annotation parameter lookups read.
 */
package unnamed;

import java.util.Collection;

// Implemented by the caller.
public interface ClassModel {
    Collection<ConstructorModel> getConstructors();
}
