/*
 * Sends a request on a shared background executor with up to three attempts and reports the result
 * to an HttpCallback. Each attempt calls HttpClient2.execute. A non-2xx status or a JSON code of
 * 500 counts as a failed attempt and leads to a retry. A 2xx response is delivered through
 * onResponse, and a null response ends the loop at once with onFailure.
 */
package com.baidu.mobads.action.http;

import com.baidu.mobads.action.util.ThreadPoolHolder;

public class RequestDispatcher {
    /**
     * Static, holds whichever request the most recently constructed dispatcher
     * received.
     */
    public static HttpRequest request;

    private final HttpRequest mRequest;

    public RequestDispatcher(HttpRequest httpRequest) {
        request = httpRequest;
        mRequest = httpRequest;
    }

    public static HttpRequest getRequest() {
        return request;
    }

    public void submit(final HttpCallback callback) {
        ThreadPoolHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse2 response;
                int rspCode = -1;
                String message = "";
                int i = 0;
                while (i < 3) {
                    response = HttpClient2.execute(mRequest);
                    if (response == null) {
                        if (callback != null) {
                            callback.onFailure(new Throwable("response is null"));
                        }
                        break;
                    }

                    rspCode = response.getHttpCode();
                    message = response.getMessage();
                    if (rspCode / 100 != 2 || response.getCode() == 500) {
                        i++;
                    } else {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                        return;
                    }
                }

                // If all three attempts return 2xx with JSON code 500, rspCode is 2xx here and the
                // method returns without any callback. Otherwise onFailure reports the last status
                // and message.
                if ((rspCode != 0) && (rspCode / 100 == 2)) {
                    return;
                }

                if (callback != null) {
                    callback.onFailure(new Throwable("Http response: " + rspCode + ", msg: " + message));
                }
            }
        });
    }
}
