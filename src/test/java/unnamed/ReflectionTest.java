/*
 * Checks that ScreenStyleHelper turns TypeModel trees into java.lang.reflect types whose toString
 * equals what the JVM reports for matching declared fields. It also checks that typeName prints
 * types in source form and that annotations are found by qualified name. The fields below are read
 * back through javaName as the expected text. A projection maps to a wildcard: OUT gives "?
 * extends", IN gives "? super", and a null variance with a null type gives a bare "?".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ReflectionTest {
    static class Outer<T> {
        class Inner<U> {
        }

        static class Nested<V> {
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Marker {
    }

    // Java's own generic types, which the adapters must name alike.
    Map<String, ? extends Number> map;
    /**
     * Inner is not static, so its generic type carries the parameterized owner Outer<String>.
     */
    Outer<String>.Inner<Integer> inner;
    /**
     * Nested is static, so its owner is the raw Outer class.
     */
    Outer.Nested<Integer> nested;
    List<String>[] lists;
    List<? super Number> sinks;

    /**
     * The projections become the model's type arguments in the order given.
     */
    private static TypeModel model(Class cls, TypeProjection... arguments) {
        return new TypeModel(new ClassRef(cls), Arrays.asList(arguments));
    }

    private static TypeProjection invariant(TypeModel type) {
        return new TypeProjection(ProjectionVariance.INVARIANT, type);
    }

    /**
     * The expected text comes from the field's generic type, so it always matches the JVM's own
     * formatting.
     */
    private static String javaName(String field) throws Exception {
        return ReflectionTest.class.getDeclaredField(field).getGenericType().toString();
    }

    @Test
    public void turnsTypeModelsIntoJavaTypes() throws Exception {
        TypeModel string = model(String.class);
        TypeModel listOfString = model(List.class, invariant(string));
        assertEquals(javaName("map"), ScreenStyleHelper.toJavaType(
                model(Map.class, invariant(string), new TypeProjection(ProjectionVariance.OUT, model(Number.class))), true).toString());
        assertEquals(javaName("sinks"), ScreenStyleHelper.toJavaType(
                model(List.class, new TypeProjection(ProjectionVariance.IN, model(Number.class))), true).toString());
        // The arguments start with the class's own parameter, Integer for U, followed by the
        // owner's, String for T, which yields Outer<String>.Inner<Integer>.
        assertEquals(javaName("inner"), ScreenStyleHelper.toJavaType(
                model(Outer.Inner.class, invariant(model(Integer.class)), invariant(string)), true).toString());
        ParameterizedType nested = (ParameterizedType) ScreenStyleHelper.toJavaType(model(Outer.Nested.class, invariant(model(Integer.class))), true);
        assertEquals(javaName("nested"), nested.toString());
        // For a static nested class, the owner is the plain Outer class rather than a
        // parameterized type.
        assertEquals(Outer.class, nested.getOwnerType());
        // An array model takes its element type as its single argument, so List[] with
        // List<String> gives the generic array List<String>[].
        assertEquals(javaName("lists"), ScreenStyleHelper.toJavaType(model(List[].class, invariant(listOfString)), true).toString());
        // When the element is not generic, the result is a plain Class, not a generic array type.
        assertEquals(String[].class, ScreenStyleHelper.toJavaType(model(String[].class, invariant(string)), true));
        // An IN projection on an array element is dropped, which leaves the raw List[] class.
        assertEquals(List[].class, ScreenStyleHelper.toJavaType(model(List[].class, new TypeProjection(ProjectionVariance.IN, listOfString)), true));
        // The boolean selects boxing: true turns int into Integer, false keeps the primitive.
        assertEquals(Integer.class, ScreenStyleHelper.toJavaType(model(int.class), true));
        assertEquals(int.class, ScreenStyleHelper.toJavaType(model(int.class), false));
        assertEquals("T", ScreenStyleHelper.toJavaType(new TypeModel(new TypeParameterModel("T"), Collections.emptyList()), true).toString());
        // TypeProjection(null, null) is a star projection, printed as <?>.
        assertEquals("java.util.List<?>", ScreenStyleHelper.toJavaType(model(List.class, new TypeProjection(null, null)), true).toString());

        // A primitive array needs no argument; an object array with none or with two is rejected.
        assertEquals(int[].class, ScreenStyleHelper.toJavaType(model(int[].class), true));
        assertThrows(IllegalArgumentException.class, () -> ScreenStyleHelper.toJavaType(model(String[].class), true));
        assertThrows(IllegalArgumentException.class,
                () -> ScreenStyleHelper.toJavaType(model(String[].class, invariant(string), invariant(string)), true));
    }

    @Test
    public void namesTypes() {
        // Arrays are named as in source, with trailing brackets, rather than in the JVM's "[L...;"
        // form.
        assertEquals("java.lang.String[][]", ScreenStyleHelper.typeName(String[][].class));
        assertEquals("int[]", ScreenStyleHelper.typeName(int[].class));
        assertEquals("java.lang.String", ScreenStyleHelper.typeName(String.class));
        assertEquals("java.util.List<java.lang.String>", ScreenStyleHelper.typeName(
                ScreenStyleHelper.toJavaType(model(List.class, invariant(model(String.class))), true)));
    }

    @Marker
    @Deprecated
    @Test
    public void findsAndWrapsAnnotations() throws Exception {
        Annotation[] annotations = ReflectionTest.class.getMethod("findsAndWrapsAnnotations").getAnnotations();
        // A nested annotation is looked up by its dotted name, not by its binary name with '$'.
        ReflectAnnotation found = ScreenStyleHelper.findAnnotation(annotations, new QualifiedName("unnamed.ReflectionTest.Marker"));
        assertTrue(found.annotation instanceof Marker);
        assertTrue(ScreenStyleHelper.findAnnotation(annotations, new QualifiedName("java.lang.Deprecated")).annotation instanceof Deprecated);
        // An absent annotation or an empty array gives null rather than an exception.
        assertNull(ScreenStyleHelper.findAnnotation(annotations, new QualifiedName("java.lang.Override")));
        assertNull(ScreenStyleHelper.findAnnotation(new Annotation[0], new QualifiedName("unnamed.ReflectionTest.Marker")));

        // One wrapper is made per annotation, in the same order, and it holds the original
        // instance.
        List<ReflectAnnotation> wrapped = ScreenStyleHelper.wrapAnnotations(annotations);
        assertEquals(annotations.length, wrapped.size());
        assertEquals(annotations[1], wrapped.get(1).annotation);
    }
}
