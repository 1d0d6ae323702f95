/*
 * Turns the verification-code reply into an AiCheckBase result. A parsed VCodeModel with both an
 * image URL and a code string becomes onSuccess(1, [url, code]); a missing model or either empty
 * field becomes onError(-1, -1). A parse failure or transport failure becomes onError with the
 * status and body.
 */
package sourcedoc;

import android.text.TextUtils;

import app.base.AiCheckBase;
import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.usercenter.entity.VCodeModel;

public class VerifyCodeCallback extends StatusCallback {
    public final SourceDocCopyPresenter presenter;
    public final AiCheckBase callback;

    public VerifyCodeCallback(SourceDocCopyPresenter presenter, AiCheckBase aiCheckBase) {
        super();
        this.presenter = presenter;
        this.callback = aiCheckBase;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        if (callback != null) {
            callback.onError(statusCode, message);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        // Without a receiver the reply is ignored.
        if (callback == null) {
            return;
        }
        try {
            VCodeModel vcode = JSON.parseObject(responseString,
                    VCodeModel.class);
            boolean invalid = vcode == null || TextUtils.isEmpty(vcode.mVcodeStr) || TextUtils.isEmpty(vcode.mImgurl);
            if (invalid) {
                callback.onError(-1, -1);
            } else {
                // The order is fixed: index 0 holds the image URL and index 1 the code string, and
                // the receiver must read them that way.
                String[] value = new String[2];
                value[0] = vcode.mImgurl;//verify url.
                value[1] = vcode.mVcodeStr;//vcode.
                callback.onSuccess(1, value);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onError(statusCode, responseString);
        }

    }
}
