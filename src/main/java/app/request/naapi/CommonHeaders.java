/*
 * Builds request headers from NaapiRequestBase's common parameters, adds a signature to them with
 * putSign, and uses DocApiUrls.moveUrl as both channel and request URL.
 */
package app.request.naapi;

import java.util.Map;

import app.config3.DocApiUrls;

public class CommonHeaders extends NaapiRequestBase {

    public Map<String, String> getHeaders() {
        Map<String, String> headers = NaapiRequestBase.getCommonParams();
        putSign(headers);
        return headers;
    }

    public String getChannel() {
        return DocApiUrls.moveUrl;
    }

    @Override
    public String getUrl() {
        return getChannel();
    }
}
