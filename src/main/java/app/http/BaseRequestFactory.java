package app.http;

import com.baidu.helios.clouds.cuidstore.http.IHttpRequest;

/**
 * Makes the request objects that JSON calls go through.
 */
public abstract class BaseRequestFactory {

    public abstract IHttpRequest createRequest();
}
