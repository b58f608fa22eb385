// Stand-in for AppCompat's internal delegate registry (d.h_2) that d.g_2 reads to keep the app's
// locales: the live delegates, the locales the app asked for, and LocaleManager hand-offs.
package d;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class h_2 {
    /** The live delegates. */
    public static final List<WeakReference<h_2>> h = new CopyOnWriteArrayList<>();
    /** The locales the app asked for, or null. */
    public static g0.f_2 d_4;
    /** Set once the stored locales were handed to the system. */
    public static boolean g;

    /** The context of this delegate, or null. */
    public abstract Context g();

    /** The locales the app asked for; empty when none. */
    public static g0.f_2 B() {
        return d_4 != null ? d_4 : g0.f_2.b;
    }

    public static final class a_2 {
        public static LocaleList a(String languageTags) {
            return LocaleList.forLanguageTags(languageTags);
        }
    }

    /** Hands on to the system LocaleManager (API 33 and up). */
    public static final class b_2 {
        public static LocaleList a(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void b(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }
}
