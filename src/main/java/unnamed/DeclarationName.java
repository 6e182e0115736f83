/*
 * A plain text name with value equality and a matching hash code.
 */
package unnamed;

// A name, equal to a name of the same kind with the same text.
public class DeclarationName {
    private final String name;

    public DeclarationName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Comparing exact classes keeps a QualifiedName from equaling a DeclarationName with the
        // same text, which keeps equality symmetric.
        return other != null && other.getClass() == getClass() && ((DeclarationName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        // Hashes only the text; names of different classes with equal text collide but stay
        // unequal.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
