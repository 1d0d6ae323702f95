/*
 * Wraps the shared NetHelper client for preloading web page data: request() adds the common
 * cookies and a signature, then sends a GET or POST with form parameters, while
 * postSulaJsonRequest sends a JSON body by its own path. A raw response string goes through
 * ApiDataPreloadResponse.Builder, which parses it into a JSONObject together with the request
 * start and end times. generatorResponse then stamps preload markers onto that object and turns it
 * back into a string, and isRequestSuccessful checks its status and data fields.
 */
package service.web.system.preload;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import component.net.NetHelper;
import component.net.callback.NetWorkCallback;

import java.util.Map;
import java.util.Set;

import service.interfaces.ServiceTransfer;

public class WKH5DataPreloadRequestHelper {


    public static class ApiDataPreloadResponse {

        /**
         * Keys that generatorResponse writes into the response object; a field of the same name
         * already in the response is replaced.
         */
        public static final String API_PRELOAD_IS_CACHE_KEY = "isCache";
        public static final String API_PRELOAD_DATA_KEY = "preload";
        public static final String API_PRELOAD_IS_PRELOAD_DATA_KEY = "isPreloadData";
        public static final String API_PRELOAD_REQUEST_KEY = "request";
        public static final String API_PRELOAD_START_TIME_KEY = "startTime";
        public static final String API_PRELOAD_END_TIME_KEY = "endTime";

        public long startTime;
        public long endTime;

        public JSONObject responseJsonObject;

        public static class Builder {

            public long startTime;
            public long endTime;
            public String response;


            public Builder apiDataResponse(@NonNull String response) {
                this.response = response;
                return this;
            }

            public Builder apiDataRequestEndTime(long endTime) {
                this.endTime = endTime;
                return this;
            }

            public Builder apiDataRequestStartTime(long startTime) {
                this.startTime = startTime;
                return this;
            }

            /**
             * Returns null instead of throwing when the stored text cannot be parsed as a JSON
             * object, so callers must null-check the result.
             */
            public ApiDataPreloadResponse build() {
                try {
                    ApiDataPreloadResponse apiDataPreloadResponse = new ApiDataPreloadResponse();
                    apiDataPreloadResponse.responseJsonObject = JSON.parseObject(response);
                    apiDataPreloadResponse.startTime = startTime;
                    apiDataPreloadResponse.endTime = endTime;
                    return apiDataPreloadResponse;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        /**
         * Mutates responseJsonObject in place, so the added keys stay on it and repeated calls
         * overwrite them. For startTime 1000 and endTime 1250 the output gains "isCache":0,
         * "preload":{"isPreloadData":1} and "request":{"startTime":1000,"endTime":1250}.
         */
        public String generatorResponse() {
            if (responseJsonObject == null) {
                return null;
            }
            responseJsonObject.put(API_PRELOAD_IS_CACHE_KEY, 0);
            responseJsonObject.put(API_PRELOAD_DATA_KEY, new JSONObject() {{
                put(API_PRELOAD_IS_PRELOAD_DATA_KEY, 1);
            }});

            responseJsonObject.put(API_PRELOAD_REQUEST_KEY, new JSONObject() {{
                put(API_PRELOAD_START_TIME_KEY, startTime);
                put(API_PRELOAD_END_TIME_KEY, endTime);
            }});
            return responseJsonObject.toJSONString();
        }

        /**
         * Success needs a "status" object whose "code" reads as 0 and a non-null "data" field; a
         * missing body, status or data gives false.
         */
        public boolean isRequestSuccessful() {
            if (responseJsonObject != null) {
                JSONObject jsonObject = responseJsonObject.getJSONObject("status");
                Object data = responseJsonObject.get("data");
                return jsonObject != null && data != null && jsonObject.getIntValue("code") == 0;

            }
            return false;
        }
    }

    public static <T> void getRequest(String url, Map<String, String> paramsMap, final NetWorkCallback<T> callback) {
        NetHelper.getInstance()
                .doGet()
                .url(url)
                .params(paramsMap)
                .buildEvent()
                .backOnMain(true)
                .enqueue(callback);
    }

    public static <T> void postRequest(String url, Map<String, String> paramsMap, final NetWorkCallback<T> callback) {
        NetHelper.getInstance()
                .doPost()
                .url(url)
                .params(paramsMap)
                .buildEvent()
                .backOnMain(true)
                .enqueue(callback);
    }

    /**
     * Does not go through request(), so no common cookies or signature are applied on this path.
     */
    public static <T> void postSulaJsonRequest(String url, String paramsJson, final NetWorkCallback<T> callback) {
        NetHelper.getInstance()
                .doSulaPost()
                .url(url)
                .json(paramsJson)
                .buildEvent()
                .backOnMain(true)
                .enqueue(callback);
    }

    /**
     * Cookies are pushed into the shared NetHelper before the call is enqueued. The method name is
     * matched ignoring case; any other method, such as PUT, sends nothing and the callback is
     * never called.
     */
    public static <T> void request(String method, String url, Map<String, String> paramsMap, final NetWorkCallback<T> okHttpCallback) {
        setHttpCookies();
        ServiceTransfer.$().getBaseApi().setSignature(url, paramsMap);
        if ("GET".equalsIgnoreCase(method)) {
            getRequest(url, paramsMap, okHttpCallback);
        } else if ("POST".equalsIgnoreCase(method)) {
            postRequest(url, paramsMap, okHttpCallback);
        }
    }

    /**
     * Copies each common cookie onto the NetHelper singleton; a null or empty map leaves it
     * unchanged.
     */
    public static void setHttpCookies() {
        Map<String, String> cookieMap = ServiceTransfer.$().getBaseApi().getCommonCookiesMap();
        if (cookieMap != null && cookieMap.size() > 0) {
            Set<Map.Entry<String, String>> entries = cookieMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                NetHelper.getInstance().setCookie(entry.getKey(), entry.getValue());
            }
        }
    }
}
