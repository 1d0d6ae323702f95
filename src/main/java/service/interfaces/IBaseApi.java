/*
 * Declares the shared network and web-view services: request signing, common cookies and
 * parameters as maps or JSON strings, login and device info, and WebView request interception in
 * both the request-object and URL forms.
 */
package service.interfaces;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.Serializable;
import java.util.Map;

public interface IBaseApi extends Serializable{

        void setSignature(String url, Map map);

        String getSignCuidJsonString();

        Map<String, String> getCommonCookiesMap();

        Map<String, String> getCommonParamsMap();

        String getAppFullParamsJsonString();

        String getDeviceParamsJsonString();

        String getCommonParamsJsonString(boolean reset);

        String getLoginStatusJsonString();

        WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

        WebResourceResponse shouldInterceptRequest(WebView view, String url);

        String parseRequestParams(Map<String, String> map);
}
