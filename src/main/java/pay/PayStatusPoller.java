/*
 * Polls the payment status of one order until it reports paid or the deadline passes, then reports
 * success or failure to a listener with the elapsed milliseconds. start runs the first query and
 * records the start time. Each status or error callback re-enters pollStatus, which either reports
 * failure once past the deadline or queues another query after a delay. A timeout runnable posted
 * on the Handler reports failure on its own and then drops the listener and query model, after
 * which queued polls stop querying. The Handler is created in the constructor, so that thread
 * needs a Looper.
 */
package pay;

import android.os.Handler;

import com.baidu.chengpian.paywizardservicecomponent.strict.model.PayStatusEntity;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.PayStatusQuery;

import pay.flow.PayFlow;
import pay.flow.PayResultListener;
import pay.flow.PayStatusListener;
import app.util5.TaskExecutor2;

public class PayStatusPoller implements PayFlow, PayStatusListener {

    /**
     * Wait in milliseconds between one reply and the next query.
     */
    private static final long POLL_DELAY_TIME = 1000;
    /**
     * Overall deadline in milliseconds, used both for the elapsed-time check and the posted
     * timeout task.
     */
    private static final long TIME_OUT = 30000;

    public Handler handler;
    public Runnable timeoutTask;
    public PayResultListener listener;
    public PayStatusQuery statusModel;
    /**
     * Zero means no query has been sent yet; pollStatus uses this to tell the first call from
     * later ones.
     */
    public long startTime;

    public PayStatusPoller(PayResultListener listener, String orderCode) {
        handler = new Handler();
        timeoutTask = new TimeoutTask(this);
        statusModel = new PayStatusQuery(orderCode);
        this.listener = listener;
    }

    @Override
    public void start() {
        pollStatus();
    }

    @Override
    public void finish() {
        handler.removeCallbacks(timeoutTask);
        clearReferences();
    }

    @Override
    public void onPayStatus(PayStatusEntity status) {
        // Any reply other than status 1 leads to another poll, including a null reply or null
        // data.
        if (status != null && status.mData != null) {
            // 1: order paid
            if (status.mData.mStatus == 1) {
                notifyPaySuccess();
                return;
            }
        }
        pollStatus();
    }

    @Override
    public void onErrorCode(int error) {
        // Errors are not reported directly; they only trigger another poll, so failure comes from
        // the deadline.
        pollStatus();
    }

    public final void pollStatus() {
        // 已经超时
        if (startTime != 0
                && (System.currentTimeMillis() - startTime) > TIME_OUT) {
            notifyPayFailed();
        } else if (startTime == 0) {
            // 刚开始查询
            startTime = System.currentTimeMillis();
            handler.postDelayed(timeoutTask, TIME_OUT);
            statusModel.query(this);
        } else {
            // Later queries go through PollTask after the 1000 ms delay instead of querying
            // directly.
            PollTask task = new PollTask(this);
            TaskExecutor2.postDelayed(task, POLL_DELAY_TIME);
        }
    }

    public final void notifyPaySuccess() {
        handler.removeCallbacks(timeoutTask);
        // Cost is 0 if polling never started.
        long cost = (startTime == 0 ? 0
                : (System.currentTimeMillis() - startTime));
        if (listener != null) {
            listener.paySuccess(cost);
        }
    }

    public final void notifyPayFailed() {
        handler.removeCallbacks(timeoutTask);
        long cost = (startTime == 0 ? 0
                : (System.currentTimeMillis() - startTime));
        if (listener != null) {
            listener.payFailed(cost);
        }
    }

    public static class TimeoutTask implements Runnable {

        private final PayStatusPoller poller;

        public TimeoutTask(PayStatusPoller poller) {
            this.poller = poller;
        }

        @Override
        public void run() {
            PayStatusPoller.handleTimeout(poller);
            PayStatusPoller.stopPolling(poller);
        }
    }

    public static void handleTimeout(PayStatusPoller poller) {
        poller.notifyPayFailed();
    }

    public static void stopPolling(PayStatusPoller poller) {
        poller.clearReferences();
    }

    /**
     * With both references null, later PollTasks skip the query and the notify methods find no
     * listener.
     */
    public final void clearReferences() {
        listener = null;
        statusModel = null;
    }

    public static class PollTask implements Runnable {

        private final PayStatusPoller poller;

        public PollTask(PayStatusPoller poller) {
            this.poller = poller;
        }

        @Override
        public void run() {
            // The model is re-read on each run, so clearing it on finish or timeout ends the chain
            // of polls.
            if (PayStatusPoller.getStatusModel(poller) != null) {
                PayStatusPoller.getStatusModel(poller).query(poller);
            }
        }
    }

    public static PayStatusQuery getStatusModel(PayStatusPoller poller) {
        return poller.statusModel;
    }
}
