/*
 * Holds one annotation instance as given, with no behavior of its own.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ReflectAnnotation {
    public final Annotation annotation;

    public ReflectAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }
}
