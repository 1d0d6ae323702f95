/*
 * Sends the parameters as a URL-encoded form body in a POST.
 */
package component.net.request;

import java.util.Map;

import okhttp3.FormBody;

/**
 * POST请求
 */

public class PostRequest extends BaseRequest<PostRequest> {


    @Override
    public void buildRequest() {
        if (null == url) {
            throw new RuntimeException("请求路径不能为空");
        }
        FormBody.Builder builder = new FormBody.Builder();
        // With no params the form body is empty, but the request is still a POST.
        if (null != params) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.add(param.getKey(), param.getValue());
            }
        }
        this.builder.url(url).post(builder.build());
    }
}
