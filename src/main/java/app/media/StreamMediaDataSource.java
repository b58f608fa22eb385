/*
 * Adapts a seekable MediaInput.Stream to MediaDataSource, tracking the stream's offset in position
 * so sequential reads skip the seek. A failed read sets position to -1, which forces a seek on the
 * next call; getSize reports -1, meaning the size is unknown.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public final MediaInput.Stream source;
    
    public StreamMediaDataSource(final MediaInput.Stream source) {
        super();
        this.source = source;
    }
    public long position;
    
    @Override
    public final void close() {
    }
    
    public final int readAt(final long position, final byte[] buffer, final int offset, final int size) {
        if (size == 0) {
            return 0;
        }
        if (position < 0L) {
            return -1;
        }
        try {
            if (this.position != position) {
                // Rejects offsets past the data still available: at position 100 with 300 bytes
                // left, a request at 500 returns -1 without seeking. The check is skipped after a
                // failure, while position is -1.
                if (this.position >= 0L && position >= this.position + this.source.available()) {
                    return -1;
                }
                this.source.seek(position);
                this.position = position;
            }
            int count = size;
            // Clamping to available() keeps a read from asking for more bytes than remain after
            // the current offset.
            if (size > this.source.available()) {
                count = this.source.available();
            }
            final int read = this.source.read(buffer, offset, count);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        }
        catch (IOException ex2) {
            // handled below like a failed read
        }
        this.position = -1L;
        return -1;
    }
    
    public final long getSize() {
        return -1L;
    }
}
