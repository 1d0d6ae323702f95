/*
 * Builds the form parameters and URL for the gdoc/editonline/napptupload endpoint, sending a
 * caller-supplied bdjson payload and document name. The class keeps no request state beyond the
 * hook fields: getParams works only from its arguments and the host's common parameters, and
 * getUrl appends a cuid and app-version query suffix. Any method's result can be supplied by the
 * $ic hook instead.
 */
package app.ppt.request;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig.ApiEndpoints;
import app.stat2.StatisticsApi;

import component.toolkit.utils.App;

import java.util.Map;

import stats2.ProtocolManager;

public class RenleNixUrlBuilder {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public RenleNixUrlBuilder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the hook sets bit 1 of the flag, it runs the constructor body itself and this
            // constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public Map<String, String> getParams(String bdjson, String docName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, bdjson, docName);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // The caller's values are added together with the fixed flags type=1, export=0 and
        // skipDownloadLink=1; bdjson and docName are put unchecked, null included, and the common
        // map itself is returned.
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("bdjson", bdjson);
        commonParamsMap.put("docName", docName);
        commonParamsMap.put("type", "1");
        commonParamsMap.put("export", "0");
        commonParamsMap.put("skipDownloadLink", "1");
        return commonParamsMap;
    }

    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Example: with mainPageEnabled off, the result is appcpHost +
        // "gdoc/editonline/napptupload?app_ver=<ver>".
        return ApiEndpoints.appcpHost + "gdoc/editonline/napptupload" + buildSuffix();
    }

    public final String buildSuffix() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        StringBuilder sb = new StringBuilder();
        // getInstance runs before the static mainPageEnabled flag is read; its return value is
        // ignored.
        WKConfig.getInstance();
        if (WKConfig.mainPageEnabled) {
            sb.append("?cuid=");
            sb.append(FileNameUtils.urlEncode(StatisticsApi.getCuid(App.getInstance().app)));
        }
        // app_ver is joined with "&" when a cuid was written and with "?" otherwise, so the query
        // string always starts with exactly one "?".
        return sb.append(sb.length() == 0 ? "?app_ver=" : "&app_ver=").append(FileNameUtils.urlEncode(DeviceUtils2.getVersionName(App.getInstance().app))).toString();
    }
}
