/*
 * Lets a TypeParameterModel stand as a reflection Type, and prints the parameter's bare name.
 */
package unnamed;

import java.lang.reflect.Type;

// A type parameter, named after it.
final class TypeVariableAdapter implements Type {
    private final TypeParameterModel parameter;

    TypeVariableAdapter(TypeParameterModel parameter) {
        this.parameter = parameter;
    }

    @Override
    public String toString() {
        return parameter.name;
    }
}
