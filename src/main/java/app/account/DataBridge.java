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

    // The forms the H5 pages call.
    /** The local copy of a resource; the stored value under its address. */
    default String getLocalPath(Context context, String url) { return queryValue(context, url); }
    default void download(Context context, String url, BaseCallback2 callback) { requestData(context, url, callback); }
    default void load(Context context, String url, BaseCallback2 callback) { requestData(context, url, callback); }
    default String getFilePath(Context context, String url) { return queryValue(context, url); }
    default String getDownloadedFilePath(Context context, String url) { return queryValue(context, url); }
}
