// Stand-in for the Places SDK internal converter of payloads to bytes (not served); only what
// app.storage.PayloadConverter uses.
package com.google.android.libraries.places.internal;

import payload.Converter;

public final class zzgc<T> implements Converter<T, byte[]> {
}
