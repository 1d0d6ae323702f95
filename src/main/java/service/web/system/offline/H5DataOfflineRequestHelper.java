/*
 * Records when a request starts and ends and keeps its raw response string, then rewrites that
 * JSON for the front end. Setters return this, so callers chain startRequest, response and
 * endRequest before calling a generator; timestamps stay 0 if a step is skipped. generatorResponse
 * marks the reply as fresh network data with timing and preload blocks, while
 * generatorCacheResponse only flags it as cached.
 */
package service.web.system.offline;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class H5DataOfflineRequestHelper {

    public static final String REQUEST_TIME_KEY = "request";
    public static final String REQUEST_START_TIME_KEY = "startTime";
    public static final String REQUEST_END_TIME_KEY = "endTime";
    public static final String REQUEST_IS_PRELOAD_DATA_KEY = "isPreloadData";
    public static final String REQUEST_IS_CACHE_KEY = "isCache";
    public static final String REQUEST_PRELOAD_DATA_KEY = "preload";

    /**
     * Epoch milliseconds from System.currentTimeMillis.
     */
    public long startTime;//启动请求时间
    public long endTime;//请求结束
    public String response;//请求结果

    public H5DataOfflineRequestHelper() {
    }

    /**
     * 记录请求开始
     **/
    public H5DataOfflineRequestHelper startRequest() {
        startTime = System.currentTimeMillis();
        return this;
    }

    /**
     * 记录请求结束
     **/
    public H5DataOfflineRequestHelper endRequest() {
        endTime = System.currentTimeMillis();
        return this;
    }

    /**
     * 产生返回给前端的参数
     **/
    public String generatorResponse() {
        try {
            // A malformed or non-object response throws here and is handled by the catch below.
            JSONObject responseJson = JSON.parseObject(response);
            // For {"code":0} the result gains isCache 0, request {startTime, endTime} and preload
            // {isPreloadData 0}, in no guaranteed key order.
            responseJson.put(REQUEST_IS_CACHE_KEY, 0);
            JSONObject requestTimeJson = new JSONObject();
            requestTimeJson.put(REQUEST_START_TIME_KEY, startTime);
            requestTimeJson.put(REQUEST_END_TIME_KEY, endTime);
            responseJson.put(REQUEST_TIME_KEY, requestTimeJson);//记录请求的时间
            JSONObject preloadJson = new JSONObject();
            preloadJson.put(REQUEST_IS_PRELOAD_DATA_KEY, 0);//0是网络数据
            responseJson.put(REQUEST_PRELOAD_DATA_KEY, preloadJson);
            return responseJson.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the raw response is returned unchanged.
            return response;
        }
    }

    /**
     * 产生返回给前端的缓存参数
     **/
    public String generatorCacheResponse() {
        try {
            JSONObject responseJson = JSON.parseObject(response);
            // Cached replies get only isCache 1, with no timing or preload block.
            responseJson.put(REQUEST_IS_CACHE_KEY, 1);
            return responseJson.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return response;
        }
    }

    /**
     * 原始请求结果
     **/
    public H5DataOfflineRequestHelper response(String response) {
        // Stored as-is; each generator parses it again on every call, so this field is never
        // rewritten.
        this.response = response;
        return this;
    }
}
