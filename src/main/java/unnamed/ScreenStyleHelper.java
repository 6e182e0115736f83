/*
 * Static helpers for screen styling in a React Native screens setup, along with unrelated byte,
 * reflection, color and hashing utilities. The screen path starts at applyScreenOptions. For each
 * feature switched on by the three public static flags, it calls findScreenWithProperty, which
 * searches nested top screens, then the screen itself, then its ancestors, using isPropertySet.
 * The value found is then applied to the activity's orientation, its status bar or its navigation
 * bar. The stream helpers read, inflate, deflate and write little-endian integers. The reflection
 * helpers map type models to java.lang.reflect types and collect overrides behind indexed null
 * checks that throwNullParameterException turns into messages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.Window;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.UiThreadUtil;
import com.swmansion.rnscreens.ScreenFragment;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Subclasses must supply the abstract instance methods declared further down. None of the static
 * helpers in this class call them, so the static members work without any instance.
 */
abstract public class ScreenStyleHelper {
    /**
     * All three switches start false, so applyScreenOptions changes nothing until a caller sets
     * one of them. They are plain static fields with no synchronization.
     */
    public static boolean orientationEnabled;
    public static boolean statusBarEnabled;
    public static boolean navigationBarEnabled;

    /**
     * Masks the uiMode bits to the night field and compares it with UI_MODE_NIGHT_YES, so any
     * other night flags in uiMode do not affect the result.
     */
    public static final boolean isNightMode(Context context) {
        // Both "no" and "undefined" count as not night.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    // True when the first lastIndex + 1 characters (3 to 8 of them) are ASCII letters or digits.
    public static boolean isAlphanumeric(int lastIndex, String text) {
        // An index past the end of the text fails here, before any charAt call could throw. For
        // example, lastIndex 3 on "abc" returns false.
        if (lastIndex < text.length()) {
            int length = lastIndex + 1;
            // The length rule allows only lastIndex 2 through 7. For "ab1x", lastIndex 2 checks
            // 'a', 'b' and '1' and returns true, while lastIndex 1 gives length 2 and returns
            // false.
            if (length >= 3 && length <= 8) {
                for (int index = 0; index <= lastIndex; index++) {
                    char character = text.charAt(index);
                    // Only the three ASCII ranges pass, so accented letters, other Unicode digits,
                    // spaces and punctuation all return false.
                    if ((character < 'a' || character > 'z') && (character < 'A' || character > 'Z')
                            && (character < '0' || character > '9')) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static int withScaledAlpha(float factor, int background, int color) {
        // Scales only the alpha channel of color, keeps its RGB, and passes the result with
        // background to ColorMath.compositeColors. For example, alpha 255 with factor 0.5 becomes
        // Math.round(127.5) = 128, and factor 0 gives alpha 0.
        return ColorMath.compositeColors(ColorMath.setAlphaComponent(color, Math.round(Color.alpha(color) * factor)), background);
    }

    public static final void collectFlagKindLabels(EntrySink sink) {
        // Calling getClass dereferences the registry field, so a null there throws
        // NullPointerException before any label is collected.
        KindRegistry.flagKinds.getClass();
        EntryList entries = FlagKind.entries;
        // The list is presized from the entries, and labels are added in the iterator's order, one
        // per entry. Duplicate labels are kept.
        ArrayList labels = new ArrayList<>(CollectionSizes.sizeOrDefault(entries));
        IndexedIterator iterator = new IndexedIterator(0, entries);
        while (iterator.hasNext()) {
            labels.add(((FlagKind) iterator.next()).label);
        }
        // The sink gets the whole list in one call after the loop, never partial results.
        sink.accept(labels);
    }

    public static final void collectModeKindLabels(EntrySink sink) {
        // Same null check and collection pattern as collectFlagKindLabels, applied to the mode
        // kinds.
        KindRegistry.modeKinds.getClass();
        EntryList entries = ModeKind.entries;
        ArrayList labels = new ArrayList<>(CollectionSizes.sizeOrDefault(entries));
        IndexedIterator iterator = new IndexedIterator(0, entries);
        while (iterator.hasNext()) {
            labels.add(((ModeKind) iterator.next()).label);
        }
        sink.accept(labels);
    }

    /**
     * The activity may be null; the orientation branch checks for it here, and the status and
     * navigation bar helpers return early on null themselves. The status bar style is applied
     * before the hidden state on each call.
     */
    public static void applyScreenOptions(StyledScreen screen, Activity activity, ReactContext reactContext) {
        // With no screen setting an orientation, SCREEN_ORIENTATION_UNSPECIFIED is requested, which
        // releases any earlier lock.
        if (orientationEnabled && activity != null) {
            StyledScreen orientationScreen = findScreenWithProperty(screen, ScreenProperty.ORIENTATION);
            Integer screenOrientation;
            int orientation;
            // The orientation comes from the first screen found by the nested-first search, so a
            // child screen's setting wins over the current screen and its ancestors.
            if (orientationScreen != null && (screenOrientation = orientationScreen.getScreenOrientation()) != null) {
                orientation = screenOrientation;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
            activity.setRequestedOrientation(orientation);
        }
        if (statusBarEnabled) {
            applyStatusBarStyle(screen, activity, reactContext);
            applyStatusBarHidden(screen, activity);
        }
        if (navigationBarEnabled) {
            applyNavigationBarHidden(screen, activity);
        }
    }

    // Walks up from the view to the nearest gesture root and notifies it.
    public static final void forwardTouchDown(ViewGroup viewGroup, MotionEvent motionEvent) {
        // The walk starts at the view itself, so a view group that is a GestureRoot notifies
        // itself.
        View view = viewGroup;
        GestureRoot root;
        while (true) {
            if (view instanceof GestureRoot) {
                root = (GestureRoot) view;
                break;
            }
            ViewParent parent = view.getParent();
            if (parent == null) {
                root = null;
                break;
            }
            // Each parent is passed to Assertions.assertTrue before being cast to View. A parent
            // that is not a View fails that check and does not reach the cast.
            Assertions.assertTrue(parent instanceof View);
            view = (View) parent;
        }

        // If no GestureRoot is found up to the top of the hierarchy, the event is dropped with no
        // error.
        if (root != null) {
            // The root receives the original child view group, not the view where the walk
            // stopped.
            root.onChildTouchDown(viewGroup, motionEvent);
        }
    }

    /**
     * Mirrors forwardTouchDown with the same upward search; only the callback differs.
     */
    public static final void forwardTouchUp(ViewGroup viewGroup, MotionEvent motionEvent) {
        View view = viewGroup;
        GestureRoot root;
        while (true) {
            if (view instanceof GestureRoot) {
                root = (GestureRoot) view;
                break;
            }
            ViewParent parent = view.getParent();
            if (parent == null) {
                root = null;
                break;
            }
            Assertions.assertTrue(parent instanceof View);
            view = (View) parent;
        }

        if (root != null) {
            root.onChildTouchUp(viewGroup, motionEvent);
        }
    }

    public static RepeatMode parseImageRepeat(ReadableMap map, String key) {
        String value;
        // A missing key, a value of any type other than String, or a null string all give null, so
        // callers cannot tell "absent" apart from "invalid".
        if (!map.hasKey(key) || map.getType(key) != ReadableType.String || (value = map.getString(key)) == null) {
            return null;
        }

        // The match is exact and case-sensitive, so "Repeat" or "repeat-x" fall through to null.
        switch (value) {
            case "repeat":
                return RepeatMode.Repeat;
            case "no-repeat":
                return RepeatMode.NoRepeat;
            case "round":
                return RepeatMode.Round;
            case "space":
                return RepeatMode.Space;
        }

        return null;
    }

    /**
     * Asks for length bytes up front, but stream.read may return fewer. The loop keeps requesting
     * the remaining count at the current offset until the buffer is full. A length of 0 returns an
     * empty array without reading.
     */
    public static byte[] readFully(InputStream stream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int offset = 0;

        while (offset < length) {
            int read = stream.read(buffer, offset, length - offset);

            // A negative result means the stream ended early. The failure is reported through
            // Failures.fail, and null is returned only if that call comes back.
            if (read < 0) {
                Failures.fail(IntText.prefixed(length, "Not enough bytes to read: "));

                return null;
            }

            offset += read;
        }

        return buffer;
    }

    /**
     * The output buffer is sized to uncompressedSize, and each inflate call writes at the current
     * fill position into the space still free. The caller must pass the exact sizes for the entry.
     */
    public static byte[] inflateStream(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();

        try {
            byte[] output = new byte[uncompressedSize];
            byte[] input = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesInflated = 0;

            // The loop stops when the deflate stream ends, when a preset dictionary is needed, or
            // when all compressedSize bytes are counted. For compressedSize 5000, the reads ask
            // for 2048, 2048 and then 904 bytes.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                // Reads come in chunks of at most 2048 bytes, trimmed to the bytes still expected,
                // so that the bytes after the entry stay in the stream.
                int read = stream.read(input, 0, Math.min(input.length, compressedSize - totalBytesRead));
                if (read < 0) {
                    // End of stream before compressedSize bytes is reported with both counts in
                    // the message.
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }

                inflater.setInput(input, 0, read);
                try {
                    totalBytesInflated += inflater.inflate(output, totalBytesInflated, uncompressedSize - totalBytesInflated);
                    // Bytes that the inflater left over lie past the end of the deflated data.
                    totalBytesRead += read - inflater.getRemaining();
                } catch (DataFormatException exception) {
                    // Corrupt deflate data becomes an IllegalStateException that carries only the
                    // original message.
                    throw new IllegalStateException(exception.getMessage());
                }
            }

            // Finishing early leaves totalBytesRead short of compressedSize and fails here. A stop
            // on needsDictionary fails here or at the finished check below.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            // Only a finished inflater returns the buffer. Running out of input without reaching
            // the end of the deflate stream throws instead.
            if (inflater.finished()) {
                return output;
            }

            throw new IllegalStateException("Inflater did not finish");
        } finally {
            // end() frees the inflater's native memory on every path, including the exceptions
            // thrown above.
            inflater.end();
        }
    }

    /**
     * Byte i is added at bit position 8 * i, so the first byte is the least significant. For
     * example, bytes {0x34, 0x12} with byteCount 2 give 0x1234. Each byte is masked with 0xff, so
     * no sign extension occurs. This is only meaningful for byteCount up to 8.
     */
    public static long readLongLE(InputStream stream, int byteCount) throws IOException {
        // readFully does the short-read handling, so value is built only from a full buffer.
        byte[] bytes = readFully(stream, byteCount);
        long value = 0;
        for (int index = 0; index < byteCount; index++) {
            value += (long) (bytes[index] & 0xff) << index * 8;
        }

        return value;
    }

    /**
     * Inverse of readLongLE. It emits the low byteCount bytes, least significant first, and drops
     * higher bytes. For example, 0x1234 with count 2 writes {0x34, 0x12}.
     */
    public static void writeLongLE(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) ((value >> (index * 8)) & 0xffL);
        }
        // All bytes go out in one write call after the array is filled.
        stream.write(bytes);
    }

    /**
     * Writes only the low 16 bits. For example, 70000 (0x11170) becomes {0x70, 0x11}, and the top
     * bit is lost.
     */
    public static void writeShortLE(ByteArrayOutputStream stream, int value) throws IOException {
        writeLongLE(stream, value, 2);
    }

    public static byte[] deflate(byte[] data) throws IOException {
        // The deflater is passed in explicitly, so closing the stream finishes the output but does
        // not end the deflater; the finally block does that.
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Closing the stream at the end of the try block writes the final deflate block into
        // output before toByteArray runs. Reading output inside the block could return incomplete
        // data.
        try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(output, deflater)) {
            deflaterStream.write(data);
        } finally {
            deflater.end();
        }
        // Called after both the close and end() have run, so the array holds the complete
        // compressed data.
        return output.toByteArray();
    }

    // Arrays are named by their innermost component class followed by repeated "[]".
    public static final String typeName(Type type) {
        // Non-array classes use Class.getName, and any other Type, such as a parameterized type,
        // uses its toString.
        if (type instanceof Class) {
            Class cls = (Class) type;
            if (cls.isArray()) {
                // The element count of this generated sequence sets how many "[]" suffixes are
                // appended, and its last element supplies the base name.
                ValueSequence componentTypes = Sequences.generate(type, ComponentTypeStep.INSTANCE);
                StringBuilder builder = new StringBuilder();
                Iterator iterator = componentTypes.iterator();
                // An empty sequence throws NoSuchElementException with this message instead of
                // returning a name.
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Sequence is empty.");
                }
                // Iterates to the end so that last holds the final, innermost element.
                Object last = iterator.next();
                while (iterator.hasNext()) {
                    last = iterator.next();
                }
                return builder.append(((Class) last).getName()).append(Repeats.repeat("[]", Sequences.count(componentTypes))).toString();
            }
            return cls.getName();
        }
        return type.toString();
    }

    // A non-static inner class takes the trailing type arguments for its outer class.
    public static final ParameterizedTypeAdapter buildClassType(Class cls, List arguments) {
        // Type arguments are ordered with the class's own parameters first and the enclosing
        // classes' parameters after them.
        Class declaringClass = cls.getDeclaringClass();
        if (declaringClass == null) {
            // A top-level class uses every argument as its own and gets a null owner type.
            ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(arguments));
            Iterator iterator = arguments.iterator();

            while (iterator.hasNext()) {
                projections.add(toJavaTypeProjection((TypeProjection) iterator.next()));
            }

            return new ParameterizedTypeAdapter(cls, null, projections);
        }

        // A static nested class has no outer type arguments. It takes every argument as its own,
        // and its raw declaring class becomes the owner.
        if (Modifier.isStatic(cls.getModifiers())) {
            ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(arguments));
            Iterator iterator = arguments.iterator();

            while (iterator.hasNext()) {
                projections.add(toJavaTypeProjection((TypeProjection) iterator.next()));
            }

            return new ParameterizedTypeAdapter(cls, declaringClass, projections);
        }

        // For Outer<A>.Inner<B> with arguments [B, A], Inner has one parameter. It keeps [B], and
        // the recursive call builds the Outer owner from [A].
        int length = cls.getTypeParameters().length;
        ParameterizedTypeAdapter ownerType = buildClassType(declaringClass, arguments.subList(length, arguments.size()));
        Iterable ownArguments = arguments.subList(0, length);
        ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(ownArguments));

        for (TypeProjection projection : (Iterable<TypeProjection>) ownArguments) {
            projections.add(toJavaTypeProjection(projection));
        }

        return new ParameterizedTypeAdapter(cls, ownerType, projections);
    }

    /**
     * The useObjectClass flag chooses between ClassBridges.toObjectClass and toJavaClass for class
     * classifiers. Type-argument conversion passes true.
     */
    public static final Type toJavaType(TypeModel type, boolean useObjectClass) {
        TypeClassifier classifier = type.getClassifier();
        if (classifier instanceof TypeParameterModel) {
            // A type parameter classifier becomes a type variable adapter and ignores any
            // arguments.
            return new TypeVariableAdapter((TypeParameterModel) classifier);
        }
        if (classifier instanceof ClassRef) {
            ClassRef classRef = (ClassRef) classifier;
            Class cls = useObjectClass ? ClassBridges.toObjectClass(classRef) : ClassBridges.toJavaClass(classRef);
            Type javaType = cls;

            List arguments = type.getArguments();
            // A non-array class with no arguments returns the raw Class unchanged.
            if (!arguments.isEmpty() || cls.isArray()) {
                if (!cls.isArray()) {
                    return buildClassType(cls, arguments);
                }
                // Arrays of a primitive component skip the argument check and return the plain
                // array class.
                if (!cls.getComponentType().isPrimitive()) {
                    // An object array needs exactly one type argument. Zero or several arguments
                    // make singleOrNull return null and go to failArgument.
                    TypeProjection projection = (TypeProjection) ListOps.singleOrNull(arguments);
                    if (projection == null) {
                        Failures.failArgument("kotlin.Array must have exactly one type argument: ", type);
                        return null;
                    }
                    ProjectionVariance variance = projection.variance;
                    TypeModel elementType = projection.type;
                    int branch;
                    // A null variance, which is a star projection, gives branch -1 and keeps the
                    // plain array class, as branch 1 does.
                    if (variance == null) {
                        branch = -1;
                    } else {
                        branch = VarianceMappings.ORDINAL_CASES[variance.ordinal()];
                    }
                    // Only projected element types can turn the array into a generic array type.
                    if (branch != -1 && branch != 1) {
                        if (branch != 2 && branch != 3) {
                            WhenBranches.noMatch();
                            return null;
                        }
                        // The element is converted with useObjectClass false. If the result is
                        // already a Class, the plain array class is kept; otherwise a generic
                        // array type wraps it.
                        Type elementJavaType = toJavaType(elementType, false);
                        if (!(elementJavaType instanceof Class)) {
                            javaType = new ArrayTypeAdapter(elementJavaType);
                        }
                    }
                }
            }
            return javaType;
        }

        Failures.failUnsupported("Unsupported type classifier: ", type);
        return null;
    }

    // Ordinal 1 gives a lower bound, ordinal 2 an upper bound.
    public static final Type toJavaTypeProjection(TypeProjection projection) {
        // A null variance is the star projection and maps to the shared WildcardAdapter.STAR.
        ProjectionVariance variance = projection.variance;
        if (variance == null) {
            return WildcardAdapter.STAR;
        }

        TypeModel type = projection.type;

        // Ordinal 0 is invariant and returns the argument's own type with no wildcard. Every
        // branch converts with useObjectClass true.
        switch (variance.ordinal()) {
            case 0:
                return toJavaType(type, true);
            case 1:
                return new WildcardAdapter(null, toJavaType(type, true));
            case 2:
                return new WildcardAdapter(toJavaType(type, true), null);
        }

        // Any ordinal above 2 reaches WhenBranches.noMatch; null is returned only if that call
        // comes back.
        WhenBranches.noMatch();
        return null;
    }

    /**
     * Scans in array order and wraps the first annotation whose class resolves to the given
     * qualified name. An empty array or no match gives null.
     */
    public static final ReflectAnnotation findAnnotation(Annotation[] annotations, QualifiedName name) {
        Annotation found;
        int length = annotations.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                found = null;

                break;
            }

            found = annotations[index];
            // Each annotation is mapped to its class, then its class id, then a qualified name,
            // which is compared with Equality.areEqual.
            if (Equality.areEqual(ClassIdResolver.classIdOf(ClassBridges.toJavaClass(ClassBridges.annotationRef(found))).asQualifiedName(), name)) {
                break;
            }

            index++;
        }

        if (found != null) {
            return new ReflectAnnotation(found);
        }
        return null;
    }

    /**
     * Search order: the deepest nested top screen that sets the property, then the screen itself,
     * then its enclosing screens from nearest outward. The first hit wins.
     */
    public static StyledScreen findScreenWithProperty(StyledScreen screen, ScreenProperty property) {
        StyledScreen result = findTopScreenWithProperty(screen, property);
        if (result != null) {
            return result;
        }

        if (isPropertySet(screen, property)) {
            return screen;
        }

        // The ancestor walk starts at the screen's container, not the screen, and checks only
        // parents that are StyledScreen instances. Other views in the chain are passed over.
        for (ViewParent parent = screen.getContainer(); parent != null; parent = parent.getParent()) {
            if (parent instanceof StyledScreen && isPropertySet((StyledScreen) parent, property)) {
                return (StyledScreen) parent;
            }
        }
        return null;
    }

    /**
     * A null screen or one without a fragment wrapper returns null. This also ends the recursion.
     */
    public static StyledScreen findTopScreenWithProperty(StyledScreen screen, ScreenProperty property) {
        if (screen != null) {
            FragmentWrapper fragmentWrapper = screen.getFragmentWrapper();
            if (fragmentWrapper != null) {
                // The wrapper must be a ScreenFragment, or the cast throws ClassCastException.
                // Hosts are visited in the order the fragment's e0 collection gives.
                for (ScreenHost host : ((ScreenFragment) fragmentWrapper).e0) {
                    StyledScreen topScreen = host.getTopScreen();
                    // Recurses into each host's top screen first, so deeper screens take
                    // precedence over the top screen itself. A host with a null top screen is
                    // passed over safely.
                    StyledScreen nestedScreen = findTopScreenWithProperty(topScreen, property);
                    if (nestedScreen != null) {
                        return nestedScreen;
                    }
                    if (topScreen != null && isPropertySet(topScreen, property)) {
                        return topScreen;
                    }
                }
            }
        }
        return null;
    }

    public static boolean isPropertySet(StyledScreen screen, ScreenProperty property) {
        // Tests one nullable field per property ordinal; null means "not set". Ordinals outside 0
        // to 4 go to noMatch.
        switch (property.ordinal()) {
            case 0:
                return (screen.getScreenOrientation() != null);
            case 1:
                return (screen.getStatusBarStyle() != null);
            case 2:
                return (screen.statusBarHidden != null);
            case 3:
                return (screen.statusBarAnimated != null);
            case 4:
                return (screen.navigationBarHidden != null);
        }
        WhenBranches.noMatch();
        return false;
    }

    public static void applyStatusBarHidden(StyledScreen screen, Activity activity) {
        if (activity == null) return;
        StyledScreen hiddenScreen = findScreenWithProperty(screen, ScreenProperty.HIDDEN);
        // When no screen sets the flag, or the found value is null, the bar is shown, because
        // hidden stays false.
        boolean hidden = false;

        if (hiddenScreen != null) {
            Boolean screenHidden = hiddenScreen.statusBarHidden;

            if (screenHidden != null) {
                hidden = screenHidden;
            }
        }

        Window window = activity.getWindow();
        // The insets handle is built on the calling thread, and the visibility change runs through
        // UiThreadUtil.runOnUiThread.
        InsetsControllerHandle controller = new InsetsControllerHandle(window, window.getDecorView());

        UiThreadUtil.runOnUiThread(new FlagRunnable(hidden, controller, 3));
    }

    public static void applyNavigationBarHidden(StyledScreen screen, Activity activity) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        // Uses the same nested-first search as the status bar, defaulting to visible when nothing
        // sets navigationBarHidden.
        StyledScreen hiddenScreen = findScreenWithProperty(screen, ScreenProperty.NAVIGATION_BAR_HIDDEN);
        boolean hidden = false;

        if (hiddenScreen != null) {
            Boolean screenHidden = hiddenScreen.navigationBarHidden;

            if (screenHidden != null) {
                hidden = screenHidden;
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;

        if (hidden) {
            View decorView = window.getDecorView();
            InsetsControllerHandle handle = new InsetsControllerHandle(decorView);
            InsetsControllerImpl controller;

            // Picks the controller for the running API level: 35 and up, 30 and up, 26 and up,
            // then the legacy version for anything older.
            if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new InsetsControllerApi35(window, handle);
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                controller = new InsetsControllerApi30(window, handle);
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                controller = new InsetsControllerApi26(window, handle);
            } else {
                controller = new InsetsControllerLegacy(window, handle);
            }

            controller.hide(2);
            // Transient behavior is applied after hiding, on the same controller instance.
            controller.applyTransientBehavior();

            return;
        }

        View decorView = window.getDecorView();
        InsetsControllerHandle handle = new InsetsControllerHandle(decorView);

        (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsControllerApi35(window, handle) : sdkInt >= Build.VERSION_CODES.R ? new InsetsControllerApi30(window, handle) : sdkInt >= Build.VERSION_CODES.O ? new InsetsControllerApi26(window, handle) : new InsetsControllerLegacy(window, handle)).show(2);
    }

    public static void applyStatusBarStyle(StyledScreen screen, Activity activity, ReactContext reactContext) {
        String statusBarStyle;
        // Both activity and reactContext must be non-null; reactContext is only checked and not
        // otherwise used.
        if (activity == null || reactContext == null) return;

        StyledScreen styleScreen = findScreenWithProperty(screen, ScreenProperty.STYLE);
        // If no screen sets a style, "light" is used.
        if (styleScreen == null || (statusBarStyle = styleScreen.getStatusBarStyle()) == null) {
            statusBarStyle = "light";
        }

        // The style string is applied to the activity inside a runnable on the UI thread.
        UiThreadUtil.runOnUiThread(new ActivityStyleRunnable(activity, statusBarStyle, 0));
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 30 and above use the DecorFitsApi helpers; older versions fall back to system UI
        // visibility flags.
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            DecorFitsApi.setDecorFitsApi35(window, decorFits);
            return;
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            DecorFitsApi.setDecorFitsApi30(window, decorFits);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Only the three layout flags change; all other visibility bits are kept. decorFits true
        // clears them, and false sets them so content can draw behind the system bars.
        decorView.setSystemUiVisibility(decorFits ? systemUiVisibility & ~layoutFlags : systemUiVisibility | layoutFlags);
    }

    public static final NamedMarker removedTaskSentinel = new NamedMarker("REMOVED_TASK", 2);
    public static final NamedMarker closedEmptySentinel = new NamedMarker("CLOSED_EMPTY", 2);
    public static final NamedMarker resolutionAnchorSentinel = new NamedMarker("ResolutionAnchorProvider", 1);

    /**
     * Abstract hooks that subclasses must implement; nothing in this class calls them.
     */
    public abstract Rect getContentBounds();

    public abstract int getMarginOffset(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getMode();

    public abstract boolean canHandle(AsyncResult future, ListenerNode listener);

    public abstract boolean canHandleWithArgs(AsyncResult future, Object expected, Object update);

    public abstract boolean canReplace(AsyncResult target, WaitNode existing, WaitNode incoming);

    public abstract ViewPropertyAnimator createAlphaAnimator(View target, int duration);

    public abstract void onPairAdded(WaitNode waiter, WaitNode next);

    public abstract void onPairThread(WaitNode waiter, Thread thread);

    public static int resolveColor(Context context, int colorAttr, int defValue) {
        Integer resolvedColor = null;
        // A null TypedValue, meaning the attribute did not resolve, returns defValue.
        TypedValue typedValue = AttrResolver.resolve(context, colorAttr);

        if (typedValue != null) {
            int resourceId = typedValue.resourceId;

            // A non-zero resourceId means the attribute points to a color resource, which is
            // looked up through the context. Otherwise typedValue.data is taken as the color.
            if (resourceId != 0) {
                resolvedColor = context.getColor(resourceId);
            } else {
                resolvedColor = typedValue.data;
            }
        }

        if (resolvedColor != null) {
            return resolvedColor.intValue();
        }

        return defValue;
    }

    public static int resolveColorOrThrow(View view, int attr) {
        Context context = view.getContext();
        // Unlike resolveColor, this has no default. The view class's canonical name is passed
        // along with the attribute to resolveOrThrow.
        TypedValue typedValue = AttrResolver.resolveOrThrow(attr, context, view.getClass().getCanonicalName());
        int resourceId = typedValue.resourceId;

        if (resourceId != 0) {
            return context.getColor(resourceId);
        }
        return typedValue.data;
    }

    public static Color createColorFromFloats(float red, float green, float blue, float alpha) {
        // API 26 and above build a platform Color with alpha. The older path clamps each component
        // with FloatClamp.clampUnit and passes only red, green and blue to CompatColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Color.valueOf(red, green, blue, alpha);
        }

        float clampedRed = FloatClamp.clampUnit(red);
        float clampedGreen = FloatClamp.clampUnit(green);
        float clampedBlue = FloatClamp.clampUnit(blue);

        return new CompatColor(clampedRed, clampedGreen, clampedBlue);
    }

    public static Color colorFromInt(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Color.valueOf(color);
        }

        // Each channel is scaled to 0..1 by dividing by 255. For example, red 128 gives about
        // 0.502. Alpha is not passed on this path.
        return new CompatColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f);
    }

    public static final void collectOptionKindLabels(EntrySink sink) {
        // Same null check and label collection as the flag and mode versions, for option kinds.
        KindRegistry.optionKinds.getClass();
        EntryList entries = OptionKind.entries;
        ArrayList labels = new ArrayList<>(CollectionSizes.sizeOrDefault(entries));
        IndexedIterator iterator = new IndexedIterator(0, entries);

        while (iterator.hasNext()) {
            labels.add(((OptionKind) iterator.next()).label);
        }
        sink.accept(labels);
    }

    public static void throwNullParameterException(int index) {
        // Index 18 is the only return-value case. It uses the two-argument message and throws
        // IllegalStateException; every other index names a parameter and throws
        // IllegalArgumentException.
        String format = index != 18 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[index != 18 ? 3 : 2];
        // Indices come in groups of six. 0 to 5 are the non-static wrapper, 6 to 11 the static
        // one, 12 to 17 collectOverrides, and 19 to 20 getAnnotationParameterByName. Within each
        // group, the position selects the parameter, and unlisted indices such as 0 and 6 fall to
        // "name".
        switch (index) {
            case 1:
            case 7:
            case 13:
                args[0] = "membersFromSupertypes";
                break;
            case 2:
            case 8:
            case 14:
                args[0] = "membersFromCurrent";
                break;
            case 3:
            case 9:
            case 15:
                args[0] = "classDescriptor";
                break;
            case 4:
            case 10:
            case 16:
                args[0] = "errorReporter";
                break;
            case 5:
            case 11:
            case 17:
                args[0] = "overridingUtil";
                break;
            case 18:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
                break;
            case 20:
                args[0] = "annotationClass";
                break;
            default:
                args[0] = "name";
                break;
        }
        if (index != 18) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        } else {
            args[1] = "resolveOverrides";
        }
        // For example, index 7 gives "membersFromSupertypes" with
        // "resolveOverridesForStaticMembers", and index 0 reaches both defaults, giving "name"
        // with "resolveOverridesForNonStaticMembers".
        switch (index) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                args[2] = "resolveOverridesForStaticMembers";
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                args[2] = "resolveOverrides";
                break;
            case 18:
                break;
            case 19:
            case 20:
                args[2] = "getAnnotationParameterByName";
                break;
            default:
                args[2] = "resolveOverridesForNonStaticMembers";
                break;
        }
        String message = String.format(format, args);
        // The method ends in a throw on every path, so callers follow it with "throw null" only to
        // satisfy flow analysis.
        throw index != 18 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * On a false condition, control passes to Errors.argumentError with the message.
     */
    public static void checkArgument(String message, boolean condition) {
        if (condition) {
            return;
        }
        Errors.argumentError(message);
    }

    /**
     * Zero passes; only negative values go to Failures.failNegative.
     */
    public static void checkNonNegative(int value) {
        if (value >= 0) {
            return;
        }
        Failures.failNegative();
    }

    public static void checkNotNullWithMessage(String message, Object value) {
        if (value != null) {
            return;
        }
        Errors.nullError(message);
    }

    public static final void requireBooleanFlag(FlagField flag) {
        // Only a one-bit flag whose value is 1 passes; any other width or value goes to
        // requirementError with the flag in the message.
        if (flag.bitWidth == 1 && flag.value == 1) {
            return;
        }
        Errors.requirementError(Concat.wrap("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ", flag,
                " was passed"));
    }

    /**
     * Checks name, classDescriptor, errorReporter and overridingUtil with indices 0, 3, 4 and 5.
     * The two member collections pass through unchecked here, and collectOverrides checks
     * membersFromSupertypes again.
     */
    public static LinkedHashSet collectNonStaticOverrides(ProblemReporter errorReporter, ClassModel classDescriptor, DeclarationName name, OverrideResolver overridingUtil, AbstractCollection membersFromSupertypes, Collection membersFromCurrent) {
        if (name == null) {
            throwNullParameterException(0);
            throw null;
        }

        if (classDescriptor == null) {
            throwNullParameterException(3);
            throw null;
        }

        if (errorReporter == null) {
            throwNullParameterException(4);
            throw null;
        }

        if (overridingUtil == null) {
            throwNullParameterException(5);
            throw null;
        }

        return collectOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false);
    }

    /**
     * Parameter order differs from the non-static wrapper: here the fifth argument is
     * membersFromCurrent and the sixth is membersFromSupertypes, so callers must not swap them.
     */
    public static LinkedHashSet collectStaticOverrides(ProblemReporter errorReporter, ClassModel classDescriptor, DeclarationName name, OverrideResolver overridingUtil, AbstractCollection membersFromCurrent, Collection membersFromSupertypes) {
        if (name == null) {
            throwNullParameterException(6);
            throw null;
        }

        if (membersFromSupertypes == null) {
            throwNullParameterException(7);
            throw null;
        }

        if (classDescriptor == null) {
            throwNullParameterException(9);
            throw null;
        }

        if (errorReporter == null) {
            throwNullParameterException(10);
            throw null;
        }

        if (overridingUtil == null) {
            throwNullParameterException(11);
            throw null;
        }

        // Passes the collections in collectOverrides' order, with forStaticMembers true.
        return collectOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true);
    }

    /**
     * membersFromCurrent has no null check here; the other references are checked with indices 12,
     * 13, 15, 16 and 17.
     */
    public static LinkedHashSet collectOverrides(DeclarationName name, Collection membersFromSupertypes, Collection membersFromCurrent, ClassModel classDescriptor, ProblemReporter errorReporter, OverrideResolver overridingUtil, boolean forStaticMembers) {
        if (name == null) {
            throwNullParameterException(12);
            throw null;
        }

        if (membersFromSupertypes == null) {
            throwNullParameterException(13);
            throw null;
        }

        if (classDescriptor == null) {
            throwNullParameterException(15);
            throw null;
        }

        if (errorReporter == null) {
            throwNullParameterException(16);
            throw null;
        }

        if (overridingUtil == null) {
            throwNullParameterException(17);
            throw null;
        }

        // A LinkedHashSet keeps insertion order and drops duplicates. It is handed to the
        // strategy, and whatever the strategy adds during resolveOverrides is returned.
        LinkedHashSet overrides = new LinkedHashSet<>();

        overridingUtil.resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, new CollectingOverrideStrategy(errorReporter, overrides, forStaticMembers));

        return overrides;
    }

    public static ValueParameterModel getAnnotationParameterByName(DeclarationName name, ClassModel annotationClass) {
        if (name == null) {
            throwNullParameterException(19);
            throw null;
        }
        if (annotationClass == null) {
            throwNullParameterException(20);
            throw null;
        }
        Collection<ConstructorModel> constructors = annotationClass.getConstructors();
        // Only a class with exactly one constructor is searched; none or several give null.
        if (constructors.size() != 1) {
            return null;
        }
        // Returns the first value parameter whose name equals the given name, or null if none
        // matches.
        for (ValueParameterModel parameter : constructors.iterator().next().getValueParameters()) {
            if (parameter.getName().equals(name)) {
                return parameter;
            }
        }
        return null;
    }

    /**
     * The result has one wrapper per annotation in input order; an empty array gives an empty
     * list.
     */
    public static final ArrayList wrapAnnotations(Annotation[] annotations) {
        ArrayList wrapped = new ArrayList<>(annotations.length);
        for (Annotation annotation : annotations) {
            wrapped.add(new ReflectAnnotation(annotation));
        }
        return wrapped;
    }

    /**
     * The 20-byte SHA-1 digest always encodes to 27 URL-safe characters with no trailing "=" or
     * newline.
     */
    public static String sha1Base64(HashableKey key) {
        // The key string is encoded as UTF-8 before hashing, so equal strings always give equal
        // hashes.
        byte[] bytes = key.getKeyString().getBytes(StandardCharsets.UTF_8);

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(bytes, 0, bytes.length);

            return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        } catch (NoSuchAlgorithmException ex) {
            // A missing SHA-1 provider goes to Errors.rethrow; null is returned only if that call
            // comes back.
            Errors.rethrow(ex);
            return null;
        }
    }

    public static final ArrayList collectHashKeys(HashableKey key) {
        // A composite key yields one hash per sub-key, in list order. Sub-keys are always hashed,
        // whatever their useRawKey says, and an empty composite gives an empty list.
        if (key instanceof CompositeKey) {
            ArrayList<HashableKey> keys = ((CompositeKey) key).keys;
            ArrayList hashes = new ArrayList<>(keys.size());
            int size = keys.size();

            for (int index = 0; index < size; index++) {
                hashes.add(sha1Base64(keys.get(index)));
            }

            return hashes;
        }

        ArrayList hashes = new ArrayList<>(1);
        // A single key gives a one-element list holding either the raw key string or its hash.
        hashes.add(key.useRawKey() ? key.getKeyString() : sha1Base64(key));

        return hashes;
    }

    // Converts sRGB to CIE XYZ and treats a luminance (Y) above 0.5 as light.
    public static boolean isColorLight(int color) {
        boolean light = false;
        // Only the int 0, fully transparent black, is short-cut. For other colors alpha is
        // ignored, so a transparent white still counts as light.
        if (color == 0) {
            return false;
        }

        // The three-element scratch array is cached per thread and reused across calls, so
        // concurrent callers do not share it.
        ThreadLocal<double[]> threadLocal = ColorMath.tempArray;
        double[] xyz = threadLocal.get();
        if (xyz == null) {
            xyz = new double[3];
            threadLocal.set(xyz);
        }

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        if (xyz.length != 3) {
            Errors.argumentError("outXyz must have a length of 3.");
            return false;
        }

        double redRatio = red / 255.0d;

        // Each channel is linearized from sRGB: values below 0.04045 use the linear segment, and
        // the rest use the 2.4 power curve.
        double redLinear = redRatio < 0.04045d ? redRatio / 12.92d : Math.pow((redRatio + 0.055d) / 1.055d, 2.4d);

        double greenRatio = green / 255.0d;

        double greenLinear = greenRatio < 0.04045d ? greenRatio / 12.92d : Math.pow((greenRatio + 0.055d) / 1.055d, 2.4d);

        double blueRatio = blue / 255.0d;

        double blueLinear = blueRatio < 0.04045d ? blueRatio / 12.92d : Math.pow((blueRatio + 0.055d) / 1.055d, 2.4d);
        xyz[0] = ((blueLinear * 0.1805d) + ((greenLinear * 0.3576d) + (redLinear * 0.4124d))) * 100.0d;

        // Only this Y value decides the result; the X and Z values written to the scratch array
        // are not read. For white, all channels are linear 1, so Y = 100 and the color is light.
        double luminance = ((blueLinear * 0.0722d) + ((greenLinear * 0.7152d) + (redLinear * 0.2126d))) * 100.0d;
        xyz[1] = luminance;
        xyz[2] = ((blueLinear * 0.9505d) + ((greenLinear * 0.1192d) + (redLinear * 0.0193d))) * 100.0d;

        // Mid gray 128 has ratio 0.502 and linear value about 0.216, so Y / 100 is 0.216 and it is
        // dark. Pure green gives 0.7152 and counts as light.
        if (luminance / 100.0d > 0.5d) {
            light = true;
        }

        return light;
    }
}
