package cynodex;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;
import com.baidu.datalib.paint.entity.CheckBusinessEntity;

import app.download.StatusCallback;

/**
 * Keeps the owner, bizId and bizType from construction so the check result is handled with them.
 * <p>
 * Parses a business check response.
 * <p>
 * The response contains a gen (signature) field that must match the
 * lower-cased hash of a salt + bizId + bizType + status to prevent
 * response tampering.
 */
public final class CheckBusinessCallback extends StatusCallback implements CynoDexHelper.BusinessCheckCallback {

    public final CynoDexHelper owner;
    public final String bizId;
    public final String bizType;
    private final CynoDexHelper.BusinessCheckCallback callback;

    public CheckBusinessCallback(CynoDexHelper owner, String bizId, String bizType) {
        this.owner = owner;
        this.bizId = bizId;
        this.bizType = bizType;
        this.callback = null;
    }

    /**
     * The long bizId is kept as its decimal text, which is what the signature is built from.
     */
    public CheckBusinessCallback(CynoDexHelper helper, long bizId, String bizType, CynoDexHelper.BusinessCheckCallback callback) {
        this.owner = helper;
        this.bizId = String.valueOf(bizId);
        this.bizType = bizType;
        this.callback = callback;
    }

    @Override
    public final void onBusinessChecked(CheckBusinessEntity.DataBean data) {
        owner.handleBusinessCheck(bizId, bizType, data);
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
