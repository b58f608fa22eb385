// Stand-in for Google Mobile Ads' LoadAdError under its public name (see k4.i_2).
package com.google.android.gms.ads;

import k4.i_2;

public class LoadAdError extends i_2 {
    public LoadAdError(String message) {
        super(message);
    }
}
