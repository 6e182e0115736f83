/*
 * Names a Class as a TypeClassifier and prints its binary name, such as java.lang.String.
 */
package unnamed;

public final class ClassRef implements TypeClassifier {
    public final Class javaClass;

    public ClassRef(Class javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public String toString() {
        return javaClass.getName();
    }
}
