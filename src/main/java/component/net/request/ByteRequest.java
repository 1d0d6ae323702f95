/*
 * Posts a raw byte array as a text/plain body, or builds a bodyless request when no bytes were
 * set.
 */
package component.net.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * byte[]作为参数传入
 */

public class ByteRequest extends BaseRequest<ByteRequest> {

    public byte[] bytes;

    @Override
    public ByteRequest byteContent(byte[] bytes) {
        this.bytes = bytes;
        return this;
    }

    @Override
    public void buildRequest() {
        if (null == url) {
            throw new RuntimeException("请求路径不能为空");
        }
        // Only null falls back to no body; an empty array still produces a POST with zero-length
        // content.
        if (null != bytes) {
            MediaType mediaType = MediaType.parse("text/plain");
            RequestBody body = RequestBody.create(mediaType, bytes);
            builder.url(url).post(body);
        } else {
            builder.url(url);
        }
    }
}
