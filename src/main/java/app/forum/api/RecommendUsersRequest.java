/*
 * Supplies the URL and parameters for the forum recommended-users request. The static $ic hook is
 * asked first in both getters, and a non-null result short-circuits them. Otherwise the host
 * provider's common parameters are used with no additions, and the URL joins the appcp host to a
 * fixed path.
 */
package app.forum.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class RecommendUsersRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Only a set $ic whose init context returns flag bit 1 diverts construction, passing this
     * instance to the hook's constructor body before returning.
     */
    public RecommendUsersRequest() {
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
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // Use common params from ProtocolManager
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The host must end with a slash because this path begins without one.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/recommendusers";
    }
}
