/*
 * Sends a single GET or POST over HttpURLConnection and can add a signature header first. It wraps
 * the response body, status code and header fields in a Response, and readBytes drains the chosen
 * stream into a byte array. Any IOException is printed and turns into a null result.
 */
package http;

import android.content.Context;

import com.baidu.abymg.Entrance;
import com.baidu.abymg.types.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpRequester {

    public HttpRequester() {

    }

    public Response request(Context context, String url, String method, Map<String, String> headers, String query, String body, boolean sign) {
        try {
            // The signature is computed from the context and the query string only, and it is
            // written into the caller's headers map, so that map must accept put.
            if (sign) {
                headers.put("Abtk", Entrance.sign(context, query));
            }

            // An empty query leaves the URL unchanged; otherwise a url u with query a=1 becomes
            // u?a=1.
            if (!"".equals(query)) {
                url = url + "?" + query;
            }

            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();

            // Headers
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                con.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // Method
            con.setRequestMethod(method.toUpperCase());

            switch (method.toUpperCase()) {
                case "POST":
                    con.setDoOutput(true);
                    con.setDoInput(true);
                    con.setUseCaches(false);
                    // The body is written as bytes in the platform default charset.
                    OutputStream outputStream = con.getOutputStream();
                    outputStream.write(body.getBytes());
                    outputStream.flush();
                    outputStream.close();
                    break;
                case "GET":
                    break;
                default:
                    // only GET and POST are supported
                    return null;
            }

            int code = con.getResponseCode();
            InputStream in;

            // Status 400 and above is read from the error stream, so a 404 still yields its body,
            // while a 200 or 304 is read from the normal stream.
            if (code > 399) {
                in = con.getErrorStream();
            } else {
                in = con.getInputStream();
            }

            Response response = new Response(readBytes(in), code, con.getHeaderFields());
            if (in != null) {
                in.close();
            }
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final byte[] readBytes(InputStream inputStream) {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
        byte[] buffer = new byte[8 * 1024];
        byte[] data = null;
        try {
            int bytesRead;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((bytesRead = bufferedInputStream.read(buffer)) > 0) {
                bufferedOutputStream.write(buffer, 0, bytesRead);
            }
            bufferedOutputStream.flush();
            // Stays null if reading fails, and both streams are closed either way.
            data = outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
