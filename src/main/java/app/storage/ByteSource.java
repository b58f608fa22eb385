/*
 * Abstract source of bytes with a known length that subclasses read as ranged input streams;
 * closing it closes a Store obtained from a provider.
 */
package app.storage;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import store.Store;

public abstract class ByteSource implements Closeable
{
    public abstract long length();

    @Override
    public void close()
            throws IOException
    {
        ((Store) ((StorageComponent) this).provider.get()).close();
    }

    public abstract InputStream openStream(long off, long len)
            throws IOException;
}
