package app.account;

import android.content.Context;

import app.download.BaseCallback2;

/**
 * queryValue returns its answer directly, while requestData delivers its result only through the
 * callback.
 */
public interface DataBridge {
    String queryValue(Context context, String key);

    void requestData(Context context, String key, BaseCallback2 callback);
}
