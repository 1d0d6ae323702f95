/*
 * Describes a request for job-select data. getParams builds the parameter map and getUrl joins the
 * configured host and path. Each method returns the interceptor's result instead when it gives
 * one.
 */
package wenku;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class JobSelectRequest {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Without an interceptor this constructor does nothing. When invokeUnInit sets bit 1 of flag,
     * the interceptor runs the constructor body with this object as thisArg.
     */
    public JobSelectRequest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map<String, String>) result.objValue;
            }
        }
        // A new map is built on each call, holding the single id entry, so a caller can change it
        // without affecting later calls.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("id", "wenku_na_job_select");
        return requestParams;
    }

    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Plain concatenation with no separator added between host and path.
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.getFormPath;
    }
}
