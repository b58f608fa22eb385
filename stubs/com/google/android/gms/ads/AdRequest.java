// Stand-in for Google Mobile Ads' AdRequest under its public name (see k4.e_2).
package com.google.android.gms.ads;

import k4.e_2;

public class AdRequest extends e_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
