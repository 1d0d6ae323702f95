package app.service;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Supplies the device ids the app sends with its requests: the Android id as aid, and the
 * advertising id (oaid) where one is known.
 */
public class IdProvider {

    private static volatile IdProvider instance;

    private final Context context;
    private String aid;

    private IdProvider(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static IdProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (IdProvider.class) {
                if (instance == null) {
                    instance = new IdProvider(context);
                }
            }
        }
        return instance;
    }

    public String getAid() {
        if (TextUtils.isEmpty(aid) && context != null) {
            aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return aid == null ? "" : aid;
    }

    /** No advertising-id provider is bound here, so there is no oaid to give. */
    public String getOaid() {
        return "";
    }

    /** Nor is there an alternate (vendor) id: the callback is answered with an error. */
    public void addCallback(com.baidu.helios.OnGetIdResultCallback<String> callback) {
        if (callback != null) {
            callback.onError(-1, null, null);
        }
    }
}
