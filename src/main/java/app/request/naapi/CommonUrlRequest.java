/*
 * Wraps a caller-supplied address as a request. The URL is stored and logged on construction, and
 * getParams starts from the shared common map, then adds sign and channel entries.
 */
package app.request.naapi;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

public class CommonUrlRequest extends NaapiRequestBase {
    public String url;

    public CommonUrlRequest(String url) {
        this.url = url;
        LogUtils2.log("CommonUrlReqAction:reqUrl:" + url);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        putSign(params);
        putChannelKey(params);
        return params;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
