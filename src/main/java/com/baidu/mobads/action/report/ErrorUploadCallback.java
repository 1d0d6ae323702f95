/*
 * Handles the result of an error-log upload: the response is cleared without checking its code,
 * and a failure is only logged, never reported again.
 */
package com.baidu.mobads.action.report;

import com.baidu.mobads.action.http.HttpCallback;
import com.baidu.mobads.action.http.HttpResponse2;
import com.baidu.mobads.action.util.Logger2;

public final class ErrorUploadCallback implements HttpCallback{

    @Override
    public void onResponse(HttpResponse2 response) {
        response.clear();
    }

    @Override
    public void onFailure(Throwable e) {
        Logger2.logError("LogService send error log request encounter error: " + e.getMessage());
    }
}
