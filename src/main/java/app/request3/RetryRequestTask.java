/*
 * A timer task that resends one NetRequest on every tick through RequestSender. Its callback
 * counts failures and hands the response text to the subclass's onResult. Ticks stop once more
 * than ten failures are counted or the base run limit is passed.
 */
package app.request3;

import component.net.callback.NetWorkCallback;

public abstract class RetryRequestTask extends BaseTimerTask {
    public int retryCount;
    public NetRequest request;

    public RetryRequestTask(NetRequest request) {
        this.request = request;
    }

    // 失败超过 10 次后不再执行
    @Override
    public boolean shouldRun() {
        // The test is > 10, so the 11th counted failure makes the next tick cancel the task.
        if (retryCount > 10) return false;
        return super.shouldRun();
    }

    @Override
    public void execute() {
        RequestSender.send(request, new RetryCallback(this));
    }

    public void incrementRetryCount() {
        ++retryCount;
    }

    /**
     * 失败时累计重试次数，成功时回传结果
     */
    public class RetryCallback extends NetWorkCallback<String> {

        private final RetryRequestTask task;

        public RetryCallback(RetryRequestTask task) {
            this.task = task;
        }
        @Override
        public void onFail(Exception exception) {
            super.onFail(exception);
            task.incrementRetryCount();
        }

        @Override
        public void onSuccess(String data) {
            super.onSuccess(data);
            // Success does not cancel the task here. Stopping after a result is left to onResult
            // or to the run limits.
            task.onResult(data);
        }
    }
}
