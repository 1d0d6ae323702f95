/*
 * Serializable base for download requests. Subclasses supply the query string and the URL path,
 * and buildRequestUrl joins them with the server host and the account's common parameters.
 * buildCommonParamsString flattens a map of extra parameters into key=value pairs for subclasses.
 * The request type is kept in mRequestType, and the TYPE_ constants name request types.
 */
package com.baidu.chengpian.base.net.download;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.Map;

import account.AccountManager;
import constants.UrlConstants;

public abstract class RequestActionBase implements Serializable {
    public static Interceptable $ic;
    public static final String LOG_TAG = "RequestActionBase";
    public static final String PARAM_NODATA = "nodata";
    public static final String TYPE_DOC_CONTENT = "dc";
    public static final String TYPE_DOWNLOAD_SOURCE = "download_source";
    public static final String TYPE_NONE = "none";
    public static final String TYPE_TRANSFER_DOWNLOAD = "transfer_download";
    public static final long serialVersionUID = -6666115530653862205L;
    public transient FieldHolder $fh;
    public String mForlderId;
    public String mRequestType;

    /**
     * Stores the type, unless the interceptor sets bit 1 of the flag and runs the body itself.
     */
    public RequestActionBase(String requestType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{requestType};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mRequestType = requestType;
    }

    /**
     * Joins entries as key=value with "&" between them and no leading separator; {a=1, b=2} gives
     * "a=1&b=2" in the map's iteration order, and an empty map gives "". Keys and values go in
     * as-is, and a null value is written as "null".
     */
    public String buildCommonParamsString(Map<String, String> params) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, params)) != null) {
            return (String) invokeL.objValue;
        }
        if (MagiRain.interceptMethod(this, new Object[]{params}, "com/baidu/chengpian/base/net/download/RequestActionBase", "buildCommonParamsString", "Ljava/lang/String;", "Ljava/util/Map;")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        int i = 0;
        String commonParamsStr = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            commonParamsStr = i == 0 ? commonParamsStr + entry.getKey() + "=" + entry.getValue() : commonParamsStr + "&" + entry.getKey() + "=" + entry.getValue();
            i++;
        }
        return commonParamsStr;
    }

    public abstract String buildRequestParams();

    /**
     * Null results from buildRequestParams or getUrlPath become empty strings, so the
     * concatenation never writes "null" for them.
     */
    public String buildRequestUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/base/net/download/RequestActionBase", "buildRequestUrl", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        String params = buildRequestParams();
        if (params == null) {
            params = "";
        }
        String path = getUrlPath();
        if (path == null) {
            path = "";
        }
        // Common parameters here come from buildCommonParams(false), whereas the page and info
        // URLs in DocContentReqAction pass true.
        return UrlConstants.SERVER_HOST + path + UrlConstants.QUERY_PREFIX + params + UrlConstants.COMMON_PARAMS_PREFIX + AccountManager.getInstance().getProvider().buildCommonParams(false);
    }

    public abstract String getUrlPath();
}
