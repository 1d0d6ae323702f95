/*
 * Loads a CommonRequestEntity from a caller-supplied URL, keeping the listener in a field that the
 * shared NewUserCouponCallback reads when the response arrives.
 */
package app.dialog;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.request.naapi.CommonUrlRequest;

import com.baidu.chengpian.commondialog.model.CommonRequestEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

public class NewUserCouponModel {

    public IBasicDataLoadListener<CommonRequestEntity, String> listener;

    /**
     * Built with this during field initialization, so one handler serves every load on this model.
     */
    public StatusCallback callback = new NewUserCouponCallback(this);


    public void load(String url, IBasicDataLoadListener<CommonRequestEntity, String> listener) {
        // Set before sending; a second load replaces the listener for any pending response.
        this.listener = listener;
        CommonUrlRequest commonURLRequest = new CommonUrlRequest(url);
        HttpClientManager2.getInstance().getWithParams(commonURLRequest.getUrl(), commonURLRequest.getParams(), callback);
    }
}
