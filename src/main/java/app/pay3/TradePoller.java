/*
 * Submits a payment trade over HTTP, then polls its status until it is paid or the attempt limit
 * runs out, reporting through the task's callback. submitTrade posts the task parameters;
 * SubmitCallback reads the returned trade id and schedules a PollTask, which requests the status,
 * counts the attempt and reschedules itself each second. StatusCallback sets paid on status 1,
 * which stops later runs. The paid and failureReported flags are shared so that a success arriving
 * after a failure report is not passed on.
 */
package app.pay3;

import app.config3.ApiConfig;
import app.httpclient.HttpClientManager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.util5.TaskExecutor2;

import java.util.Map;

import stats2.ProtocolManager;

public class TradePoller {
    public BasePayTask<?,?> payTask;
    public boolean paid;
    private boolean failureReported;
    public PollTask pollTask;
    /**
     * With maxAttempts 5 and attempts starting at 1, the runs at attempts 1 to 4 each send one
     * status request; the fifth run, about five seconds after the trade id arrives, reports
     * failure.
     */
    public int maxAttempts = 5;
    public int attempts = 1;

    public TradePoller(BasePayTask<?,?> payTask) {
        this.payTask = payTask;
    }

    private void requestTradeStatus(String tradeId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("trade_id", tradeId);
        HttpClientManager2.getInstance().getWithParams(getPayCheckUrl(), params, new StatusCallback(this));
    }

    private String getPayCheckUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/pay/paycheck?";
    }

    private String getTradeUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/wkcoin/wkcointrade?";
    }

    private void reportFailure() {
        // Marks failure so that a status response arriving later cannot also report success.
        failureReported = true;
        payTask.getCallback().payFailed(payTask.getRequest());
    }

    private void schedulePoll() {
        // Reuses the single pollTask, so it must be assigned before the first call, as
        // SubmitCallback does.
        TaskExecutor2.postDelayed(pollTask, 1000L);
    }

    public void submitTrade() {
        if (payTask == null) return;

        Map<String, String> params = payTask.getParams();
        // Merges extra host parameters into the task's own map, so they remain on the task if it
        // is submitted again.
        params.putAll(ProtocolManager.getInstance().getHostProvider().getExtraParams());

        HttpClientManager2.getInstance().postForm(getTradeUrl(), params, new SubmitCallback(this));
    }

    public class StatusCallback extends app.download.StatusCallback {
        private final TradePoller poller;

        public StatusCallback(TradePoller poller) {
            this.poller = poller;
        }

        @Override
        public void onFailure(int code, String msg) {
            // A failed status request is not counted specially; the poll has already rescheduled
            // itself and the next run tries again.
            super.onFailure(code, msg);
        }

        @Override
        public void onSuccess(int code, String json) {
            try {
                JSONObject obj = JSON.parseObject(json);
                JSONObject data = obj.getJSONObject("data");
                // Any other status is ignored, leaving the next scheduled poll to check again.
                int status = data.getIntValue("status");
                if (status == 1 && !poller.paid && !poller.failureReported) {
                    poller.paid = true;
                    poller.payTask.getCallback().paySuccess(poller.payTask.getRequest());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Checks the trade status once per run until paid or maxAttempts is reached
    public class PollTask implements Runnable {
        public String tradeId;

        public PollTask(String tradeId) {
            this.tradeId = tradeId;
        }

        @Override
        public void run() {
            // Once a status response has marked the trade paid, the task stops rescheduling
            // itself.
            if (paid) return;
            if (attempts >= maxAttempts) {
                reportFailure();
                return;
            }
            requestTradeStatus(tradeId);
            // Counts the request when sent, not when answered, so slow responses still use up
            // attempts.
            attempts++;
            schedulePoll();
        }
    }

    public class SubmitCallback extends app.download.StatusCallback {
        private final TradePoller poller;

        public SubmitCallback(TradePoller poller) {
            this.poller = poller;
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            // A failed trade submission is reported at once, without polling.
            poller.reportFailure();
        }

        @Override
        public void onSuccess(int code, String json) {
            try {
                JSONObject obj = JSON.parseObject(json);
                JSONObject status = obj.getJSONObject("status");
                int resultCode = status.getIntValue("code");

                if (resultCode == 0) {
                    JSONObject data = obj.getJSONObject("data");
                    // If the response succeeds but has no trade_id, neither polling nor a failure
                    // report follows.
                    if (data.containsKey("trade_id")) {
                        String tradeId = data.getString("trade_id");
                        poller.payTask.getRequest().setSignature(tradeId);
                        poller.pollTask = new PollTask(tradeId);
                        poller.schedulePoll();
                    }
                } else {
                    String message = status.getString("msg");
                    // The server's message is stored on the request before the failure callback,
                    // which receives that request.
                    poller.payTask.getRequest().setUserIdValue(message);
                    poller.reportFailure();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON or a missing status or data object lands here and is reported as
                // failure.
                poller.reportFailure();
            }
        }
    }
}
