package com.example.myramazancalender.AdsPlugin;

import o4.b_2;

/**
 * Listener queued during start-up in onCreate; it ignores the completion callback.
 */
public final class NoOpCallback implements b_2 {

    @Override
    public final void a() {
    }
}
