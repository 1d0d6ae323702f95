/*
 * Posts a string body with media type application/json and charset UTF-8, or builds a bodyless
 * request when no content was set.
 */
package component.net.request;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SulaRequest extends BaseRequest<SulaRequest> {

    public String jsonContent;

    @Override
    public SulaRequest json(String content) {
        this.jsonContent = content;
        return this;
    }

    @Override
    public void buildRequest() {
        if (null == url) {
            throw new RuntimeException("请求路径不能为空");
        }
        // Null or empty content leaves the OkHttp builder on its default GET method instead of
        // POST.
        if (!TextUtils.isEmpty(jsonContent)) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, jsonContent);
            this.builder.url(url).post(body);
        } else {
            this.builder.url(url);
        }
    }
}
