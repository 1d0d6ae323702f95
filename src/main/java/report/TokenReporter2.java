package report;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last anti-abuse token handed out, with the time it was made, in the "ymg_report"
 * preferences.
 */
public final class TokenReporter2 {

    private TokenReporter2() {
    }

    public static void report(Context context, String token) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("ymg_report", Context.MODE_PRIVATE).edit();
        editor.putString("token", token);
        editor.putLong("time", System.currentTimeMillis());
        editor.apply();
    }
}
