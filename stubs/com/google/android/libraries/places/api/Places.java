// Stand-in for the Places SDK entry point: remembers that it was initialized.
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

/**
 * Nothing reaches Google: the picker (widget.AutocompleteActivity) hands on to Android's Geocoder.
 */
public final class Places {
    private static String apiKey;

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void initialize(Context context, String key, Locale locale) {
        // Ignores the context and locale and accepts any key.
        apiKey = key;
    }
}
