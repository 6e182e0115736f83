/*
 * Represents a generic type as a reflection ParameterizedType built from a raw class, an optional
 * owner type and type arguments. Both the stored and the returned arguments are array copies, so
 * callers cannot change them.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.StringJoiner;

public final class ParameterizedTypeAdapter implements ParameterizedType {
    private final Class rawType;
    private final Type ownerType;
    private final Type[] arguments;

    public ParameterizedTypeAdapter(Class rawType, Type ownerType, List<Type> arguments) {
        this.rawType = rawType;
        this.ownerType = ownerType;
        // Copying into an array keeps later changes to the caller's list from reaching this type.
        this.arguments = arguments.toArray(new Type[0]);
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Handing out a clone keeps callers from changing the stored arguments.
        return arguments.clone();
    }

    // As Java writes it: an owner with type arguments is followed by "$" and the simple name.
    @Override
    public String toString() {
        // With a plain owner, the binary name such as Outer$Inner already carries the owner.
        String name = ownerType instanceof ParameterizedType ? ownerType.getTypeName() + "$" + rawType.getSimpleName() : rawType.getName();
        // With no arguments the joiner gives "", so a bare class prints only its name, while List
        // with String prints java.util.List<java.lang.String>.
        StringJoiner joiner = new StringJoiner(", ", "<", ">").setEmptyValue("");
        for (Type argument : arguments) {
            joiner.add(argument.getTypeName());
        }
        return name + joiner;
    }
}
