/*
 * Builds two requests against the skill channel: getParams asks for one tab's skills, and
 * getSearchParams builds a skill search by query. Both use the host's common parameter map, and
 * both carry the app version read once at construction. getUrl gives only the getskill endpoint,
 * and no URL is defined here for the search parameters. When $ic is set, each call is offered to
 * it first, with a distinct id per method.
 */
package app.ai.api;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class SkillChannelApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read from the host's app context in the constructor and reused by every request. It stays
     * null if the interceptor takes over construction.
     */
    public String appVer;

    public SkillChannelApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int initFlag = newInitContext.flag;
            if ((initFlag & 1) != 0) {
                int unusedFlag = initFlag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        appVer = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }

    /**
     * 获取接口的参数
     *
     * @return Map<String, String>
     */
    public Map<String, String> getParams(String tabKey, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLI passes the tab key and the int argument as separate object and int values.
            InterceptResult invokeLI = interceptable.invokeLI(1048576, this, tabKey, i);
            if (invokeLI != null) {
                return (Map<String, String>) invokeLI.objValue;
            }
        }
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("tabKey", tabKey);
        // pn is fixed at "1", and rn carries the int argument as decimal text, so a call with 20
        // sends pn=1 and rn=20.
        commonParamsMap.put("pn", "1");
        commonParamsMap.put("rn", String.valueOf(i));
        commonParamsMap.put("appVer", appVer);
        return commonParamsMap;
    }

    /**
     * 获取接口的URL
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
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/skillchannel/getskill";
    }

    /**
     * 获取搜索接口的参数
     *
     * @return Map<String, String>
     */
    public Map<String, String> getSearchParams(String query) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Id 1048578 distinguishes this method from getParams and getUrl for the interceptor.
            InterceptResult invokeL = interceptable.invokeL(1048578, this, query);
            if (invokeL != null) {
                return (Map<String, String>) invokeL.objValue;
            }
        }
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("query", query);
        commonParamsMap.put("appVer", appVer);
        // The search request is tagged with fr=at and sends neither pn nor rn.
        commonParamsMap.put("fr", "at");
        return commonParamsMap;
    }
}
