/*
 * Logs the raw coupon response, parses it into a CommonDialogEntity and passes it to whatever
 * callback the owning CouponSendModel holds when the response arrives.
 */
package app.dialog;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class CouponSendCallback extends StatusCallback {

    private final CouponSendModel model;

    public CouponSendCallback(CouponSendModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        LogUtils2.d("NewUserSendCouponModel", "onSuccess:" + responseString);
        try {
            CommonDialogEntity respData = JSON.parseObject(responseString, CommonDialogEntity.class);
            // The model's field is read at response time, so a later requestCoupon on the same
            // model also receives replies to earlier requests.
            if (model.callback != null) {
                model.callback.onSuccess(statusCode, respData);
            }
        } catch (Exception e) {
            // Parse errors are only printed, and the callback is not notified.
            e.printStackTrace();
        }
    }
}
