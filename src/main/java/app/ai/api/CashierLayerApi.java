/*
 * Builds the cashier layer request: the constructor keeps the page name it is given, getParams
 * adds it as from_page to the host's common parameter map, and getUrl joins the appcp host with
 * the cashierlayer path. The page name is fixed per instance, so each source page needs its own
 * object. When $ic is set, construction and both methods can be taken over by it.
 */
package app.ai.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class CashierLayerApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor. It stays null if the interceptor completes construction,
     * because the early return skips the assignment.
     */
    public String fromPage;

    public CashierLayerApi(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The page name is handed over as initArgs, so the interceptor sees it before deciding
            // whether to run the body.
            newInitContext.initArgs = new Object[]{str};
            interceptable.invokeUnInit(65536, newInitContext);
            int initFlag = newInitContext.flag;
            if ((initFlag & 1) != 0) {
                int unusedFlag = initFlag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fromPage = str;
    }

    /**
     * 获取收银台浮层接口的参数
     *
     * @return Map<String, String>
     */
    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Map<String, String>) invokeV.objValue;
            }
        }
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // A null fromPage is stored as is under "from_page".
        commonParamsMap.put("from_page", fromPage);
        return commonParamsMap;
    }

    /**
     * 获取收银台浮层接口的URL
     *
     * @return URL String
     */
    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/layer/cashierlayer";
    }
}
