/*
 * Feeds a LineReader a file written to a temporary folder. It checks line splitting on both LF and
 * CRLF, an empty line, the error at end of stream and after close, and that UTF-8 is refused when
 * the reader is built.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class LineReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Backs each stream with a real file so the reader gets a FileInputStream; the rule deletes
     * these files after each test.
     */
    private FileInputStream streamOf(byte[] bytes) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), bytes);
        return new FileInputStream(file);
    }

    @Test
    public void readsLfAndCrlfLinesAcrossTheBufferAndThrowsAtEnd() throws Exception {
        char[] longLine = new char[8186];
        Arrays.fill(longLine, 'x');
        // "a\r\n" + "b\n" is 5 bytes, so the CR of the long line's CRLF is byte 8191, the last of the
        // first 8192-byte buffer, and its LF starts the next; "tail" has no LF.
        String text = "a\r\nb\n" + new String(longLine) + "\r\n" + "\n" + "c\r\n" + "tail";
        LineReader reader = new LineReader(streamOf(text.getBytes(StandardCharsets.US_ASCII)), IoUtils.CHARSET);

        assertEquals("a", reader.readLine());
        assertEquals("b", reader.readLine());
        assertEquals(new String(longLine), reader.readLine());
        // The bare "\n" that follows the long line's CRLF reads as an empty line.
        assertEquals("", reader.readLine());
        assertEquals("c", reader.readLine());
        // "tail" has no line end, so instead of returning it the reader throws EOFException.
        assertThrows(EOFException.class, reader::readLine);
        reader.close();
        // After close, a read still fails with an IOException.
        assertThrows(java.io.IOException.class, reader::readLine);

        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(streamOf(new byte[0]), StandardCharsets.UTF_8));
    }
}
