/*
 * Describes a download request for a services list, with an md5 and an isZip flag that become
 * _services, _md5 and _iszip on top of the common parameters. The URL is appcpHost plus
 * syncDownloadPath, upgraded to https when isZip is "1". getFullUrl joins getUrl and getParams
 * into one query URL, so its result follows whatever those two return, including any result from
 * the interceptor in $ic.
 */
package app.request.naapi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;

import java.util.Map;

public class ServiceDownloadRequest extends NaapiRequestBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String isZip;
    public String md5;
    public String services;

    public ServiceDownloadRequest(String services, String md5, String isZip) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = services;
            args[1] = md5;
            args[2] = isZip;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // All three values are kept as strings exactly as passed; isZip is only compared later,
        // never parsed.
        this.services = services;
        this.md5 = md5;
        this.isZip = isZip;
    }

    @Override
    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Map) invokeV.objValue;
            }
        }
        Map<String, String> commonParams = NaapiRequestBase.getCommonParams();
        commonParams.put("_services", this.services);
        commonParams.put("_md5", this.md5);
        commonParams.put("_iszip", this.isZip);
        return commonParams;
    }

    @Override
    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            String url = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.syncDownloadPath;
            return ("1".equals(this.isZip) && url.contains("http://")) ? url.replace("http://", "https://") : url;
        }
        return (String) invokeV.objValue;
    }

    public String getFullUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        String url = getUrl();
        Map<String, String> params = getParams();
        // A null or empty map leaves the base URL unchanged.
        if (params != null && params.size() > 0) {
            int i = 0;
            // Entries are appended in the map's iteration order, without URL encoding; string
            // concatenation turns a null value into the text "null".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                i++;
                // Only the first entry chooses the separator: ".../p?" becomes ".../p?a=1" and
                // ".../p" also becomes ".../p?a=1". Each later entry then adds "&b=2".
                if (i == 1) {
                    if (url.endsWith("?")) {
                        url = url + entry.getKey() + "=" + entry.getValue();
                    } else {
                        url = url + "?" + entry.getKey() + "=" + entry.getValue();
                    }
                } else {
                    url = url + "&" + entry.getKey() + "=" + entry.getValue();
                }
            }
        }
        return url;
    }
}
