/*
 * Shapes HTTP header maps for requests that come from a WebView and are sent through OkHttp. The
 * helpers copy non-empty entries onto a Request.Builder, join multi-valued headers into single
 * strings, build CORS response headers from the incoming request, merge maps, and gather outgoing
 * headers with WebView cookies added. Each map-building method returns a new HashMap and never
 * changes its inputs. flattenHeaders, corsHeaders and mergeMaps each hold the HttpHeaders class
 * monitor, so calls to them run one at a time.
 */
package app.web.util;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public class HttpHeaders {

    /**
     * 添加头
     */
    @NonNull
    public static Request.Builder addHeaders(@NonNull Request.Builder requestBuilder, @Nullable Map<String, String> headers) {
        // A null or empty map leaves the builder unchanged, and entries whose key or value is
        // empty are skipped. For example, {"A":"1","B":""} adds only A. addHeader appends rather
        // than replaces, so a name the builder already has ends up sent twice.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    requestBuilder.addHeader(key, value);
                }
            }
        }

        // The same builder is returned so calls can be chained.
        return requestBuilder;
    }

    /**
     * 展平HTTP头,返回的多为;间隔
     */
    public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        synchronized (HttpHeaders.class) {
            Map<String, String> flattened = new HashMap<>();
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                List<String> values = entry.getValue();
                // One StringBuilder is reused for all entries, so it is emptied before each
                // entry's values are joined.
                sb.delete(0, sb.length());
                if (values != null && !values.isEmpty()) {
                    for (String value : values) {
                        sb.append(value).append(";");
                    }
                }
                if (sb.length() > 0) {
                    // Each value is followed by ';' and the last ';' is then dropped. For example,
                    // ["a","b"] becomes "a;b", while a null or empty list becomes "".
                    sb.deleteCharAt(sb.length() - 1);
                }
                String key = entry.getKey();
                String val = sb.toString();
                flattened.put(key, val);
            }
            return flattened;
        }
    }

    /**
     * 构建CORS头
     */
    public static Map<String, String> corsHeaders(@Nullable WebResourceRequest request) {
        synchronized (HttpHeaders.class) {
            Map<String, String> cors = new HashMap<>();
            // 有Origin时回显该来源(携带凭据时不能用*)，否则使用*
            String origin = request != null && request.getRequestHeaders() != null ? request.getRequestHeaders().get("Origin") : null;
            cors.put("Access-Control-Allow-Origin", TextUtils.isEmpty(origin) ? "*" : origin);
            cors.put("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");
            cors.put("Access-Control-Allow-Credentials", "true");
            // 有请求头时允许这些请求头，否则使用默认列表
            if (request != null && request.getRequestHeaders() != null && !request.getRequestHeaders().isEmpty()) {
                Map<String, String> headers = request.getRequestHeaders();
                Set<String> keys = headers.keySet();
                // The allowed headers are exactly the header names the request sent, joined with
                // ", ". For example, {Accept, Origin} gives "Accept, Origin", in the map's
                // iteration order.
                String strkeys = String.join(", ", keys);
                cors.put("Access-Control-Allow-Headers", strkeys);
            } else {
                cors.put("Access-Control-Allow-Headers", "Content-Type, Pragma, Authorization, Cache-Control, Referer, X-Requested-With");
            }
            return cors;
        }
    }

    @NonNull
    public static String getPath2(@NonNull String uri) {
        try {
            URL url = new URL(uri);
            return url.getPath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 合并两个Map
     */
    @NonNull
    public static Map<String, String> mergeMaps(@Nullable Map<String, String> map1, @Nullable Map<String, String> map2) {
        // map2 is copied last, so its values win on duplicate keys; null maps are simply skipped.
        synchronized (HttpHeaders.class) {
            Map<String, String> map = new HashMap<>();
            if (map1 != null && !map1.isEmpty()) {
                map.putAll(map1);
            }
            if (map2 != null && !map2.isEmpty()) {
                map.putAll(map2);
            }
            return map;
        }
    }

    /**
     * 构建请求头
     *
     * @param request webview的请求
     */
    public static Map<String, String> buildRequestHeaders(@Nullable WebResourceRequest request) {
        Map<String, String> headers = new HashMap<>();
        if (request != null) {
            Map<String, String> requestHeaders = request.getRequestHeaders();
            if (requestHeaders != null && !requestHeaders.isEmpty()) {
                // All headers the WebView attached are copied, so the outgoing request starts as a
                // copy of the original.
                headers.putAll(request.getRequestHeaders());
            }
            // The key check is exact-case, since HashMap is case-sensitive. When no "Cookie" key
            // is present, cookies the CookieManager holds for the request URL are added, and if it
            // has none the header stays absent.
            if (!headers.containsKey("Cookie")) {
                String url = request.getUrl().toString();
                CookieManager cookieManager = CookieManager.getInstance();
                String cookies = cookieManager.getCookie(url);
                if (!TextUtils.isEmpty(cookies)) {
                    headers.put("Cookie", cookies);
                }
            }
        }
        // The result is never null; it is empty when the request is null.
        return headers;
    }
}
