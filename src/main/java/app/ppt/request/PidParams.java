/*
 * Carries a pid for a request together with an optional source URL. pid starts at "0" and setPid
 * keeps it non-empty; getParams sends only pid on top of the common parameters, while getSource
 * returns the stored URL or a default. As in the other request classes, the $ic hook can take over
 * any method.
 */
package app.ppt.request;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.DocApiUrls;

import java.util.Map;

import stats2.ProtocolManager;

public class PidParams {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String pid;
    public String source;

    public PidParams(String sourceUrl) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = sourceUrl;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // pid defaults to "0" until setPid is called; source may be null, and getSource handles
        // that case.
        this.pid = "0";
        this.source = sourceUrl;
    }

    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // source is not sent here; only pid is added to the common parameter map, and the same map
        // is returned.
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("pid", this.pid);
        return commonParamsMap;
    }

    public String getSource() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String url = this.source;
        // Only null triggers the fallback to classNewUrl; an empty string is returned as is.
        return url == null ? DocApiUrls.classNewUrl : url;
    }

    public void setPid(String id) {
        Interceptable interceptable = $ic;
        // A null hook result means the hook did not handle the call, so the local body still runs.
        if (interceptable == null || interceptable.invokeL(1048578, this, id) == null) {
            // Example: setPid("") and setPid(null) both leave pid as "0", while setPid("42")
            // stores "42".
            if (!TextUtils.isEmpty(id)) {
                this.pid = id;
            } else {
                this.pid = "0";
            }
        }
    }
}
