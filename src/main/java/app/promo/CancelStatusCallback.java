/*
 * Interprets the cancel-status response: cancellation counts as confirmed only when the status
 * code is 0 and data.cancel_status is true. Every other outcome, including transport errors and
 * parse exceptions, goes to the listener's failure path through CancelChecker.
 */
package app.promo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.download.StatusCallback;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import app.util5.TaskExecutor2;

public class CancelStatusCallback extends StatusCallback {
    public final CancelChecker checker;
    public final CancelChecker.CancelListener listener;

    public CancelStatusCallback(CancelChecker checker, CancelChecker.CancelListener listener){
        this.checker = checker;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String response) {
        super.onFailure(code, response);
        checker.postCancelFailure(listener);
    }

    @Override
    public void onSuccess(int code, String response) {
        try {
            BasicErrorModel checkModel = JSON.parseObject(response, BasicErrorModel.class);
            // The body is parsed twice, once into BasicErrorModel for the status code and once as
            // a raw object to reach data; a missing data object throws below and lands in the
            // catch.
            JSONObject data = JSON.parseObject(response).getJSONObject("data");

            boolean isCancel = false;
            if (data.containsKey("cancel_status")) {
                isCancel = data.getBoolean("cancel_status");
            }
            if (checkModel.mStatus.mCode == 0 && isCancel) {
                TaskExecutor2.execute(new CancelSuccessRunnable(this));
            } else {
                checker.postCancelFailure(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            checker.postCancelFailure(listener);
        }
    }
}
