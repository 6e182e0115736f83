/*
 * Converts between ClassRef wrappers and Class values, including the boxed class of a primitive.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodType;

final class ClassBridges {
    static Class toJavaClass(ClassRef classRef) {
        return classRef.javaClass;
    }

    // A primitive class becomes its box.
    static Class toObjectClass(ClassRef classRef) {
        // MethodType.wrap boxes a primitive return type, so int.class gives Integer.class and
        // void.class gives Void.class, while reference classes pass through unchanged.
        return MethodType.methodType(classRef.javaClass).wrap().returnType();
    }

    static ClassRef annotationRef(Annotation annotation) {
        return new ClassRef(annotation.annotationType());
    }
}
