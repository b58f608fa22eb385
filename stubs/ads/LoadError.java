// Stand-in for Google Mobile Ads' LoadAdError under the name ads.LoadError (see k4.i_2).
package ads;

import com.google.android.gms.ads.LoadAdError;

public class LoadError extends LoadAdError {
    public LoadError(String message) {
        super(message);
    }
}
