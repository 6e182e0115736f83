/*
 * Checks the byte helpers used for zip data: inflating a deflated entry from a stream that goes on
 * past it, and reading and writing little-endian numbers and exact byte counts.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ZipBytesTest {
    @Test
    public void inflatesAnEntryThatMoreBytesFollow() throws Exception {
        StringBuilder text = new StringBuilder();
        // Builds at least 6000 bytes of varied lines so that the compressed entry is not trivially
        // short.
        for (int line = 0; text.length() < 6000; line++) {
            text.append("line ").append(line * 7919 % 1000).append(" of the entry\n");
        }
        byte[] plain = text.toString().getBytes(StandardCharsets.UTF_8);
        byte[] compressed = ScreenStyleHelper.deflate(plain);
        File file = File.createTempFile("entry", ".zip");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(compressed);
            // The 100 trailing bytes stand for the data that follows the entry; the available()
            // check after inflating shows that exactly compressed.length bytes were consumed.
            out.write(new byte[100]);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            assertArrayEquals(plain, ScreenStyleHelper.inflateStream(in, compressed.length, plain.length));
            assertEquals(100, in.available());
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // Claiming one more compressed byte than the deflate stream holds throws, even though
            // the file has bytes to spare.
            assertThrows(IllegalStateException.class, () -> ScreenStyleHelper.inflateStream(in, compressed.length + 1, plain.length));
        }
    }

    @Test
    public void readsAndWritesLittleEndianNumbers() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The low n bytes are written least significant first, so 0x1234 becomes 0x34 then 0x12.
        ScreenStyleHelper.writeLongLE(out, 0x1234, 2);
        ScreenStyleHelper.writeLongLE(out, 0xCAFEBABEL, 4);
        ScreenStyleHelper.writeLongLE(out, 0x0102030405060708L, 8);
        // Only the low 16 bits are kept: 0x5A6B7C is written as 7C 6B and read back as 0x6B7C.
        ScreenStyleHelper.writeShortLE(out, 0x5A6B7C);
        byte[] bytes = out.toByteArray();
        assertEquals(0x34, bytes[0]);
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        assertEquals(0x1234, ScreenStyleHelper.readLongLE(in, 2));
        assertEquals(0xCAFEBABEL, ScreenStyleHelper.readLongLE(in, 4));
        assertEquals(0x0102030405060708L, ScreenStyleHelper.readLongLE(in, 8));
        assertEquals(0x6B7C, ScreenStyleHelper.readLongLE(in, 2));

        // A read of zero bytes gives an empty array; a short stream throws with the requested
        // count in the message.
        assertEquals(0, ScreenStyleHelper.readFully(in, 0).length);
        IllegalStateException short3 = assertThrows(IllegalStateException.class,
                () -> ScreenStyleHelper.readFully(new ByteArrayInputStream(new byte[2]), 3));
        assertEquals("Not enough bytes to read: 3", short3.getMessage());
    }
}
