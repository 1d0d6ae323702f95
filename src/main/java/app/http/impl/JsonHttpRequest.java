/*
 * Sends a JSON body over HttpURLConnection and returns the response body as one string. Only an
 * HTTP 200 yields text. Any other status, and any I/O, URL, protocol or encoding exception caught
 * here, ends in null. The finally block releases the connection and both streams on every path.
 */
package app.http.impl;

import android.text.TextUtils;

import app.http.BaseJsonRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class JsonHttpRequest extends BaseJsonRequest {

    @Override
    public String sendJsonRequest(String urlStr, String method, Map<String, String> headers, JSONObject data) {
        // An empty URL is rejected here as well as null, and the exception is thrown before the
        // try, so it reaches the caller.
        if(TextUtils.isEmpty(urlStr)){
            throw new NullPointerException("urlStr should not be null");
        }
        HttpURLConnection urlConnection = null;
        OutputStream output = null;
        BufferedReader bufferedReader = null;
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            // Enabling output is needed before getOutputStream, which also makes the connection
            // send the body even when the method is GET.
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod(method);
            if (headers != null && headers.size() > 0) {
                Set<String> set = headers.keySet();
                for (String key: set) {
                    urlConnection.setRequestProperty(key, headers.get(key));
                }
                urlConnection.setRequestProperty("Content-type", "application/json");
            }
            //write string into outputStream
            output = urlConnection.getOutputStream();
            String jsonStr = data.toString();
            // The body is written as UTF-8, and the response is decoded with the same charset.
            output.write(jsonStr.getBytes("utf-8"));
            output.flush();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                bufferedReader = new BufferedReader(inputStreamReader);
                // Lines are joined with no separator, so line breaks in the response are dropped.
                String res = "";
                String line;
                try {
                    while ((line = bufferedReader.readLine()) != null){
                        res += line;
                    }
                } catch (IOException e) {
                    // a failed read returns the lines read so far
                }
                return res;
            }
        }catch (MalformedURLException e){
        }catch (UnsupportedEncodingException uee){
        }catch (ProtocolException pe){
        }catch (IOException bfe){
        }finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(bufferedReader != null){
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
