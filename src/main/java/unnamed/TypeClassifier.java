package unnamed;

// What a type is of: a class (ClassRef) or a type parameter (TypeParameterModel).
public interface TypeClassifier {
}
