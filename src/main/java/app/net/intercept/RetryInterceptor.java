/*
 * Sends each request once, and may send it again only when WKConfig.focusFlag is on and hashKey is
 * non-empty. If NetVerifyManager accepts both the request and its response, the response is
 * returned as is. Otherwise, while the response is unsuccessful and fewer than gridCount resends
 * have been made, the request is resent when the URL contains one of the newline-separated hashKey
 * entries and the status is one of the comma-separated innerText codes. Each resend and the final
 * outcome are logged as event 8400, with fields collected in reportParams.
 */
package app.net.intercept;

import app.net.check.NetVerifyManager;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.util.HashMap;

import stats2.ProtocolManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/***
 *
 *响应拦截器：请求失败、url命中配置且错误码在配置列表中时重试请求，并上报每次重试的结果。
 *
 */
public class RetryInterceptor implements Interceptor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * One map per interceptor instance, filled in place for every request and never cleared, so
     * each logged event carries the latest value of every key.
     */
    public HashMap<String, Object> reportParams;

    public RetryInterceptor() {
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
        reportParams = new HashMap<>();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, chain)) != null) {
            return (Response) invokeL.objValue;
        }
        Request request = chain.request();

        HttpUrl httpUrl = request.url();
        String url = httpUrl.toString();
        String hashKey = WKConfig.getInstance().hashKey;
        String innerText = WKConfig.getInstance().innerText;

        long startTime = System.currentTimeMillis();
        // The first attempt happens before any config check, so with the feature off the request
        // is still sent exactly once and its response returned.
        Response response = chain.proceed(request);
        long endTime = System.currentTimeMillis();
        if (!WKConfig.getInstance().focusFlag) {
            return response;
        }

        if (TextUtils.isEmpty(hashKey)) {
            return response;
        }

        //校验通过不再重试
        if (NetVerifyManager.getInstance().isVerify(request) && NetVerifyManager.getInstance().isVerify(response)) {
            return response;
        }

        reportParams.put("url", url);
        reportParams.put("host", httpUrl.host());
        reportParams.put("path", httpUrl.encodedPath());
        reportParams.put("httpMethod", request.method());
        // The current time after the first attempt serves as the identifier shared by every report
        // for this request.
        reportParams.put("identifier", System.currentTimeMillis());

        int retryNum = 0;
        try {
            // Each pass either resends once and continues, or returns; the loop ends normally only
            // when a response succeeds or retryNum reaches gridCount.
            retryLoop:
            while (!response.isSuccessful() && retryNum < WKConfig.getInstance().gridCount) {
                String[] split = hashKey.split("\n");
                for (String key : split) {
                    // Spaces are removed from each key before the substring test, so the entry "
                    // /api/pay " matches a URL containing "/api/pay".
                    if (!TextUtils.isEmpty(key) && url.contains(key.replace(" ", ""))) {

                        if (!(response.code() == 200) && !TextUtils.isEmpty(innerText)) {
                            String[] retryCodes = innerText.split(",");
                            boolean t = false;
                            for (String codeText : retryCodes) {
                                if (!TextUtils.isEmpty(codeText)) {
                                    String inner = codeText.replace(" ", "");
                                    // A code entry that is not a number makes parseInt throw, and
                                    // the general catch below then returns the current response.
                                    if (response.code() == Integer.parseInt(inner)) {
                                        reportRetry(reportParams, response, (endTime - startTime), retryNum, true);
                                        // The replaced response is closed before resending, since
                                        // it is never returned.
                                        response.close();
                                        retryNum++;
                                        startTime = System.currentTimeMillis();
                                        response = chain.proceed(request);
                                        endTime = System.currentTimeMillis();
                                        t = true;
                                        break;
                                    }

                                }
                            }

                            // The closing report, with shouldRetry false, is written when a resend
                            // succeeds or the budget is just used up. For example, with gridCount
                            // 2 and codes "500,502", the sequence 502, 500, 503 logs counts 0 and
                            // 1 as true and count 2 as false, then returns the 503.
                            if (response.isSuccessful() || retryNum == WKConfig.getInstance().gridCount) {
                                reportRetry(reportParams, response, (endTime - startTime), retryNum, false);
                            }
                            if (t) {
                                continue retryLoop;
                            }
                            // A status outside the code list ends retrying with the current
                            // response.
                            return response;
                        }
                        // Reached when innerText is empty or the code is 200.
                        return response;
                    }
                }
                // A URL that matches no hashKey entry is returned without a resend or a report.
                return response;
            }
        } catch (IOException e) {
            // The previous response is already closed, so a failed retry is reported as such.
            throw e;
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Writes the status code, message, duration in milliseconds, retry count and 1 or 0 for
     * shouldRetry into the shared map, overwriting the previous call's values, then logs the map.
     */
    public final void reportRetry(HashMap<String, Object> params, Response response, long duration, int retryNum, boolean shouldRetry) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048576, this, new Object[]{params, response, Long.valueOf(duration), Integer.valueOf(retryNum), Boolean.valueOf(shouldRetry)}) != null) {
            return;
        }
        params.put("httpStatusCode", response.code());
        params.put("duration", duration);
        params.put("errorMsg", response.message());
        params.put("retryCount", retryNum);
        params.put("shouldRetry", (shouldRetry ? 1 : 0));

        ProtocolManager.getInstance().getLogger().logEvent("8400", params, "act_id", "8400");
    }
}
