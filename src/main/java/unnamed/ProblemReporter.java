package unnamed;

// Implemented by the caller: where problems found while resolving overrides are reported.
public interface ProblemReporter {
}
