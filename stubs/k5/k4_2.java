// Stand-in for Google Mobile Ads' executors (k5.k4_2).
package k5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class k4_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
