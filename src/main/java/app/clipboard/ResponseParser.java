/*
 * Judges server JSON responses by an HTTP code and a nested status.code field, parsing raw strings
 * with fastjson. All three methods lock on the class, and isSuccessJson calls isSuccessResponse
 * while already holding that lock, which Java's reentrant monitors allow.
 */
package app.clipboard;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 响应解析器
 */
public class ResponseParser {

    /**
     * 是否成功返回
     * @param statusCode HTTP状态码，200才可能成功
     * @return 是否成功
     */
    public static boolean isSuccessResponse(int statusCode, JSONObject result){
        synchronized (ResponseParser.class) {
            int code = statusCode;
            // Success needs HTTP 200, a status object whose code is 0, and a data key. With 200,
            // {"status":{"code":0},"data":{}} gives true, and the same without data gives false.
            if(code == 200 && result != null) {
                JSONObject statusObj = result.getJSONObject("status");
                if(statusObj != null) {
                    Integer status = statusObj.getInteger("code");
                    if (status != null && status == 0) {
                        if(!result.containsKey("data")) {
                            return false;
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 是否成功返回
     * @param statusCode HTTP状态码，200才可能成功
     * @return 是否成功
     */
    public static boolean isSuccessJson(int statusCode, String resultStr){
        synchronized (ResponseParser.class) {
            try {
                if(!TextUtils.isEmpty(resultStr)) {
                    JSONObject result = JSON.parseObject(resultStr);
                    return isSuccessResponse(statusCode, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * 解析返回码
     */
    public static int parseStatusCode(String resultStr){
        synchronized (ResponseParser.class) {
            // Stays -1 for empty input, unparseable text, or a missing status object, whose null
            // dereference is caught below.
            int statusCode = -1;
            try {
                if(!TextUtils.isEmpty(resultStr)) {
                    JSONObject result = JSON.parseObject(resultStr);
                    JSONObject statusObj = result.getJSONObject("status");

                    statusCode = statusObj.getIntValue("code");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return statusCode;
        }
    }

}
