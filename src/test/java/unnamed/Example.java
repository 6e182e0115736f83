/*
 * Runs without a device and prints the results of ScreenStyleHelper's color, compression,
 * type-name, cache-key and repeat-parsing helpers. It needs the React Native JavaOnlyMap class on
 * the classpath for the last call.
 */
package unnamed;

import com.facebook.react.bridge.JavaOnlyMap;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Calls a few of the helpers that need no Activity and prints what they return.
public class Example {
    public static void main(String[] args) throws Exception {
        System.out.println("isColorLight(0xFFFFFF00) = " + ScreenStyleHelper.isColorLight(0xFFFFFF00));
        System.out.println("withScaledAlpha(0.5, white, 0x80FF0000) = "
                + Integer.toHexString(ScreenStyleHelper.withScaledAlpha(0.5f, 0xFFFFFFFF, 0x80FF0000)));

        // Repetitive text gives the compressor something to shrink, so the two printed lengths
        // differ.
        byte[] text = "screen options, screen options, screen options".getBytes(StandardCharsets.UTF_8);
        byte[] compressed = ScreenStyleHelper.deflate(text);
        // The compressed bytes go through a real temporary file so that inflation reads from a
        // FileInputStream; deleteOnExit removes the file when the JVM exits.
        File file = File.createTempFile("entry", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), compressed);
        try (FileInputStream stream = new FileInputStream(file)) {
            // Both the compressed length and the expected inflated length are passed in, and
            // printing the decoded string shows the round trip.
            byte[] inflated = ScreenStyleHelper.inflateStream(stream, compressed.length, text.length);
            System.out.println(text.length + " bytes deflated to " + compressed.length + ", inflated back: "
                    + new String(inflated, StandardCharsets.UTF_8));
        }

        System.out.println("typeName(String[][].class) = " + ScreenStyleHelper.typeName(String[][].class));
        // A key whose useRawKey is false, so its string is not used as it stands.
        HashableKey key = new HashableKey() {
            public String getKeyString() {
                return "https://example.invalid/image.png";
            }

            public boolean useRawKey() {
                return false;
            }
        };
        System.out.println("collectHashKeys(key) = " + ScreenStyleHelper.collectHashKeys(key));
        // The map holds a single entry under the same key name that is passed in.
        System.out.println("parseImageRepeat({resizeRepeat: \"round\"}) = "
                + ScreenStyleHelper.parseImageRepeat(JavaOnlyMap.of("resizeRepeat", "round"), "resizeRepeat"));
    }
}
