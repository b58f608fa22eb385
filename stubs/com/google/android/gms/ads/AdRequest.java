// Stand-in for Google Mobile Ads' AdRequest: the stand-in ads take no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    /** The builder the request was made from. */
    public final Builder a;

    protected AdRequest(Builder builder) {
        this.a = builder;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
