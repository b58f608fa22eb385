// Stand-in for Google Mobile Ads' AdListener under the name ads.BannerListener (see k4.c_2).
package ads;

import k4.c_2;

public abstract class BannerListener extends c_2 {
    public void onLoadFailed(LoadError loadError) {
    }

    public void onLoaded() {
    }

    @Override
    public final void f() {
        onLoaded();
    }
}
