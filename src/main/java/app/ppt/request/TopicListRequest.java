/*
 * Builds the topic list request from chained setters for content, title and source. Each of these
 * is added to the host's common parameters only when non-empty. The URL path switches between the
 * aiv2 and ai topic list paths on the hintVisible config flag. The query from buildQuery carries
 * app_ver and, when mainPageEnabled is on, a cuid.
 */
package app.ppt.request;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;

import app.config3.ApiConfig;
import app.stat2.StatisticsApi;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * AI PPT 主题列表接口请求封装。
 * 负责构造请求地址与参数。
 */
public class TopicListRequest {
    public String content;
    public String title;
    public String source;

    public TopicListRequest() {
    }

    /**
     * 设置话题输入内容。
     */
    public TopicListRequest setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 设置话题来源信息。
     */
    public TopicListRequest setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * 设置标题。
     */
    public TopicListRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 组装请求参数，基于宿主提供的通用参数。
     */
    public Map<String, String> buildParams() {
        // Adds to the map the host returns, so the host's keys go out with the request, and a
        // content, title or source key the host already set is replaced.
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }

        return map;
    }

    /**
     * 组装请求地址，统一封装 AI PPT 主题列表接口路径。
     */
    public String getUrl() {
        // 动态选择路径：如果使用新样式，使用 appapi/aiv2 路径
        String path = WKConfig.getInstance().hintVisible? "appapi/aiv2/ppt/topiclist" : "appapi/ai/ppt/topiclist";

        // Logs the chosen path and flag value each time the URL is built.
        LogUtils2.d("----------流程分析--path："+path+ "  是否是新样式："+WKConfig.getInstance().hintVisible);
        return ApiConfig.ApiEndpoints.appcpHost + path + buildQuery();
    }

    public final String buildQuery() {
        StringBuilder sb = new StringBuilder();
        // 查询参数
        if (WKConfig.getInstance().mainPageEnabled) {
            // The cuid appears only when mainPageEnabled is on; app_ver follows either way and opens
            // the query when cuid is absent.
            sb.append("?cuid=").append(FileNameUtils.urlEncode(StatisticsApi.getCuid(App.getInstance().app)));
        }
        String appVer = DeviceUtils2.getVersionName(App.getInstance().app);
        // For example, with mainPageEnabled off getUrl yields the host plus
        // "appapi/ai/ppt/topiclist?app_ver=<encoded version>" when hintVisible is also off.
        sb.append(sb.length() == 0 ? "?" : "&").append("app_ver=").append(FileNameUtils.urlEncode(appVer));
        return sb.toString();
    }
}
