// Stand-in for AndroidX's LocaleListCompat (g0.f_2): a list of locales; b is the empty one.
package g0;

import android.os.LocaleList;

public final class f_2 {
    public static final f_2 b = new f_2(new i_2(LocaleList.getEmptyLocaleList()));

    public final i_2 a;

    public f_2(i_2 a) {
        this.a = a;
    }
}
