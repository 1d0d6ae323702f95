/*
 * Supplies the URL and parameters for the forum follow-tag-module request. Both getters let the
 * static $ic hook answer first and return its objValue when its result is non-null. Otherwise the
 * parameters are the host provider's common map with nothing added, and the URL is the appcp host
 * plus a fixed path.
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

public class FollowTagModuleRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If $ic is present and its init context sets flag bit 1, the hook runs the constructor body
     * on this instance and the constructor returns early.
     */
    public FollowTagModuleRequest() {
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
        // The path has no leading slash, so the host value must end with one for the concatenation
        // to form a valid URL.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/getfollowtagmodule";
    }
}
