/*
 * Represents an array of a possibly generic component type as a reflection GenericArrayType.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

final class ArrayTypeAdapter implements GenericArrayType {
    private final Type componentType;

    ArrayTypeAdapter(Type componentType) {
        this.componentType = componentType;
    }

    @Override
    public Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public String toString() {
        // The component's type name gets one pair of brackets, so a component printing as
        // java.util.List<T> gives "java.util.List<T>[]".
        return componentType.getTypeName() + "[]";
    }
}
