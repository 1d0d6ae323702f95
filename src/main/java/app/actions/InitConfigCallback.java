/*
 * Receives the init-config GET reply. onSuccess logs it and queues an InitConfigTask on
 * TaskExecutor2, and that task comes back through dispatchResponse to handleResponse, where the
 * reply is applied and then stored.
 */
package app.actions;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class InitConfigCallback extends StatusCallback {

    private final InitConfig owner;

    public InitConfigCallback(InitConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtils2.logInfo("捣谷app启动初始化参数获取", "-------网络下载response：" + response);
        TaskExecutor2.execute(new InitConfigTask(this, response));
    }


    // Entry point for the background task that handles the response
    public static void dispatchResponse(InitConfigCallback callback, String responseStr) {
        callback.handleResponse(responseStr);
    }

    /**
     * saveToCache runs even when parseResponse rejected the reply, because parseResponse catches
     * its own errors. A non-zero status reply is therefore still cached.
     */
    public final void handleResponse(String responseStr) {
        try {
            InitConfig.applyResponse(owner, responseStr);
            owner.saveToCache(responseStr);
        } catch (Exception ignored) {
        }
    }

}
