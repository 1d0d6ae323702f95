/*
 * Runnable that calls the callback's onFinish on whichever thread executes it.
 */
package push.task;

// 在线程中通知回调完成
public class PushCallbackRunner implements Runnable {
    public PushConnection.PushCallback callback;

    public PushCallbackRunner(PushConnection.PushCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFinish();
    }
}
