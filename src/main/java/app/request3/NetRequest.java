/*
 * Holds the method, URL, parameters and token source of one request that RequestSender sends. The
 * five-argument constructor can merge the base API's common parameters into params. getToken turns
 * a missing provider or a null token into an empty string for the CSRF header.
 */
package app.request3;

import android.text.TextUtils;

import java.util.Map;

import service.interfaces.ServiceTransfer;

public class NetRequest {
    public String method;
    public String url;
    public Map<String, String> params;
    public boolean jsonBody;
    public TokenProvider tokenProvider;
    public boolean withCookies;

    public NetRequest(String method, String url, Map<String, String> params, TokenProvider tokenProvider) {
        this(method, url, params, false, tokenProvider);
    }

    public NetRequest(String method, String url, Map<String, String> params, boolean addCommonParams, TokenProvider tokenProvider) {
        // Defaults: a POST goes through sendPost rather than sendJsonPost, and send applies the
        // common cookies first.
        this.jsonBody = false;
        this.withCookies = true;
        this.method = method;
        this.url = url;
        this.params = params;
        this.tokenProvider = tokenProvider;
        if (addCommonParams) {
            applyCommonParams();
        }
    }

    public String getToken() {
        String token = null;
        if (tokenProvider != null) {
            token = tokenProvider.getToken();
        }
        // The header value is never null: no provider or a null token both give "".
        return token == null ? "" : token;
    }

    public void applyCommonParams() {
        try {
            // 补充固定参数
            Map<String, String> map = ServiceTransfer.$().getBaseApi().getCommonParamsMap();
            // Any exception thrown before the assignment is swallowed and leaves params as they
            // were.
            if (map != null && !map.isEmpty()) {
                if (params != null) {
                    // The caller's params are put over the common ones, so when both hold the same
                    // key the caller's value is kept.
                    map.putAll(params);
                }
                // If the common map is null or empty, params stays as it was, including null.
                this.params = map;
            }
        } catch (Exception ignore) {
        }
    }

    public void addParam(String key, String value) {
        // Does nothing when params is null or when the key or value is null or empty, so a request
        // built with no map can't gain parameters this way.
        if (params != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * 提供 X-CSRF-Token 请求头的值
     */
    public interface TokenProvider {
        String getToken();
    }
}
