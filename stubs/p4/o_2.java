// Stand-in for Google Mobile Ads' flag reader holder (p4.o_2).
package p4;

import k5.x_2;

public final class o_2 {
    public static final o_2 d = new o_2();

    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(x_2 flag) {
            return flag.value;
        }
    }
}
