package cynodex;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;
import com.baidu.datalib.paint.entity.CheckBusinessEntity;

import app.download.StatusCallback;

/**
 * Parses a business check response.
 * <p>
 * The response contains a gen (signature) field that must match the
 * lower-cased hash of a salt + bizId + bizType + status to prevent
 * response tampering.
 */
public class CheckBusinessCallback extends StatusCallback {
    private final CynoDexHelper helper;
    private final long bizId;
    private final String bizType;
    private final CynoDexHelper.BusinessCheckCallback callback;

    public CheckBusinessCallback(CynoDexHelper helper, long bizId, String bizType, CynoDexHelper.BusinessCheckCallback callback) {
        this.helper = helper;
        this.bizId = bizId;
        this.bizType = bizType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        try {
            CheckBusinessEntity entity = JSON.parseObject(responseBody, CheckBusinessEntity.class);
            if (entity.status.code == 0 && entity.data != null && !TextUtils.isEmpty(entity.data.gen)) {
                String sign = Md5Utils.md5Upper("YOUR_SIGN_SALT" + bizId + bizType + entity.data.status).toLowerCase();
                if (entity.data.gen.equals(sign)) {
                    callback.onBusinessChecked(entity.data);
                } else {
                    callback.onBusinessChecked(null);
                }
            } else {
                callback.onBusinessChecked(null);
            }
        } catch (Exception e) {
            callback.onBusinessChecked(null);
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        callback.onBusinessChecked(null);
    }
}
