/*
 * Supplies only the host provider's common parameter map and a URL built from appcpHost and
 * smallFlowPath, with no fields of its own. As in the other request classes, the constructor and
 * both getters give way to the interceptor in $ic when it is set and returns a non-null result.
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

public class CommonParamsRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CommonParamsRequest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public Map<String, String> getParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // No entries are added here; callers get the provider's common map as returned.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? ProtocolManager.getInstance().getHostProvider().getCommonParamsMap() : (Map) invokeV.objValue;
    }

    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Both parts are static fields read at call time, so appcpHost has to end with a separator
        // for the path to join.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.smallFlowPath : (String) invokeV.objValue;
    }
}
