/*
 * Builds a fresh SettingsStore on each get() over the private preferences file named
 * storage_settings, so every store it returns uses that same file.
 */
package worker;

import android.content.Context;

import factories.Factory;

public final class SettingsStoreFactory implements Factory<SettingsStore> {
    public final Context context;

    public SettingsStoreFactory(Context context) {
        this.context = context;
    }

    @Override
    public SettingsStore get() {
        return new SettingsStore(context.getSharedPreferences("storage_settings", Context.MODE_PRIVATE));
    }
}
