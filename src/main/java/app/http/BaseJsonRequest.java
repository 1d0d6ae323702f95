package app.http;

import com.baidu.helios.clouds.cuidstore.http.IHttpRequest;

/**
 * A request that sends a JSON body and hands back the response text; subclasses choose the
 * transport.
 */
public abstract class BaseJsonRequest implements IHttpRequest {
}
