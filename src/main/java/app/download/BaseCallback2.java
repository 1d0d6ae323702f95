/*
 * Callback base in which only the string onSuccess must be implemented; the progress, Uri success,
 * raw Response and failure hooks default to doing nothing, so subclasses override just what they
 * use.
 */
package app.download;

import android.net.Uri;

import okhttp3.Response;

public abstract class BaseCallback2 implements ErrorCallback {

    public void onProgress(long id, long total, String result) {

    }

    /**
     * 自定义进度回调
     */
    public void onProgress(long id, long total) {
    }

    /**
     * 自定义成功回调
     */
    public abstract void onSuccess(String result);

    /**
     * 自定义成功回调
     */
    public void onSuccess(Uri uri) {
    }

    /**
     * 自定义Response回调.
     */
    public void onResponse(Response response) {

    }

    @Override
    public void onFailure(int code, String result) {
    }

    /**
     * 失败回调
     */
    public void onFailure(int code, String result, String extra) {
    }
}
