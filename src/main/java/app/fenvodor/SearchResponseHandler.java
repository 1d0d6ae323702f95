/*
 * Parses the HTTP response body with fastjson into a bundle sales entity, stores its data bean on
 * the loader and reports success with code 0, or reports code -1 with the raw body or the thrown
 * exception.
 */
package app.fenvodor;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;

import stats2.ResultCallback;

public class SearchResponseHandler extends StatusCallback {

    private final BundleSalesLoader loader;
    private final ResultCallback callback;

    SearchResponseHandler(BundleSalesLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            BundleSalesDocEntity entity = JSON.parseObject(response, BundleSalesDocEntity.class);
            // A null entity, status or code throws here, and the catch below reports it as an
            // error instead of success.
            if (entity.status.code.intValue() == 0) {
                BundleSalesDocEntity.DataBean data = entity.data;
                // Stored before the callback runs, so code inside onSuccess already sees the new
                // data through hasDocs.
                loader.data = data;
                callback.onSuccess(0, data);
            } else {
                callback.onError(-1, response);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onError(-1, ex);
        }
    }
}
