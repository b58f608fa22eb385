/*
 * Holds the parts a Transport of T works with: a storage client, a payload factory, a converter
 * from T to byte arrays, storage options and a fixed encoding label.
 */
package app.storage;

import com.google.android.libraries.places.internal.zzgc;

import payload.Converter;
import payload.PayloadFactory;
import payload.Transport;

public final class PayloadConverter<T> implements Transport<T>
{
    public final String encoding = "LE";
    public final PayloadFactory factory;
    public final Converter<T, byte[]> bodyConverter;
    public final StorageApi options;
    public final StorageClient client;

    /**
     * The bodyConverter argument is kept as the converter from T to byte arrays; no argument is
     * checked for null.
     */
    public PayloadConverter(StorageClient client, PayloadFactory factory, zzgc bodyConverter, StorageApi options)
    {
        this.client = client;
        this.factory = factory;
        this.bodyConverter = bodyConverter;
        this.options = options;
    }
}
