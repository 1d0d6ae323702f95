/*
 * Logs the raw PC task coupon response, parses it into a CommonDialogEntity and passes it to the
 * PcTaskCouponModel's current callback.
 */
package app.dialog;

import app.base.AiCheckBase;
import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class PcTaskCouponCallback extends StatusCallback {

    private final PcTaskCouponModel model;

    public PcTaskCouponCallback(PcTaskCouponModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        LogUtils2.d("PcTaskGetCouponModel", "onSuccess:" + responseString);
        try {
            CommonDialogEntity respData = JSON.parseObject(responseString, CommonDialogEntity.class);
            // Copied to a local so the null check and the call use the same reference even if the
            // model's field changes meanwhile.
            AiCheckBase callback = model.callback;
            if (callback != null) {
                callback.onSuccess(statusCode, respData);
            }
        } catch (Exception e) {
            // Parse errors and exceptions from the callback are only printed, and the callback is
            // not notified.
            e.printStackTrace();
        }
    }
}
