/*
 * Logs the raw response of a NewUserCouponModel load, parses it into a CommonRequestEntity and
 * reports it to the model's current listener.
 */
package app.dialog;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.commondialog.model.CommonRequestEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class NewUserCouponCallback extends StatusCallback {

    private final NewUserCouponModel model;

    public NewUserCouponCallback(NewUserCouponModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        LogUtils2.d("NewUserSendCouponModel", "onSuccess:" + responseString);
        // A null or empty body is dropped: the listener gets neither onSuccess nor onFailed.
        if (!TextUtils.isEmpty(responseString)) {
            try {
                CommonRequestEntity respData = JSON.parseObject(responseString, CommonRequestEntity.class);
                if (model.listener != null) {
                    model.listener.onSuccess(respData);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors and exceptions thrown by the listener's own onSuccess both end here
                // and are reported as code -1 with an empty message.
                if (model.listener != null) {
                    model.listener.onFailed(-1, "");
                }
            }
        }
    }
}
