/*
 * Sends one HttpRequest over HttpURLConnection and turns the outcome into an HttpResponse2.
 * execute opens the connection and copies the timeout, method, caching flag and headers onto it,
 * the headers through applyHeaders. It then writes the body. A 2xx reply has its body stream
 * parsed by readResponse; any other status goes to createResponse with the status line's message.
 * An exception becomes a response with status -1 and the exception message, and the connection is
 * disconnected once it was opened.
 */
package com.baidu.mobads.action.http;

import android.text.TextUtils;

import com.baidu.mobads.action.util.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClient2 {
    public static HttpResponse2 execute(HttpRequest request) {
        // A null request or an empty URL yields null rather than a response, which callers must
        // handle apart from the -1 status.
        if (request == null || TextUtils.isEmpty(request.getUrl())) {
            return null;
        }

        HttpURLConnection conn = null;
        try {
            // Setup HTTP request
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setConnectTimeout(request.getTimeout());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(request.getMethod());
            conn.setUseCaches(request.isUseCaches());
            applyHeaders(conn, request.getHeaders());
            conn.getOutputStream().write(request.getBody());

            // Get response
            int code = conn.getResponseCode();
            // Integer division accepts every status from 200 to 299, e.g. 204/100 = 2.
            if ((code / 100) == 2) {
                return readResponse(conn.getInputStream(), code);
            }

            // If failed, just return status code and message
            return createResponse(code, conn.getResponseMessage());
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
            return createResponse(-1, e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Create failed response
     */
    public static HttpResponse2 createResponse(int status, String message) {
        HttpResponse2 response = new HttpResponse2(status);
        response.setMessage(message);
        return response;
    }

    public static HttpResponse2 readResponse(InputStream inputStream, int status) {
        HttpResponse2 response = new HttpResponse2(status);
        if (inputStream == null) {
            return response;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            // toString decodes with the platform default charset. An empty body skips parsing and
            // leaves the JSON code at -1.
            String content = outputStream.toString();
            if (!TextUtils.isEmpty(content)) {
                response.parseJson(content);
            }
        } catch (IOException e) {
            Logger2.logDebug(e.getMessage());
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                Logger2.logDebug(e.getMessage());
            }
        }
        return response;
    }

    public static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null && headers.size() != 0) {
            for (String key : headers.keySet()) {
                connection.setRequestProperty(key, headers.get(key));
            }
        }
    }
}
