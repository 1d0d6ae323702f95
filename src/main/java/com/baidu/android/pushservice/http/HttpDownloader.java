/*
 * Wraps one shared OkHttp client, with 15-second connect and read timeouts, in a lazily created
 * singleton and uses it for synchronous requests. The two send methods build a GET or a POST,
 * either from a raw body with caller headers or from a parameter map with User-Agent and Host
 * headers. They return an HttpResult carrying the status code and the unread response stream. The
 * download methods read a whole response into a bitmap or a byte array. downloadFileCached also
 * keeps the bytes in a push folder under the app cache directory, accepting them only when
 * HashUtils.hash of the content equals the given key. Failures are caught and become null or a
 * default HttpResult rather than exceptions.
 */
package com.baidu.android.pushservice.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.android.pushservice.util.HashUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpDownloader {
    public static Interceptable $ic;
    /**
     * Volatile so the double-checked creation in getInstance publishes the built client to other
     * threads.
     */
    public static volatile HttpDownloader instance;
    public transient FieldHolder $fh;
    /**
     * Shared by every request, so the client's timeouts and interceptor apply to all of them.
     */
    public OkHttpClient client;

    /**
     * Application interceptor on the shared client that passes each request down the chain
     * unchanged.
     */
    public class TimingInterceptor implements Interceptor {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private TimingInterceptor() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                (newInitContext.initArgs = new Object[1])[0] = HttpDownloader.this;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response proceed;
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, chain)) != null) {
                return (Response) invokeL.objValue;
            }
            try {
                Request request = chain.request();
                // The measured times are not used
                System.currentTimeMillis();
                proceed = chain.proceed(request);
                System.currentTimeMillis();
            } catch (Exception unused) {
                proceed = chain.proceed(chain.request());
            }
            return proceed;
        }
    }

    public HttpDownloader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // The 15-second timeouts apply to connecting and to each single read, not to the whole
        // call.
        this.client = new OkHttpClient.Builder().addInterceptor(new TimingInterceptor()).connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    }

    public static HttpDownloader getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65537, null)) != null) {
            return (HttpDownloader) invokeV.objValue;
        }
        // The second null check under the class lock stops two racing threads from each building a
        // client.
        if (instance == null) {
            synchronized (HttpDownloader.class) {
                if (instance == null) {
                    instance = new HttpDownloader();
                }
            }
        }
        return instance;
    }

    public HttpResult sendRequestWithBody(String url, String method, String body, HashMap<String, String> headers, String contentType) {
        InterceptResult invokeLLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLLL = interceptable.invokeLLLLL(1048577, this, url, method, body, headers, contentType)) != null) {
            return (HttpResult) invokeLLLLL.objValue;
        }
        // Returned even on failure, so a request that never gets a response leaves status 0 and a
        // null stream.
        HttpResult httpResult = new HttpResult();
        try {
            // POST sends body with the given content type. Any other method builds a bodiless GET
            // and appends body as a query only when body is non-empty and contentType is
            // application/x-www-form-urlencoded; for example, url U with body a=1 becomes U?a=1.
            // Otherwise body is dropped.
            Request.Builder build = "POST".equalsIgnoreCase(method) ? new Request.Builder().url(url).headers(buildHeadersFromMap(headers)).post(RequestBody.create(MediaType.parse(contentType), body)) : new Request.Builder().url((TextUtils.isEmpty(body) || !contentType.equals("application/x-www-form-urlencoded")) ? url : url + "?" + body).headers(buildHeadersFromMap(headers));
            try {
                Response execute = this.client.newCall(build.build()).execute();
                httpResult.setStatusCode(execute.code());
                // The response stream is stored unread and is not closed here.
                httpResult.setStream(execute.body().byteStream());
            } catch (IOException e) {
            }
        } catch (Exception e) {
        }
        return httpResult;
    }

    public HttpResult sendRequestWithParams(String url, String method, HashMap<String, String> params, String userAgent, String host) {
        InterceptResult invokeLLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLLL = interceptable.invokeLLLLL(1048578, this, url, method, params, userAgent, host)) != null) {
            return (HttpResult) invokeLLLLL.objValue;
        }
        HttpResult httpResult = new HttpResult();
        try {
            // POST sends params form-encoded by ParamEncoder.encodeParams as the body. Any other
            // method appends the encoded params as a query string when the map is non-empty, and
            // uses url alone for null or empty params.
            Request.Builder build = "POST".equalsIgnoreCase(method) ? new Request.Builder().url(url).headers(buildHeaders(userAgent, host)).post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), ParamEncoder.encodeParams(params))) : new Request.Builder().url((params == null || params.size() <= 0) ? url : url + "?" + ParamEncoder.encodeParams(params)).headers(buildHeaders(userAgent, host));
            try {
                Response execute = this.client.newCall(build.build()).execute();
                httpResult.setStatusCode(execute.code());
                httpResult.setStream(execute.body().byteStream());
            } catch (IOException e) {
            }
        } catch (Exception e) {
        }
        return httpResult;
    }

    public static Headers buildHeaders(String userAgent, String host) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65538, null, userAgent, host)) != null) {
            return (Headers) invokeLL.objValue;
        }
        try {
            Headers.Builder builder = new Headers.Builder();
            // Each header is added only when its value is non-empty, so null or empty arguments
            // give an empty header set.
            if (!TextUtils.isEmpty(userAgent)) {
                builder.add("User-Agent", userAgent);
            }
            if (!TextUtils.isEmpty(host)) {
                builder.add("Host", host);
            }
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }

    public static Headers buildHeadersFromMap(HashMap<String, String> headers) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65539, null, headers)) != null) {
            return (Headers) invokeL.objValue;
        }
        // A null or empty map gives an empty header set rather than null.
        if (headers == null || headers.isEmpty()) {
            return new Headers.Builder().build();
        }
        try {
            Headers.Builder builder = new Headers.Builder();
            // HashMap keys are unique, so each map entry yields exactly one header line.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }

    public Bitmap downloadBitmap(String url) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, url)) != null) {
            return (Bitmap) invokeL.objValue;
        }
        try {
            // Plain GET on the shared client. decodeStream returns null for data it cannot decode,
            // and any exception, including one from a null body, also yields null.
            return BitmapFactory.decodeStream(this.client.newCall(new Request.Builder().url(url).build()).execute().body().byteStream());
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] downloadBytes(Context context, String url) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048579, this, context, url)) != null) {
            return (byte[]) invokeLL.objValue;
        }
        // A null context or an empty url returns null without sending a request.
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                ResponseBody responseBody = this.client.newCall(new Request.Builder().url(url).build()).execute().body();
                if (responseBody == null) {
                    return null;
                }
                InputStream byteStream = responseBody.byteStream();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Copies the body in 1024-byte chunks until read returns -1, so the whole response
                // is held in memory.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = byteStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.close();
                byteStream.close();
                return byteArray;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public byte[] downloadFileCached(Context context, String url, String key) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048580, this, context, url, key)) != null) {
            return (byte[]) invokeLLL.objValue;
        }
        if (context != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            try {
                // Cache entries live in a push folder inside the app cache directory, one file per
                // key; for example, key K maps to cacheDir/push/K.
                File file = new File(context.getCacheDir(), File.separator + "push");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File cacheFile = new File(file.getAbsolutePath(), File.separator + key);
                if (cacheFile.exists()) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    FileInputStream fileInputStream = new FileInputStream(cacheFile);
                    byte[] cacheBuffer = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(cacheBuffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(cacheBuffer, 0, read);
                    }
                    fileInputStream.close();
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                    // The cached copy is used only while its hash still equals key; otherwise the
                    // code falls through to a fresh download.
                    if (TextUtils.equals(key, HashUtils.hash(byteArray, false))) {
                        return byteArray;
                    }
                }
                // The old file is replaced with an empty one before the network call, so a failed
                // or rejected download leaves an empty file at this path.
                cacheFile.delete();
                cacheFile.createNewFile();
                ResponseBody responseBody = this.client.newCall(new Request.Builder().url(url).build()).execute().body();
                if (responseBody == null) {
                    return null;
                }
                InputStream byteStream = responseBody.byteStream();
                ByteArrayOutputStream downloadOutput = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = byteStream.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    downloadOutput.write(buffer, 0, count);
                }
                byte[] downloaded = downloadOutput.toByteArray();
                downloadOutput.close();
                byteStream.close();
                // Downloaded bytes whose hash differs from key are discarded, and nothing is
                // written to the cache.
                if (!TextUtils.equals(key, HashUtils.hash(downloaded, false))) {
                    return null;
                }
                // Only verified bytes reach the cache file, so the next call can serve them
                // without a request.
                FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                fileOutputStream.write(downloaded);
                fileOutputStream.flush();
                fileOutputStream.close();
                return downloaded;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
