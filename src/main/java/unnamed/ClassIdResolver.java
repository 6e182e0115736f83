/*
 * Wraps a Class so that its binary name can be read as a dotted QualifiedName.
 */
package unnamed;

final class ClassIdResolver {
    static ClassId classIdOf(Class cls) {
        return new ClassId(cls);
    }

    static final class ClassId {
        private final Class cls;

        ClassId(Class cls) {
            this.cls = cls;
        }

        // Nested classes are joined by ".".
        QualifiedName asQualifiedName() {
            // Outer$Inner becomes Outer.Inner, and a '$' that is part of a declared name is
            // replaced too.
            return new QualifiedName(cls.getName().replace('$', '.'));
        }
    }
}
