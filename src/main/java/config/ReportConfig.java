package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the offline report schedule, kept in their own shared preferences.
 */
public class ReportConfig {
    private static volatile ReportConfig instance;

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    private ReportConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("re_po_rt", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static ReportConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportConfig.class) {
                if (instance == null) {
                    instance = new ReportConfig(context);
                }
            }
        }
        return instance;
    }

    /** Hours between two offline runs; 24 unless set. */
    public int getOfflineIntervalHours() {
        return prefs.getInt("re_offline_interval_hours", 24);
    }
}
