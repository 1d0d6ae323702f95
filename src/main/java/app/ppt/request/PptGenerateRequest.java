/*
 * Collects PPT generation fields through chained setters and turns them into request parameters
 * and a URL. buildParams starts from the host's common parameter map. It adds only the fields that
 * are non-empty, under the names pptjson, title, themeId, tpl_id and style_id. getUrl appends the
 * query string from buildQuery to the appapi/ai/ppt/gc path on the appcp host.
 */
package app.ppt.request;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;

import component.toolkit.utils.App;

import app.config3.ApiConfig;
import app.stat2.StatisticsApi;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * PPT 生成接口请求封装。
 */
public class PptGenerateRequest {
    public String pptJson;
    public String title;
    public String themeId;
    public String tplId;
    public String styleId;
    public PptGenerateRequest() {
    }

    /**
     * Each setter returns this, so calls can be chained, as in new
     * PptGenerateRequest().setTitle(t).setTplId(id).
     */
    public PptGenerateRequest setPptJson(String pptJson) {
        this.pptJson = pptJson;
        return this;
    }

    public PptGenerateRequest setStyleId(String styleId) {
        this.styleId = styleId;
        return this;
    }
    
    public PptGenerateRequest setThemeId(String themeId) {
        this.themeId = themeId;
        return this;
    }
    
    public PptGenerateRequest setTitle(String title) {
        this.title = title;
        return this;
    }
    
    public PptGenerateRequest setTplId(String tplId) {
        this.tplId = tplId;
        return this;
    }

    /**
     * 组装请求参数，基于宿主提供的通用参数。
     */
    public Map<String, String> buildParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        if (!TextUtils.isEmpty(pptJson)) {
            map.put("pptjson", pptJson);
        }

        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(themeId)) {
            map.put("themeId", themeId);
        }
        if (!TextUtils.isEmpty(tplId)) {
            map.put("tpl_id", tplId);
        }
        if (!TextUtils.isEmpty(styleId)) {
            map.put("style_id", styleId);
        }

        return map;
    }

    /**
     * 组装请求地址，统一封装 AI PPT 生成接口路径。
     */
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/ppt/gc" + buildQuery();
    }

    /**
     * Starts with "?cuid=" only when mainPageEnabled is set; app_ver then either opens the query
     * with "?" or is joined with "&". With the flag off the result is "?app_ver=<encoded
     * version>", and with it on it is "?cuid=<encoded cuid>&app_ver=<encoded version>".
     */
    public final String buildQuery() {
        StringBuilder sb = new StringBuilder();
        // 查询参数
        if (WKConfig.getInstance().mainPageEnabled) {
            sb.append("?cuid=").append(FileNameUtils.urlEncode(StatisticsApi.getCuid(App.getInstance().app)));
        }
        String appVer = DeviceUtils2.getVersionName(App.getInstance().app);
        sb.append(sb.length() == 0 ? "?" : "&").append("app_ver=").append(FileNameUtils.urlEncode(appVer));
        return sb.toString();
    }
}
