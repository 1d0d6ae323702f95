package webview.cache;

import androidx.annotation.NonNull;

import com.baidu.chengpian.h5module.webviewcache.CacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 根据请求头中的缓存类型改写响应的Cache-Control
 */
public class CacheHeaderInterceptor implements Interceptor {


    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String cacheKey = originalRequest.header("WebResourceInterceptor-Cache-Key");
        Response originalResponse = chain.proceed(originalRequest);
        // The test compares ordinal text, so reordering the CacheType constants changes which
        // header value selects no-store.
        if (cacheKey != null && cacheKey.equals(CacheType.NORMAL.ordinal() + "")) {
            return originalResponse.newBuilder()
                    .removeHeader("pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "no-store")
                    .build();
        } else {
            // 60 * 60 * 24 * 365 = 31536000 seconds.
            return originalResponse.newBuilder()
                    .removeHeader("pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "max-age=" + 60 * 60 * 24 * 365)
                    .build();
        }


    }
}
