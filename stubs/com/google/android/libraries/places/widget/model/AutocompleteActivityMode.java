package com.google.android.libraries.places.widget.model;

/**
 * Stand-in for the Places SDK's AutocompleteActivityMode: how the picker is shown.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
