/*
 * Handles each up-SMS poll answer for one LoginUpSmsPollingHelper. A successful result with
 * non-empty XML stops polling and hands the XML to the listener. Any other answer, or a failure,
 * schedules the next poll after the delay. Answers that arrive after polling was stopped are
 * dropped.
 */
package com.baidu.sapi2.views.newlogin.helper;

import android.text.TextUtils;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.GetLoginUpSmsResult;
import com.baidu.sapi2.utils.Log;

class PollResultCallback implements SapiCallback<GetLoginUpSmsResult> {
    private final LoginUpSmsPollingHelper helper;

    PollResultCallback(LoginUpSmsPollingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(GetLoginUpSmsResult result) {
        if (!LoginUpSmsPollingHelper.isPolling(helper)) {
            return;
        }
        // A success flag alone is not enough: an empty XML is treated like no answer yet and leads
        // to another poll, which counts against the attempt limit.
        if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getXml())) {
            helper.stopPolling();
            if (LoginUpSmsPollingHelper.getListener(helper) != null) {
                LoginUpSmsPollingHelper.getListener(helper).onPollSuccess(result.getXml());
            }
            Log.d(LoginUpSmsPollingHelper.TAG, "Polling success");
        } else {
            Log.d(LoginUpSmsPollingHelper.TAG, "Polling continue, retry count: " + LoginUpSmsPollingHelper.getRetryCount(helper));
            LoginUpSmsPollingHelper.scheduleNextPoll(helper);
        }
    }

    @Override
    public void onFailure(GetLoginUpSmsResult result) {
        if (!LoginUpSmsPollingHelper.isPolling(helper)) {
            return;
        }
        // No limit check is made here; the next scheduled requestPollStatus decides whether
        // attempts remain.
        Log.d(LoginUpSmsPollingHelper.TAG, "Polling failed, retry count: " + LoginUpSmsPollingHelper.getRetryCount(helper));
        LoginUpSmsPollingHelper.scheduleNextPoll(helper);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
