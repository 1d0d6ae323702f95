/*
 * Turns the raw response of a business-info request into exactly one call on the
 * BusinessInfoCallback, passing the parsed data when the status code is 0 and data is present, and
 * null on every other outcome.
 */
package cynodex;

import com.alibaba.fastjson.JSON;
import com.baidu.datalib.paint.entity.GetBusinessEntity;

import app.download.StatusCallback;

public class BusinessQueryCallback extends StatusCallback {
    private final CynoDexHelper helper;
    private final CynoDexHelper.BusinessInfoCallback callback;

    public BusinessQueryCallback(CynoDexHelper helper, CynoDexHelper.BusinessInfoCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, final String msg) {
        callback.onBusinessFetched(null);
    }

    @Override
    public void onSuccess(int statusCode, final String msg) {
        try {
            GetBusinessEntity businessEntity = JSON.parseObject(msg, GetBusinessEntity.class);
            // A non-zero status or missing data reports null, so the caller cannot tell it apart
            // from a network failure or a parse exception.
            if (businessEntity.status.code == 0 && businessEntity.data != null) {
                callback.onBusinessFetched(businessEntity.data);
            } else {
                callback.onBusinessFetched(null);
            }
        } catch (Exception e) {
            callback.onBusinessFetched(null);
        }
    }
}
