/*
 * Wraps a parent id and produces the parameters and URL for a request to the classNewPath
 * endpoint. getParams adds the parent id and a fixed goods type to the host's common parameters,
 * and getUrl joins the app host with that path. Every method defers to the $ic hook whenever the
 * hook returns a result.
 */
package app.ppt.request;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig.ApiEndpoints;

import java.util.Map;

import stats2.ProtocolManager;

public class ParentIdParams {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String parentId;

    public ParentIdParams(String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = id;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the hook ran the constructor body, so parentId is not
            // assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // The id is stored without checks, so a null or empty id passes straight through to the
        // parent_id parameter.
        this.parentId = id;
    }

    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // Besides the common parameters, this sends parent_id and a fixed goods_type of "60"; any
        // existing entries with those keys are overwritten by put.
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("parent_id", this.parentId);
        commonParamsMap.put("goods_type", "60");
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
        // Plain concatenation of host and path, with no separator added.
        return ApiEndpoints.appcpHost + ApiEndpoints.classNewPath;
    }
}
