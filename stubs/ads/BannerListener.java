// Stand-in for Google Mobile Ads' AdListener under the name ads.BannerListener (see k4.c_2).
package ads;

import k4.c_2;
import k4.i_2;

public abstract class BannerListener extends c_2 {
    public void onLoadFailed(LoadError loadError) {
    }

    public void onLoaded() {
    }

    @Override
    public final void d(i_2 loadAdError) {
        onLoadFailed((LoadError) loadAdError);
    }

    @Override
    public final void f() {
        onLoaded();
    }
}
