/*
 * Builds the request URL and the common parameters for the donation detail endpoint, which is
 * appcpHost plus "/appapi/donate/detail". Both getters let the static Titan interceptor $ic answer
 * first, and they use the interceptor's object value whenever it returns a result.
 */
package app.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 打赏详情接口类
 */
public class DonateDetailApi {
    /**
     * Static interceptor; null means every method falls through to its own code.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DonateDetailApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the init flag hands the constructor body to the interceptor, which receives
            // this instance as thisArg.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 获取公共参数
     */
    public Map<String, String> getCommonParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // An intercepted result is cast to Map without checks, so the interceptor must
                // supply a Map of strings.
                return (Map) result.objValue;
            }
        }
        // Otherwise the parameters come from the host provider of the ProtocolManager singleton.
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
        // Host and path are joined directly, so a host H gives H followed by
        // "/appapi/donate/detail".
        String url = ApiConfig.ApiEndpoints.appcpHost
                + "/appapi/donate/detail";
        return url;
    }
}
