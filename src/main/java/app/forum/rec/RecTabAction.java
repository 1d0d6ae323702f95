/*
 * Requests one tab of the forum recommendation feed. The tab bean given at construction supplies
 * the extra query parameters, buildParams merges them over the common ones through the base class,
 * and getUrl names the recommendation endpoint.
 */
package app.forum.rec;

import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

import app.config3.ApiConfig;

public class RecTabAction extends BaseParamsAction {
    // Titan hotfix hook
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * May be null, in which case only the common parameters are sent.
     */
    public CpCommunityTabEntity.TabBean tabBean;

    /**
     * The base constructor runs its own interceptor check first; tabBean is set only when no
     * interceptor replaces this body.
     */
    public RecTabAction(CpCommunityTabEntity.TabBean tab) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{tab};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        tabBean = tab;
    }

    @Override
    public Map<String, String> buildParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Map) invokeV.objValue;
            }
        }
        if (tabBean != null) {
            // HashMap accepts null values, so a tab field that is null is still put under its key.
            Map<String, String> extra = new HashMap<>();
            extra.put("reqMode", tabBean.reqMode);
            extra.put("tagId", tabBean.tagId);
            extra.put("enTabName", tabBean.enTabName);
            extra.put("multiTagIds", tabBean.multiTagIds);
            // Going through mergeParams also records these four entries as extraParams.
            return super.mergeParams(extra);
        } else {
            // A null tab falls back to the base behaviour: common parameters only, with
            // extraParams untouched.
            return super.buildParams();
        }
    }

    @Override
    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/rec/main";
    }

}
