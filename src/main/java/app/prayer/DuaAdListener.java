/*
 * Ad listener bound to one Duas and Hadith screen that collapses its banner when loading fails.
 */
package app.prayer;

import android.view.View;

import com.example.myramazancalender.RamadanDuaActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The Duas and Hadith screen's banner listener: a banner that fails to load is hidden.
 */
public final class DuaAdListener extends AdListener {
    public final RamadanDuaActivity activity;

    public DuaAdListener(RamadanDuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // GONE rather than INVISIBLE, so the banner frees its layout space.
        activity.adView.setVisibility(View.GONE);
    }
}
