/*
 * A ValueSequence step that walks down array levels, so String[][].class gives String[].class,
 * then String.class, then null.
 */
package unnamed;

import java.util.function.UnaryOperator;

// From a class to its component type; null past the last array level.
final class ComponentTypeStep implements UnaryOperator<Object> {
    static final ComponentTypeStep INSTANCE = new ComponentTypeStep();

    @Override
    public Object apply(Object value) {
        return ((Class) value).getComponentType();
    }
}
