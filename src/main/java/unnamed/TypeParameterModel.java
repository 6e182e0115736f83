/*
 * A type parameter known only by its name, which is also its text.
 */
package unnamed;

public final class TypeParameterModel implements TypeClassifier {
    public final String name;

    public TypeParameterModel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
