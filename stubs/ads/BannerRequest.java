// Stand-in for Google Mobile Ads' AdRequest under the name ads.BannerRequest (see k4.e_2).
package ads;

import k4.e_2;

public class BannerRequest extends e_2 {
    public BannerRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e_2.a_2 {
    }
}
