/*
 * Parses the voucher lookup reply from queryDoc into DocAvailableVoucherEntity and reports its
 * data with the status code taken from the body, not the HTTP status code. A null entity, null
 * data or any parse error goes through onFailure with an empty message, so the ResultCallback gets
 * onError.
 */
package sourcedoc;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;

import app.download.StatusCallback;
import stats2.ResultCallback;

public class VoucherCallback extends StatusCallback {
    public final SourceDocCopyPresenter presenter;
    public final ResultCallback callback;

    public VoucherCallback(final SourceDocCopyPresenter presenter, final ResultCallback resultCallback) {
        super();
        this.presenter = presenter;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        if (callback != null) {
            callback.onError(statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            DocAvailableVoucherEntity data = JSON.parseObject(responseString,
                                                              DocAvailableVoucherEntity.class);
            if (data != null && data.mData != null) {
                if (callback != null) {
                    // mStatus is read without a check; a body with data but no status throws, and
                    // the catch block routes it to onFailure.
                    callback.onSuccess(data.mStatus.mCode, data.mData);
                }
                return;
            }
            onFailure(statusCode, "");
        } catch (Throwable t) {
            t.printStackTrace();
            onFailure(statusCode, "");
        }
    }
}
