/*
 * Reduces a risk-check response to one boolean for the SuccessCallback: the parsed pass flag when
 * the status code is 0 and data exists, and false after a network failure, a non-zero code,
 * missing data or a parse exception.
 */
package cynodex;

import com.alibaba.fastjson.JSON;
import com.baidu.datalib.paint.entity.CheckRiskEntity;

import app.download.StatusCallback;

public class RiskCheckCallback extends StatusCallback {
    private final CynoDexHelper helper;
    private final CynoDexHelper.SuccessCallback callback;

    public RiskCheckCallback(CynoDexHelper helper, CynoDexHelper.SuccessCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, final String msg) {
        callback.onSuccess(false);
    }

    @Override
    public void onSuccess(int statusCode, final String msg) {
        try {
            CheckRiskEntity checkRiskEntity = JSON.parseObject(msg, CheckRiskEntity.class);
            if (checkRiskEntity.status.code == 0 && checkRiskEntity.data != null) {
                callback.onSuccess(checkRiskEntity.data.pass);
            } else {
                callback.onSuccess(false);
            }
        } catch (Exception e) {
            callback.onSuccess(false);
        }
    }
}
