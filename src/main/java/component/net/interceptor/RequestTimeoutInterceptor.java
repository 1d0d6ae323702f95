/*
 * Sets per-request connect, read and write timeouts in seconds: the request URL is matched by
 * substring against a table of path fragments, the matching entry's value is used, and any other
 * URL falls back to 200 seconds.
 */
package component.net.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 针对某些特定的接口做的timeout的配置
 */
public class RequestTimeoutInterceptor implements Interceptor {
    public static final int BDUSS_CONNECT_TIMEOUT = 200;

    public Map<String, Integer> mNetworkTimeoutMap;

    public RequestTimeoutInterceptor() {
        mNetworkTimeoutMap = new HashMap<>();
        mNetworkTimeoutMap.put("appapi/aiv2/researchreport/content", 300);
    }

    @Nonnull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // For example, a URL containing appapi/aiv2/researchreport/content gets 300 seconds on all
        // three timeouts, while any other URL gets 200.
        int timeout = getNetworkTimeout(request.url().toString());
        return chain.withConnectTimeout(timeout, TimeUnit.SECONDS)
                .withReadTimeout(timeout, TimeUnit.SECONDS)
                .withWriteTimeout(timeout, TimeUnit.SECONDS)
                .proceed(request);
    }

    private int getNetworkTimeout(final String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // HashMap iteration order is unspecified, so if several keys occur in one URL,
                // which timeout wins is not fixed.
                for (String router : mNetworkTimeoutMap.keySet()) {
                    if (!TextUtils.isEmpty(router) && url.contains(router)) {
                        Integer networkTimeout = mNetworkTimeoutMap.get(router);
                        return networkTimeout != null ? networkTimeout : BDUSS_CONNECT_TIMEOUT;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BDUSS_CONNECT_TIMEOUT;
    }
}
