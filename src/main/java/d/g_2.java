/*
 * A Runnable that branches on the integer b and acts on the object c. With 0, c is a Context; on
 * API 33 and later, if the AppLocalesMetadataHolderService component is not enabled yet, it picks
 * an application locale list. When that list is empty, it hands the string from t_2.b through
 * h_2.a_2.a to h_2.b_2.b with the locale service, then enables the component. Every pass of case 0
 * then sets h_2.g to true. Any b other than 0 and 1 calls k on c.
 */
package d;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class g_2 implements Runnable {
    public final int b;
    public final Object c;

    @Override
    public final void run() {
        switch (b) {
            case 0:
                Context context = (Context) this.c;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Enabling the component at the end makes this block run only once.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // appLocales is chosen inside the labelled block found; break found skips
                        // the fallbacks once a locale service yields a list.
                        g0.f_2 appLocales;
                        found: {
                            // When g0.a_2.a() is true, the weakly held h_2 entries are walked,
                            // skipping cleared references and null contexts. The first context
                            // that returns a locale service supplies the list; an exhausted
                            // iterator falls through to g0.f_2.b.
                            if (g0.a_2.a()) {
                                Iterator<WeakReference<h_2>> iterator = h_2.h.iterator();
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        h_2 delegate = iterator.next().get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = delegate.g();
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                                    } else {
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        LocaleList localeList = h_2.b_2.a(localeManager);
                                        appLocales = new g0.f_2(new g0.i_2(localeList));
                                        break found;
                                    }
                                    break;
                                }
                                appLocales = g0.f_2.b;
                            } else {
                                // Otherwise the static h_2.d_4 is used, or g0.f_2.b when that is
                                // null.
                                appLocales = h_2.d_4;
                                if (appLocales == null) {
                                    appLocales = g0.f_2.b;
                                }
                            }
                        }
                        // The stored string is applied only when the chosen list is empty, so a
                        // non-empty list is left as it is.
                        if (appLocales.a.isEmpty()) {
                            String storedLocales = t_2.b(context);
                            Object localeManager = context.getSystemService(Context.LOCALE_SERVICE);
                            if (localeManager != null) {
                                h_2.b_2.b(localeManager, h_2.a_2.a(storedLocales));
                            }
                        }
                        // Enabling the component does not restart the app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every pass through case 0, including below API 33 and when the component
                // was already enabled.
                h_2.g = true;
                return;
            case 1:
                c1.m_2 owner = (c1.m_2) this.c;
                jvm.Checks.checkNotNullParameter(owner, "this$0");
                throw null;
            // Any b other than 0 and 1 reaches this branch, which casts c to c_2.
            default:
                ((com.google.android.material.timepicker.c_2) this.c).k();
                return;
        }
    }

    /**
     * b selects the branch in run, and c is cast to a type that depends on b, so a mismatched pair
     * throws ClassCastException when run executes.
     */
    public g_2(int i, Object obj) {
        this.b = i;
        this.c = obj;
    }
}
