/*
 * Builds the URL and parameters for the message popup request, with an optional scene. The static
 * $ic hook may supply either result, and its non-null answer is returned as is. Otherwise the
 * scene is added to the host provider's common map only when it has text, and the URL is the appcp
 * host plus a fixed path.
 */
package app.forum.api;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class MsgPopupRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic exists and its init context has flag bit 1 on, the hook runs the constructor body
     * with this instance and the constructor returns.
     */
    public MsgPopupRequest() {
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

    public Map<String, String> buildSceneParams(String scene) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scene);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        
        // TextUtils.isEmpty is true for both null and "", so those requests carry no scene key at
        // all, while "home" yields scene=home.
        if (!TextUtils.isEmpty(scene)) {
            params.put("scene", scene);
        }
        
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
        // The path has no leading slash, so the host value must supply the separator.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/api/msgpopup";
    }
}
