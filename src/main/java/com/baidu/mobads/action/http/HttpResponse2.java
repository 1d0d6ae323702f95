/*
 * Carries the outcome of one HTTP call: the transport status in httpCode, plus the code and msg
 * fields read when the body is JSON.
 */
package com.baidu.mobads.action.http;

import android.text.TextUtils;

import com.baidu.mobads.action.util.Logger2;

import org.json.JSONObject;

public class HttpResponse2 {
    public int code;
    public int httpCode;
    public String message;

    public HttpResponse2(int code) {
        // The constructor argument is the HTTP status, while code stays -1 until parseJson reads a
        // value.
        this.code = -1;
        this.httpCode = code;
    }

    public void clear() {
    }

    public int getCode() {
        return code;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return message;
    }

    public void parseJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // optInt gives 0 for a missing code, but getString throws for a missing msg after
                // code has already been set.
                code = object.optInt("code");
                message = object.getString("msg");
            } catch (Exception e) {
                Logger2.logError(e.getMessage());
            }
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
