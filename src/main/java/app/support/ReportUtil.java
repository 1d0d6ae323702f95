package app.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

import model.ReportRecord;

/**
 * Helpers of the report entry points: building records and scheduling the offline run.
 */
public final class ReportUtil {
    private static final String TAG = "ReportUtil";

    private ReportUtil() {
    }

    public static boolean defaultFlag() {
        return true;
    }

    /** Parses the JSON text of one report; text that is not JSON is kept raw. */
    public static ReportRecord parseRecord(String data) {
        JSONObject body = null;
        try {
            body = new JSONObject(data);
        } catch (Exception ignored) {
        }
        return new ReportRecord(data, body);
    }

    public static void recordInfo(Context context, String tag, String pri, String pub, String ts, String key,
            boolean flag) {
        try {
            JSONObject object = new JSONObject();
            object.put("tag", tag);
            object.put("pri", pri);
            object.put("pub", pub);
            object.put("ts", ts);
            object.put("key", key);
            ReportManager.getInstance(context).submit(new ReportRecord(object.toString(), object), flag);
        } catch (Exception ignored) {
        }
    }

    public static void report(Context context, String id, Map<String, Object> values, boolean flag) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("values", new JSONObject(values));
            ReportManager.getInstance(context).submit(new ReportRecord(object.toString(), object), flag);
        } catch (Exception ignored) {
        }
    }

    public static void writeLog(Context context, String data) {
        Log.d(TAG, String.valueOf(data));
    }

    /** Schedules the next offline broadcast after the given delay. */
    public static void scheduleAlarm(Context context, long delayMillis) {
        try {
            Intent intent = new Intent("com.b.r.p");
            intent.setPackage(context.getPackageName());
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis, pi);
        } catch (Exception ignored) {
        }
    }
}
