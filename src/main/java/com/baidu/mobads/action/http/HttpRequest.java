/*
 * Holds the settings of one HTTP request, assembled through the nested RequestBuilder. The builder
 * starts from POST, no caching, a 3000 ms connect timeout and an empty header map. addHeader
 * validates each name and value before storing it, and setBody also records JSON content-type and
 * length headers. build passes the builder to the constructor, which copies its values into a new
 * HttpRequest.
 */
package com.baidu.mobads.action.http;

import com.baidu.mobads.action.util.EncodeUtils2;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public Map<String, String> headers;
    public String method;
    public int timeout;
    public boolean useCaches;
    public String url;
    public byte[] body;

    public static class RequestBuilder {

        public Map<String, String> headers;
        public String method;
        public int timeout;
        public boolean useCaches;
        public String url;
        public byte[] body;

        public RequestBuilder() {
            method = "POST";
            useCaches = false;
            timeout = 3000;
            headers = new HashMap();
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Throws IllegalArgumentException for a null or empty name, a null value, or any name or
         * value character outside printable ASCII 32..126, so tab and newline are rejected too. A
         * repeated name replaces the earlier value.
         */
        public RequestBuilder addHeader(String name, String value) {
            if (name != null) {
                if (!name.isEmpty()) {
                    int length = name.length();

                    int index;
                    for(index = 0; index < length; ++index) {
                        char c = name.charAt(index);
                        if (c <= 31 || c >= 127) {
                            throw new IllegalArgumentException(EncodeUtils2.format("Unexpected char %#04x at %d in header name: %s", Character.valueOf(c), index, name));
                        }
                    }

                    if (value == null) {
                        throw new IllegalArgumentException("value == null");
                    } else {
                        length = value.length();

                        for(index = 0; index < length; ++index) {
                            char c = value.charAt(index);
                            if (c <= 31 || c >= 127) {
                                throw new IllegalArgumentException(EncodeUtils2.format("Unexpected char %#04x at %d in %s value: %s", Character.valueOf(c), index, name, value));
                            }
                        }

                        headers.put(name, value);
                        return this;
                    }
                } else {
                    throw new IllegalArgumentException("name is empty");
                }
            } else {
                throw new IllegalArgumentException("name == null");
            }
        }

        public RequestBuilder setBody(byte[] data) {
            // A null body leaves the headers untouched. Content-Length counts bytes, e.g. a
            // 12-byte array gives "12".
            body = data;
            if(body != null) {
                addHeader("Content-Type", "application/json");
                addHeader("Content-Length", String.valueOf(body.length));
            }
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }

    public HttpRequest(RequestBuilder builder) {
        // A fresh map is filled from the builder's headers, so headers added to the builder after
        // build do not reach this request.
        headers = new HashMap();
        url = builder.url;
        method = builder.method;
        useCaches = builder.useCaches;
        timeout = builder.timeout;
        headers.putAll(builder.headers);
        // Only the array reference is stored, so later changes to the caller's byte array are
        // visible through getBody.
        body = builder.body;
    }

    public byte[] getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUseCaches() {
        return useCaches;
    }

}
