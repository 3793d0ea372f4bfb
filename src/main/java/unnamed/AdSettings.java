/*
 * Stores the ad-removal flag in a private preferences file and reads it fresh on each call, so a
 * value set before a restart is still seen after it; a missing key means ads stay on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnerel.dictionary.DictionaryApplication;

/**
 * Whether the user bought the ad removal, kept in the app's preferences across restarts.
 */
public class AdSettings {
    private static final AdSettings instance = new AdSettings();

    public static AdSettings getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return DictionaryApplication.getInstance().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public boolean isAdsFree() {
        return preferences().getBoolean("ads_free", false);
    }

    public void setAdsFree(boolean adsFree) {
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value for the next isAdsFree.
        preferences().edit().putBoolean("ads_free", adsFree).apply();
    }
}
