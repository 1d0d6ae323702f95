/*
 * Supplies a device identifier kept in three places: a system setting, the app's preferences and a
 * file at cuidFilePath. getCuid reads a stored value through readStoredCuid. Only when that comes
 * back empty does it ask DeviceId.getCUID for a new one, and saveCuid then writes it to all three
 * stores.
 */
package device.id;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.sofire.xclient.privacycontrol.lib.DeviceIdHelper;

import app.util5.PrefsStore;

public class CuidProvider {
    public static CuidProvider instance = null;
    /**
     * Set once from ReaderSettings.cuidFile when the class loads; the file fallback read and
     * saveCuid both use it.
     */
    public static String cuidFilePath;

    static {
        cuidFilePath = ReaderSettings.cuidFile;
    }

    public static CuidProvider getInstance() {
        synchronized (CuidProvider.class) {
            if (instance == null) {
                instance = new CuidProvider();
            }
            return instance;
        }
    }

    public String getCuid(Context context) {
        String result = readStoredCuid(context);
        if (TextUtils.isEmpty(result)) {
            result = DeviceId.getCUID(context);
            if (!TextUtils.isEmpty(result)) {
                saveCuid(context, result);
            }
        }
        return result;
    }

    public final String readStoredCuid(Context context) {
        String result;
        // Preferences and then the file are consulted only when reading the system setting throws.
        // A read that simply returns empty is passed back as is, and getCuid then generates a new
        // identifier.
        try {
            result = DeviceIdHelper.getStringFromSettingSystem(context.getContentResolver(), "new_baidu_wk_cuid");
        } catch (Throwable e) {
            e.printStackTrace();
            // system settings unreadable: fall back to preferences, then to the file
            result = PrefsStore.getInstance(context.getApplicationContext()).getString("new_baidu_wk_cuid", null);
            if (TextUtils.isEmpty(result)) {
                try {
                    result = FileUtil.readFileContent(cuidFilePath);
                } catch (Throwable fileError) {
                    fileError.printStackTrace();
                }
            }
        }
        return result;
    }

    public final void saveCuid(Context context, String cuid) {
        PrefsStore.getInstance(context.getApplicationContext()).commitString("new_baidu_wk_cuid", cuid);
        // The file write and the system-setting write each catch their own failure, so one failing
        // store does not stop the other.
        try {
            FileUtil.writeStringToFile(cuid, cuidFilePath, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Settings.System.putString(context.getContentResolver(), "new_baidu_wk_cuid", cuid);
        } catch (Throwable e) {
            // ignored
        }
    }

    public CuidProvider() {
    }
}
