/*
 * Factory that gives the cuid store a JsonHttpRequest for each request.
 */
package app.http.impl;

import app.http.BaseRequestFactory;

import com.baidu.helios.clouds.cuidstore.http.IHttpRequest;

public class HttpRequestFactory extends BaseRequestFactory {

    @Override
    public IHttpRequest createRequest() {
        return new JsonHttpRequest();
    }
}
