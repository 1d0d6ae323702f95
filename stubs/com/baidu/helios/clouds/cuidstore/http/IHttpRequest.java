// Stand-in for the maker's device-id cloud store (com.baidu.helios.clouds.cuidstore.http), which no
// registry serves: the request the store sends through, supplied by the app.
package com.baidu.helios.clouds.cuidstore.http;

import java.util.Map;

import org.json.JSONObject;

public interface IHttpRequest {
    /** Sends data as JSON to url with the given method and headers; the response body, or null. */
    String sendJsonRequest(String url, String method, Map<String, String> headers, JSONObject data);
}
