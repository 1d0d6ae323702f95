/*
 * Requests a PC task coupon and routes the reply through a PcTaskCouponCallback bound to this
 * model.
 */
package app.dialog;

import app.base.AiCheckBase;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.request.naapi.CommonHeaders;

public class PcTaskCouponModel {

    public AiCheckBase callback;
    public StatusCallback responseHandler;

    public PcTaskCouponModel() {
        responseHandler = new PcTaskCouponCallback(this);
    }

    public void requestPcTaskCoupon(AiCheckBase callback) {
        // Stored before sending so the handler can read it; a newer call replaces it.
        this.callback = callback;
        CommonHeaders commonHeaders = new CommonHeaders();
        // Both the URL and the parameters come from a new CommonHeaders instance.
        HttpClientManager2.getInstance().getWithParams(commonHeaders.getChannel(), commonHeaders.getHeaders(), responseHandler);
    }

}
