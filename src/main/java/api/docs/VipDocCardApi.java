/*
 * Holds a query string given at construction and combines it with the membership state from
 * WKConfig to build parameters for the vip doc card endpoint on the appcp host.
 */
package api.docs;

import com.baidu.chengpian.base.config.WKConfig;
import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class VipDocCardApi {

    /**
     * Public and mutable; it is read when buildVipDocCardParams runs, so changing it after
     * construction changes the next request.
     */
    public String query;

    public VipDocCardApi(String query) {
        this.query = query;
    }

    /**
     * 获取vipdoccard的URL
     * 
     * @return vipdoccard的URL
     */
    public String getVipDocCardUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/recommend/vipdoccard?";
    }

    /**
     * 构建推荐vip文档的公共参数
     * 
     * @return 推荐vip文档的公共参数
     */
    public Map<String, String> buildVipDocCardParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // source is vip when WKConfig's isVip returns true and library otherwise, so the same
        // query can yield two different requests.
        params.put("source", WKConfig.getInstance().isVip() ? "vip" : "library");
        params.put("rn", "4");
        params.put("query", query);
        return params;
    }
}
