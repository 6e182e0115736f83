/*
 * A type described as a classifier plus the projections of its type arguments.
 */
package unnamed;

import java.util.List;

public final class TypeModel {
    private final TypeClassifier classifier;
    private final List<TypeProjection> arguments;

    // The arguments of the innermost class come first, then those of its outer classes.
    public TypeModel(TypeClassifier classifier, List<TypeProjection> arguments) {
        this.classifier = classifier;
        this.arguments = arguments;
    }

    public TypeClassifier getClassifier() {
        return classifier;
    }

    public List<TypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        // A non-empty list prints in list form after the classifier, so List of an invariant
        // String shows as java.util.List[java.lang.String].
        return arguments.isEmpty() ? classifier.toString() : classifier + "" + arguments;
    }
}
