// Stand-in for Google Mobile Ads' AdView: the banner view of k4.h_2.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import k4.h_2;

public class AdView extends h_2 {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
