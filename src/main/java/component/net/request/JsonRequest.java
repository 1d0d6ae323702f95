/*
 * Sends a string body with media type text/plain as a POST, or builds a bodyless request when no
 * content was set.
 */
package component.net.request;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequest extends BaseRequest<JsonRequest> {

    public String jsonContent;

    @Override
    public JsonRequest json(String content) {
        this.jsonContent = content;
        return this;
    }

    @Override
    public void buildRequest() {
        if (null == url) {
            throw new RuntimeException("请求路径不能为空");
        }
        // Null and empty content both skip the body, and the OkHttp builder then keeps its default
        // GET method.
        if (!TextUtils.isEmpty(jsonContent)) {
            MediaType mediaType = MediaType.parse("text/plain");
            RequestBody body = RequestBody.create(mediaType, jsonContent);
            this.builder.url(url).post(body);
        } else {
            this.builder.url(url);
        }
    }
}
