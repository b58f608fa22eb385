// Stand-in for Play services' Result (z4.i_2): a result that reports its Status.
package z4;

import com.google.android.gms.common.api.Status;

public interface i_2 {
    Status f();
}
