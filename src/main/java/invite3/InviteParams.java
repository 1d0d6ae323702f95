/*
 * Holds an invite code and supplies the form parameters and endpoint address for an invite-code
 * request. buildParams adds the code to the common parameter map from ProtocolManager's host
 * provider, and getUrl appends a fixed path to the configured host. When the static $ic
 * interceptor is set and returns a result, each method returns that result and skips its own body.
 */
package invite3;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class InviteParams {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String inviteCode;

    public InviteParams(String code) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {code};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Reached only when no interceptor is installed or it leaves the flag's lowest bit clear;
        // otherwise the interceptor runs the constructor body and this assignment is skipped.
        this.inviteCode = code;
    }

    public Map<String, String> buildParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (Map) invokeV.objValue;
        }
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Any existing "code" key in the common map is replaced by inviteCode.
        commonParamsMap.put("code", this.inviteCode);
        return commonParamsMap;
    }

    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The host and path are joined with no separator, so appcpHost must end with a slash for
        // the path to be well formed.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? ApiConfig.ApiEndpoints.appcpHost + "appapi/invite/code" : (String) invokeV.objValue;
    }
}
