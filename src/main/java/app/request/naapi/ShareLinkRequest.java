/*
 * Carries a share link's surl and passwd and adds them to the host provider's common parameter
 * map, for the URL appcpHost plus checkSharePasswordPath. Unlike most of the request classes here,
 * it does not extend NaapiRequestBase. The constructor and both getters consult the interceptor in
 * $ic first and run their own bodies only when it is absent or returns null.
 */
package app.request.naapi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class ShareLinkRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String surl;
    public String passwd;

    public ShareLinkRequest(String surl, String passwd) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = surl;
            args[1] = passwd;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Neither value is checked here; whatever the caller passes, including null, is what
        // getParams later puts.
        this.surl = surl;
        this.passwd = passwd;
    }

    public Map<String, String> getParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
            // These puts replace any common entry already named surl or passwd, because Map.put
            // overwrites the existing value for a key.
            commonParamsMap.put("surl", this.surl);
            commonParamsMap.put("passwd", this.passwd);
            return commonParamsMap;
        }
        return (Map) invokeV.objValue;
    }

    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Both URL parts are static fields read at call time and joined with no separator added.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.checkSharePasswordPath : (String) invokeV.objValue;
    }
}
