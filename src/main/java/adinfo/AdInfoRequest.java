/*
 * Builds the inputs for an ad-info request. getCommonParams takes the host provider's common
 * parameter map and adds a fixed "fr" value and the app's version name. getAdInfoUrl appends the
 * "appcp/ad/info" path to the configured appcp host. Each method first offers the call to the
 * Titan interceptor and runs its own body only when the interceptor returns null.
 */
package adinfo;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.App;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class AdInfoRequest {
    // Interceptor set by the Titan runtime; when present, calls may be redirected to it
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When the interceptor sets flag bit 1, it runs the whole constructor body itself and this
     * constructor returns early.
     */
    public AdInfoRequest() {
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

    public Map<String, String> getCommonParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map<String, String>) result.objValue;
            }
        }
        // The two puts below overwrite any "fr" or "app_ver" entries already present in the map
        // the provider returns.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("fr", "3");
        // Appending "" turns a null version name into the string "null" instead of storing a null
        // value.
        params.put("app_ver", DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext()) + "");
        return params;
    }

    public String getAdInfoUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // No separator is added, so the host value must end with a slash. For example, "host/"
        // becomes "host/appcp/ad/info".
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ad/info";
    }


}
