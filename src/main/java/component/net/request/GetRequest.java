/*
 * Builds a bodyless request, which OkHttp sends as a GET, by appending the parameters to the URL
 * as a query string.
 */
package component.net.request;

import android.net.Uri;

import java.util.Map;

/**
 * Get请求
 */

public class GetRequest extends BaseRequest<GetRequest> {

    @Override
    public void buildRequest() {
        if (null == url) {
            throw new RuntimeException("请求路径不能为空");
        }
        // Keys are appended as given and values URL-encoded, as in DownLoadRequest.
        StringBuilder builder = new StringBuilder();
        if (null != params) {
            if (url.contains("?") && !url.endsWith("?") && !url.endsWith("&")) {
                builder.append("&");
            } else if (!url.contains("?")) {
                builder.append("?");
            }

            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.append(param.getKey()).append("=").append(Uri.encode(param.getValue())).append("&");
            }
        }

        String result = builder.toString();
        if (result.endsWith("?") || result.endsWith("&")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        this.builder.url(url + builder.toString());
    }
}
