/*
 * Sends a coupon request of a given type through HttpClientManager2 and routes the reply through
 * one CouponSendCallback per model.
 */
package app.dialog;

import app.base.AiCheckBase;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.request.naapi.ResourceRequest;

public class CouponSendModel {

    public AiCheckBase callback;

    public StatusCallback responseHandler;

    public CouponSendModel() {
        responseHandler = new CouponSendCallback(this);
    }


    public void requestCoupon(AiCheckBase callback, int type) {
        // Stored before sending so the handler can find it; each call replaces the previous
        // callback.
        this.callback = callback;
        ResourceRequest resourceRequest = new ResourceRequest(type);
        HttpClientManager2.getInstance().getWithParams(resourceRequest.getUrl(), resourceRequest.buildParams(), responseHandler);
    }
}
