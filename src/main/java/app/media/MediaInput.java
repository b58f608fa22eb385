/*
 * Wraps in-memory media bytes in a ByteArrayInputStream subclass that adds random seeking by
 * setting the inherited read position directly.
 */
package app.media;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;

public final class MediaInput {
    private MediaInput() {
    }

    /**
     * Media bytes held in memory that can be read from any offset.
     */
    public static class Stream extends ByteArrayInputStream {
        public Stream(byte[] data) {
            super(data);
        }

        /**
         * Moves the read offset; an offset outside the data throws EOFException.
         */
        public void seek(long position) throws IOException {
            // count is the number of valid bytes, so seeking to exactly count is allowed and
            // leaves the stream at its end.
            if (position < 0L || position > this.count) {
                throw new EOFException();
            }
            // The cast keeps every bit because position was just checked to be at most count, an
            // int.
            this.pos = (int) position;
        }
    }
}
