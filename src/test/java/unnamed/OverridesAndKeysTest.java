/*
 * Tests ScreenStyleHelper's override collection, annotation parameter lookup and cache-key hashing
 * against small lambda models. The resolver records the reporter and static flag it receives into
 * seen, then reports every member, supertypes first. The tests check both the collected members
 * and the order of those records across calls. assertNullNamed checks the null-argument messages,
 * and the hashing test compares results to fixed expected strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class OverridesAndKeysTest {
    private final DeclarationName name = new DeclarationName("value");
    private final ProblemReporter reporter = new ProblemReporter() {
    };
    /**
     * A class with no constructors, written as a method reference because ClassModel has a single
     * method.
     */
    private final ClassModel owner = Collections::emptyList;
    /**
     * Shared by the three collect calls in one test, so their records pile up in call order.
     */
    private final List<Object> seen = new ArrayList<>();
    // Reports the supertypes' members and then the current ones as overrides.
    private final OverrideResolver resolver = (name, fromSupertypes, fromCurrent, classModel, strategy) -> {
        // Each call records two entries, so three calls give six.
        seen.addAll(Arrays.asList(strategy.reporter, strategy.forStaticMembers));
        for (Object member : fromSupertypes) {
            strategy.addOverride(member);
        }
        for (Object member : fromCurrent) {
            strategy.addOverride(member);
        }
    };

    /**
     * Builds a HashableKey with fixed text and a fixed raw flag.
     */
    private static HashableKey key(String text, boolean raw) {
        return new HashableKey() {
            public String getKeyString() {
                return text;
            }

            public boolean useRawKey() {
                return raw;
            }
        };
    }

    private static void assertNullNamed(String parameter, String method, Runnable call) {
        // The exception must be IllegalArgumentException, with a message naming the parameter in
        // single quotes and the method followed by " must not be null".
        String message = assertThrows(IllegalArgumentException.class, call::run).getMessage();
        assertTrue(message, message.contains("'" + parameter + "'") && message.contains("." + method + " must not be null"));
    }

    @Test
    public void collectsWhatTheResolverReports() {
        ArrayList<String> supertypes = new ArrayList<>(Arrays.asList("fromSupertype"));
        List<String> current = Arrays.asList("fromCurrent");
        // Supertype members come first because the resolver reports them first and the collecting
        // set keeps insertion order.
        assertEquals(Arrays.asList("fromSupertype", "fromCurrent"),
                new ArrayList<>(ScreenStyleHelper.collectNonStaticOverrides(reporter, owner, name, resolver, supertypes, current)));
        // The member lists go in the other way round here, yet the same order results, because
        // this helper's last argument is the supertype list.
        assertEquals(Arrays.asList("fromSupertype", "fromCurrent"),
                new ArrayList<>(ScreenStyleHelper.collectStaticOverrides(reporter, owner, name, resolver, new ArrayList<>(current), supertypes)));
        assertEquals(Arrays.asList("fromSupertype", "fromCurrent"),
                new ArrayList<>(ScreenStyleHelper.collectOverrides(name, supertypes, current, owner, reporter, resolver, false)));
        // The expected pairs show the static flag as false, true, then the false passed as
        // collectOverrides' last argument.
        assertEquals(Arrays.asList(reporter, false, reporter, true, reporter, false), seen);

        // The expected method names in these messages differ from the helpers' own names, so they
        // must match exactly.
        assertNullNamed("name", "resolveOverridesForNonStaticMembers",
                () -> ScreenStyleHelper.collectNonStaticOverrides(reporter, owner, null, resolver, supertypes, current));
        // A null last argument is reported as membersFromSupertypes, which confirms the argument
        // order used above.
        assertNullNamed("membersFromSupertypes", "resolveOverridesForStaticMembers",
                () -> ScreenStyleHelper.collectStaticOverrides(reporter, owner, name, resolver, supertypes, null));
        assertNullNamed("classDescriptor", "resolveOverrides",
                () -> ScreenStyleHelper.collectOverrides(name, supertypes, current, null, reporter, resolver, false));
        assertNullNamed("annotationClass", "getAnnotationParameterByName",
                () -> ScreenStyleHelper.getAnnotationParameterByName(name, null));
    }

    @Test
    public void findsAnAnnotationParameterOfTheOnlyConstructor() {
        ValueParameterModel other = () -> new DeclarationName("other");
        ValueParameterModel value = () -> new DeclarationName("value");
        ConstructorModel constructor = () -> Arrays.asList(other, value);
        ConstructorModel without = () -> Arrays.asList(other);
        // Matching goes by DeclarationName equality, so a separate "value" instance finds the
        // parameter.
        assertSame(value, ScreenStyleHelper.getAnnotationParameterByName(name, () -> Arrays.asList(constructor)));
        // With no parameter of that name the result is null.
        assertNull(ScreenStyleHelper.getAnnotationParameterByName(name, () -> Arrays.asList(without)));
        Collection<ConstructorModel> two = Arrays.asList(constructor, constructor);
        // Two constructors give null even though both have the parameter, so only a sole
        // constructor is searched.
        assertNull(ScreenStyleHelper.getAnnotationParameterByName(name, () -> two));
    }

    @Test
    public void hashesCacheKeys() {
        // The expected hashes are fixed strings, so any change to the hashing or its text encoding
        // fails these checks.
        assertEquals("qZk-NkcGgWq6PiVxeFDCbJzQ2J0", ScreenStyleHelper.sha1Base64(key("abc", false)));
        HashableKey raw = key("raw-key", true);
        HashableKey hashed = key("hashed-key", false);
        // A raw key yields its own text, unhashed, as the only entry.
        assertEquals(Arrays.asList("raw-key"), ScreenStyleHelper.collectHashKeys(raw));
        assertEquals(Arrays.asList("B_N6XNdU6p2VCOUgcqrp-zTiJ2g"), ScreenStyleHelper.collectHashKeys(hashed));
        // The composite yields two entries: a value of its own first, then the same value the
        // hashed part gives alone; the raw part's text does not appear.
        assertEquals(Arrays.asList("1oGNpxf7KAfOhVe3DZyC4-_71SM", "B_N6XNdU6p2VCOUgcqrp-zTiJ2g"),
                ScreenStyleHelper.collectHashKeys(new CompositeKey(new ArrayList<>(Arrays.asList(raw, hashed)))));
    }
}
