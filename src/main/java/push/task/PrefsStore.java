/*
 * Opens a named SharedPreferences file in device-protected storage after first moving any copy
 * from the given context's storage, and offers committed remove and put-string writes. Move
 * results are recorded per name in a separate records file.
 */
package push.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储
 */
public class PrefsStore {
    public SharedPreferences prefs;

    // 从设备保护存储中获取SharedPreferences，并先把原有数据迁移过去
    public PrefsStore(Context context, String name) {
        if (context == null) throw new NullPointerException("context is null!");
        Context deContext = context.createDeviceProtectedStorageContext();
        SharedPreferences defaultPrefs = deContext.getSharedPreferences("move_to_de_records",
                Context.MODE_PRIVATE);
        // True when the records file has no true entry for this name yet.
        boolean hasMoved = defaultPrefs.getBoolean(name, false) == false;
        // The move is attempted on every construction, but the record is written only when the
        // move succeeds and no record existed.
        boolean success = deContext.moveSharedPreferencesFrom(context, name);
        if (success & hasMoved) {
            SharedPreferences.Editor editor = defaultPrefs.edit();
            editor.putBoolean(name, true);
            editor.apply();
        }
        prefs = deContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // 删除指定键
    public boolean remove(String key) {
        if (prefs == null) {
            return false;
        }

        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return false;
        }
        // commit writes synchronously and returns whether the write succeeded.
        return editor.remove(key).commit();
    }

    // 写入字符串
    public boolean putString(String key, String value) {
        if (prefs == null) {
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return false;
        }
        return editor.putString(key, value).commit();
    }
}
