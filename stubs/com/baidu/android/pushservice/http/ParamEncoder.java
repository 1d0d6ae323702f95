// Stand-in for the push SDK's form encoder (com.baidu.android.pushservice.http).
package com.baidu.android.pushservice.http;

import java.net.URLEncoder;
import java.util.Map;

public final class ParamEncoder {
    private ParamEncoder() {
    }

    /** Encodes the map as application/x-www-form-urlencoded text. */
    public static String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return sb.toString();
    }
}
