/*
 * Wraps a ten-byte MediaInput.Stream whose seek is overridden to record each position. It then
 * checks which readAt calls seek, how sizes are clamped at the end of the data, and how a failed
 * read resets the tracked position.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StreamMediaDataSourceTest {
    @Test
    public void readAtSeeksOnlyWhenNeededClampsAndResetsAfterAFailedRead() {
        byte[] data = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        List<Long> seeks = new ArrayList<>();
        MediaInput.Stream stream = new MediaInput.Stream(data) {
            @Override
            public void seek(long position) throws IOException {
                seeks.add(position);
                super.seek(position);
            }
        };
        StreamMediaDataSource source = new StreamMediaDataSource(stream);
        byte[] buffer = new byte[20];

        assertEquals(4, source.readAt(0, buffer, 0, 4));
        // Sequential read: no seek, and the size is clamped to the 6 bytes left.
        assertEquals(6, source.readAt(4, buffer, 4, 100));
        assertArrayEquals(data, Arrays.copyOf(buffer, 10));
        assertEquals(List.of(), seeks);
        // After the first two reads the stream sits at 10, so reading at 3 is not sequential and
        // one seek to 3 is recorded.
        assertEquals(2, source.readAt(3, buffer, 0, 2));
        assertEquals(3, buffer[0]);
        assertEquals(List.of(3L), seeks);

        // Past the known end: -1 without seeking.
        assertEquals(-1, source.readAt(15, buffer, 0, 1));
        // The read at 3 took bytes 3 and 4, so the stream sits at 5; continuing from 5 needs no
        // seek and returns the five bytes 5 to 9.
        assertEquals(5, source.readAt(5, buffer, 0, 5));
        // At the end the read fails, which resets the offset, so the next read seeks again.
        assertEquals(-1, source.readAt(10, buffer, 0, 1));
        assertEquals(-1L, source.position);
        // With the position reset to -1, reading at 9 has to seek, and that becomes the second
        // recorded seek.
        assertEquals(1, source.readAt(9, buffer, 0, 1));
        assertEquals(9, buffer[0]);
        assertEquals(List.of(3L, 9L), seeks);
        assertEquals(0, source.readAt(3, buffer, 0, 0));
        assertEquals(-1, source.readAt(-1, buffer, 0, 1));
    }
}
