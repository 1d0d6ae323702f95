/*
 * Runs the parse-and-store step of an exception-catcher config fetch. It pulls the
 * cpNaExceptionConfigNew scene data out of the response body, saves it through the manager held by
 * FetchCallback and then reports success.
 */
package app.exceptioncatcher;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import stats2.ResultCallback;

public class ConfigParseTask implements Runnable {

    public final FetchCallback fetchCallback;

    public final String response;

    public ConfigParseTask(FetchCallback fetchCallback, String body) {
        this.fetchCallback = fetchCallback;
        this.response = body;
    }

    @Override // java.lang.Runnable
    public void run() {
        // An empty body, empty scene data or any thrown error ends the task silently, so the
        // callback hears only about a config that was stored.
        if (!TextUtils.isEmpty(this.response)) {
            try {
                String sceneData = SceneDataParser.extractSceneData(this.response, "cpNaExceptionConfigNew");
                if (!TextUtils.isEmpty(sceneData)) {
                    FetchCallback fetchCallback = this.fetchCallback;
                    fetchCallback.manager.storeConfig(fetchCallback.context, sceneData);
                    ResultCallback callback = this.fetchCallback.callback;
                    if (callback != null) {
                        callback.onSuccess(0, null);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
