/*
 * Collects options for a PPT generation request through chained setters, then turns them into form
 * parameters and an endpoint URL. The setters only store values. getParams copies the non-empty
 * ones into the host's common parameter map, and getUrl picks the pptjson or pptjsonv2 path and
 * appends a query suffix carrying the cuid and app version. Every method consults the $ic hook
 * first and returns the hook's result when it gives one.
 */
package app.ppt.request;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig.ApiEndpoints;
import app.stat2.StatisticsApi;

import component.toolkit.utils.App;

import java.util.Map;

import stats2.ProtocolManager;

public class PptParamsBuilder {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String chatId;
    /**
     * Holds "1" or "0" once setPrueTitleOutline has been called, and null before that.
     */
    public String isPrueTitleOutline;
    public String mdOutline;
    public String mindmapFileCardQueryId;
    /**
     * Selects the v2 path in getUrl; it is false unless setPptJsonV2(true) is called.
     */
    public boolean pptJsonV2;
    public String queryId;
    public String rebuildIdx;
    public String rebuildNum;
    public String styleId;
    public String title;
    public String tplId;
    public String transExtJson;

    public PptParamsBuilder() {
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
        // This assignment runs only on the normal path; when the hook takes over construction, it
        // is skipped.
        this.pptJsonV2 = false;
    }

    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // Keys are added only for non-empty fields, so unset options are left out of the request;
        // the map from getCommonParamsMap is filled in and returned.
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        if (!TextUtils.isEmpty(this.queryId)) {
            commonParamsMap.put("queryId", this.queryId);
        }
        if (!TextUtils.isEmpty(this.chatId)) {
            commonParamsMap.put("chatId", this.chatId);
        }
        if (!TextUtils.isEmpty(this.mdOutline)) {
            commonParamsMap.put("mdoutline", this.mdOutline);
        }
        if (!TextUtils.isEmpty(this.title)) {
            commonParamsMap.put("title", this.title);
        }
        if (!TextUtils.isEmpty(this.rebuildNum)) {
            commonParamsMap.put("rebuildNum", this.rebuildNum);
        }
        if (!TextUtils.isEmpty(this.transExtJson)) {
            commonParamsMap.put("transExtJson", this.transExtJson);
        }
        // Some keys use snake_case names (tpl_id, style_id, rebuild_idx) and others camelCase
        // (queryId, rebuildNum); these exact names are what get sent, so they must not be renamed.
        if (!TextUtils.isEmpty(this.tplId)) {
            commonParamsMap.put("tpl_id", this.tplId);
        }
        if (!TextUtils.isEmpty(this.styleId)) {
            commonParamsMap.put("style_id", this.styleId);
        }
        // Unlike the other options, this key is always put, with a null value when
        // setPrueTitleOutline was never called.
        commonParamsMap.put("isPrueTitleOutline", this.isPrueTitleOutline);
        if (!TextUtils.isEmpty(this.mindmapFileCardQueryId)) {
            commonParamsMap.put("mindmapFileCardQueryId", this.mindmapFileCardQueryId);
        }
        if (!TextUtils.isEmpty(this.rebuildIdx)) {
            commonParamsMap.put("rebuild_idx", this.rebuildIdx);
        }
        return commonParamsMap;
    }

    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Example: after setPptJsonV2(true) the URL is appcpHost + "appapi/ai/ppt/pptjsonv2" +
        // buildSuffix(); by default it uses the "appapi/ai/ppt/pptjson" path.
        String path = this.pptJsonV2 ? "appapi/ai/ppt/pptjsonv2" : "appapi/ai/ppt/pptjson";
        return ApiEndpoints.appcpHost + path + buildSuffix();
    }

    public final String buildSuffix() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        StringBuilder sb = new StringBuilder();
        // getInstance is called before the static mainPageEnabled flag is read; its return value
        // is not used.
        WKConfig.getInstance();
        if (WKConfig.mainPageEnabled) {
            sb.append("?cuid=");
            sb.append(FileNameUtils.urlEncode(StatisticsApi.getCuid(App.getInstance().app)));
        }
        // The separator before app_ver depends on whether cuid was added: with the flag on the
        // result is ?cuid=<cuid>&app_ver=<ver>, and with it off just ?app_ver=<ver>; both values
        // are URL-encoded.
        return sb.append(sb.length() == 0 ? "?app_ver=" : "&app_ver=").append(FileNameUtils.urlEncode(DeviceUtils2.getVersionName(App.getInstance().app))).toString();
    }

    /**
     * Like the other setters below, this stores the value unchanged, even when it is null or
     * empty, and returns this so calls can be chained; filtering happens later, in getParams.
     */
    public PptParamsBuilder setChatId(String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, id);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        this.chatId = id;
        return this;
    }

    public PptParamsBuilder setMdOutline(String outline) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, outline);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        this.mdOutline = outline;
        return this;
    }

    public PptParamsBuilder setTransExtJson(String json) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, json);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        this.transExtJson = json;
        return this;
    }

    public PptParamsBuilder setPrueTitleOutline(boolean pureTitle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048579, this, pureTitle);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        // The boolean is stored as the string "1" or "0" because getParams only sends string
        // values.
        this.isPrueTitleOutline = pureTitle ? "1" : "0";
        return this;
    }

    public PptParamsBuilder setQueryId(String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, id);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        this.queryId = id;
        return this;
    }

    public PptParamsBuilder setRebuildNum(String num) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, num);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        this.rebuildNum = num;
        return this;
    }

    public PptParamsBuilder setStyleId(String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048582, this, id);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        this.styleId = id;
        return this;
    }

    public PptParamsBuilder setTitle(String text) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048583, this, text);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        this.title = text;
        return this;
    }

    public PptParamsBuilder setTplId(String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048584, this, id);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        this.tplId = id;
        return this;
    }

    public PptParamsBuilder setPptJsonV2(boolean useV2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048588, this, useV2);
            if (result != null) {
                return (PptParamsBuilder) result.objValue;
            }
        }
        // This switches the endpoint path chosen in getUrl; it adds nothing to getParams.
        this.pptJsonV2 = useV2;
        return this;
    }
}
