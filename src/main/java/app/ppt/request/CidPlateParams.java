/*
 * Holds a cid and a plate type and turns them into request parameters and an endpoint URL. The
 * constructor normalises both inputs, getParams merges them into the host's common parameter map,
 * and getUrl joins the app host with the tag path. Each method returns the $ic hook's result
 * instead when the hook supplies one.
 */
package app.ppt.request;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig.ApiEndpoints;
import app.config3.DocApiUrls;

import java.util.Map;

import stats2.ProtocolManager;

public class CidPlateParams {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String cid;
    public String plateType;

    public CidPlateParams(String id, String type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = id;
            initArgs[1] = type;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the hook sets bit 1 of the flag it has run the body itself, so the normalisation
            // below does not run.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // A null or empty id becomes "0", so cid is never empty after this body runs; an empty
        // type becomes null rather than staying an empty string.
        if (!TextUtils.isEmpty(id)) {
            this.cid = id;
        } else {
            this.cid = "0";
        }
        if (!TextUtils.isEmpty(type)) {
            this.plateType = type;
        } else {
            this.plateType = null;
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
        // The keys are added to the map returned by getCommonParamsMap, and that same map is
        // returned; plateType is put even when it is null.
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("cid", this.cid);
        commonParamsMap.put("plateType", this.plateType);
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
        // Host and path are concatenated as is, with no separator inserted between them.
        return ApiEndpoints.appcpHost + DocApiUrls.docCommonTagPath;
    }
}
