/*
 * Builds the URL and query parameters for the forum click-follow-tag-dot call for one tag id. Each
 * method first asks the static $ic hook, and a non-null result from it replaces the method's own
 * output. Without that, the parameters are the host provider's common map plus the tag id, and the
 * URL is the configured appcp host plus a fixed path.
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

public class ClickFollowTagDotRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set and the init context comes back with flag bit 1 on, the hook gets this
     * instance to run the constructor body, and construction returns at once.
     */
    public ClickFollowTagDotRequest() {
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

    public Map<String, String> buildParams(int tag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048576, this, tag);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // The tag goes in as decimal text, so 42 becomes "42", and it is written into the same map
        // object the host provider returned.
        params.put("tagId", String.valueOf(tag));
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
        // The host is joined directly to a path with no leading slash, so it has to end with a
        // separator for the URL to be well formed.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/clickfollowtagdot";
    }
}
