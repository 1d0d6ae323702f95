/*
 * Runnable that, when run, turns the stored integer code into a HonorPushErrorEnum and reports it
 * through the callback's onError.
 */
package push.task;

import com.hihonor.push.sdk.internal.HonorPushErrorEnum;

public class ErrorNotifier implements Runnable {
    public PushConnection.PushCallback callback;

    public int errorCode;

    public ErrorNotifier(PushConnection.PushCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        callback.onError(HonorPushErrorEnum.fromCode(errorCode));
    }
}
