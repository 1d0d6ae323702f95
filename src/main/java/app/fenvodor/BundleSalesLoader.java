/*
 * Requests packed document info for a user key and keeps the parsed data bean that the response
 * handler writes back into data, so hasDocs reflects the last successful load.
 */
package app.fenvodor;

import androidx.annotation.NonNull;

import app.api2.PackedDocInfoRequest;
import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;

import stats2.ResultCallback;

public class BundleSalesLoader {

    /**
     * Null until a response with status code 0 is parsed; assigned by SearchResponseHandler, not
     * by this class.
     */
    public BundleSalesDocEntity.DataBean data;

    public void loadDocs(@NonNull String uk, @NonNull final ResultCallback callback) {
        final PackedDocInfoRequest request = new PackedDocInfoRequest(uk);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(), new SearchResponseHandler(this, callback));
    }

    public boolean hasDocs() {
        return hasFenvoDor(data);
    }

    /**
     * True only when the data is non-null and its fenvoDor list is non-null and non-empty.
     */
    public boolean hasFenvoDor(BundleSalesDocEntity.DataBean data) {
        // Example: a bean whose fenvoDor list is empty gives false, the same as a null bean.
        return data != null && data.fenvoDor != null && data.fenvoDor.size() > 0;
    }

}
