/*
 * Carries the reporter and static-member flag that an OverrideResolver reads, and gathers the
 * members it reports as overrides.
 */
package unnamed;

import java.util.LinkedHashSet;

// What a resolver reports through it as an override goes into the result, in that order.
public final class CollectingOverrideStrategy {
    public final ProblemReporter reporter;
    public final boolean forStaticMembers;
    private final LinkedHashSet result;

    public CollectingOverrideStrategy(ProblemReporter reporter, LinkedHashSet result, boolean forStaticMembers) {
        this.reporter = reporter;
        this.result = result;
        this.forStaticMembers = forStaticMembers;
    }

    public void addOverride(Object member) {
        // A member that was already reported keeps its first position, because the set is a
        // LinkedHashSet.
        result.add(member);
    }
}
