// Stand-in for AndroidX's wrapper of a platform LocaleList (g0.i_2).
package g0;

import android.os.LocaleList;

public final class i_2 {
    public final LocaleList list;

    public i_2(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
