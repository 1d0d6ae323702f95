/*
 * Builds a user document list request. The body is a JSON object of host common parameters plus
 * fixed fields. The URL is the configured base URL, the "appcp/user/doc" path and a query string.
 * getUrl calls buildQueryParams each time, so cuid and app version are read fresh on every call. A
 * non-null $ic result replaces each method's body.
 */
package userdoc;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.App;

import java.util.Map;

import app.config3.ApiConfig;
import app.stat2.StatisticsApi;
import stats2.ProtocolManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocListRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DocListRequest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public JSONObject buildCommonParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        JSONObject params = new JSONObject();
        try {
            // Host common parameters are copied first, so the fixed keys put below overwrite any
            // that share a name.
            Map<?, ?> headers = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
            if (headers != null) {
                for (Map.Entry<?, ?> entry : headers.entrySet()) {
                    // A non-String key throws ClassCastException. The catch then returns params
                    // holding only the entries added so far.
                    params.put((String) entry.getKey(), entry.getValue());
                }
            }
            // These values are fixed, so every body differs only in its common parameters.
            params.put("ctime", 0);
            params.put("count", 10);
            params.put("pageMode", 1);
            params.put("docFlag", 35);
            JSONArray docType = new JSONArray();
            docType.put(34);
            params.put("docType", docType);
        } catch (Exception e) {
        }
        return params;
    }

    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/user/doc" + buildQueryParams();
    }

    public final String buildQueryParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        StringBuilder sb = new StringBuilder();
        WKConfig.getInstance();
        // The result of getInstance above is discarded; only this static flag decides whether cuid
        // is added.
        if (WKConfig.USER_CENTER_NA_ENABLED) {
            sb.append("?cuid=").append(FileNameUtils.urlEncode(StatisticsApi.getCuid(App.getInstance().app)));
        }
        // If cuid was appended, "&" follows it; otherwise app_ver opens the query with "?".
        // Example: with the flag off the query is "?app_ver=<encoded version>&fr=3".
        sb.append(sb.length() == 0 ? "?" : "&");
        sb.append("app_ver=").append(FileNameUtils.urlEncode(DeviceUtils2.getVersionName(App.getInstance().app)));
        sb.append("&fr=3");
        return sb.toString();
    }
}
