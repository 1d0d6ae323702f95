/*
 * Builds the URL and parameters for the forum tag rank list. The static $ic hook may answer either
 * getter, and a non-null result is returned directly. Otherwise the host provider's common map
 * gets fixed paging values, and the URL is the appcp host plus a fixed path.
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

public class TagRankRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If $ic is set and its init context raises flag bit 1, the hook executes the constructor body
     * on this instance and construction ends early.
     */
    public TagRankRequest() {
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
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Both paging values are constants, so every call fetches the same first ten entries, and
        // they are written into the map object the host provider returned.
        params.put("pn", "1"); // page number
        params.put("rn", "10"); // record number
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
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/getCptagrank";
    }
}
