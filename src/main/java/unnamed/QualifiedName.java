/*
 * A DeclarationName of its own class, so it never equals a plain DeclarationName.
 */
package unnamed;

// A dotted name such as "com.example.Outer.Inner".
public final class QualifiedName extends DeclarationName {
    public QualifiedName(String name) {
        super(name);
    }
}
