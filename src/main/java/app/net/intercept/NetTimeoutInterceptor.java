/*
 * Applies a per-URL timeout to each OkHttp request, using one number of seconds for connect, read
 * and write. The seconds come from WKConfig. When keyFlag is on, a non-empty menuCounts key that
 * occurs in the URL selects its value, and lineCount applies otherwise. When keyFlag is off or the
 * lookup throws, 150 is used. intercept then replaces any value of 8 or less with 150 before
 * proceeding.
 */
package app.net.intercept;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetTimeoutInterceptor implements Interceptor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NetTimeoutInterceptor() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Returns seconds; keys are matched as substrings of the full URL, so a key such as "/upload"
     * matches every URL containing it.
     */
    public final int getTimeoutForUrl(String url) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, url)) != null) {
            return invokeL.intValue;
        }
        try {
            if (WKConfig.getInstance().keyFlag) {
                if (WKConfig.getInstance().menuCounts != null) {
                    for (String key : WKConfig.getInstance().menuCounts.keySet()) {
                        if (!TextUtils.isEmpty(key) && url.contains(key)) {
                            Integer time = WKConfig.getInstance().menuCounts.get(key);
                            // A matched key mapped to null falls back to lineCount instead of
                            // moving on to another key.
                            if (time == null) {
                                return WKConfig.getInstance().lineCount;
                            } else {
                                return time;
                            }
                        }
                    }
                    return WKConfig.getInstance().lineCount;
                } else {
                    return WKConfig.getInstance().lineCount;
                }
            }
        } catch (Exception e) {
        }
        // Reached when keyFlag is off, or when any config access or the URL test throws, for
        // example on a null url.
        return 150;
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, chain)) != null) {
            return (Response) invokeL.objValue;
        }
        Request originalRequest = chain.request();

        String url = originalRequest.url().toString();
        int time = getTimeoutForUrl(url);

        // Values of 8 or less, including 0 or negative config values, fall back to 150: a
        // lineCount of 5 gives 150, while a mapped 30 stays 30.
        int SO_TIME_OUT = time > 8 ? time : 150;
        LogUtils2.debug("----888---Interceptor---getTimeOutTime---url---" + url + "---" + SO_TIME_OUT);
        // All three timeouts share the one value, so connecting, reading and writing are each
        // bounded by the same number of seconds.
        return chain.withConnectTimeout(SO_TIME_OUT, TimeUnit.SECONDS)
                .withReadTimeout(SO_TIME_OUT, TimeUnit.SECONDS)
                .withWriteTimeout(SO_TIME_OUT, TimeUnit.SECONDS).proceed(originalRequest);
    }
}
