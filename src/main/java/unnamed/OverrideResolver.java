/*
 * Receives a member name, inherited and declared members and the owning class, and reports the
 * overrides it finds.
 */
package unnamed;

import java.util.Collection;

// Implemented by the caller: reports each override it finds through the strategy.
public interface OverrideResolver {
    void resolveOverrides(DeclarationName name, Collection fromSupertypes, Collection fromCurrent, ClassModel classModel, CollectingOverrideStrategy strategy);
}
