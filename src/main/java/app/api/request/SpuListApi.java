package app.api.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 商品列表API接口类
 * 负责处理商品列表查询请求
 */
public class SpuListApi {

    /**
     * 获取商品列表API的URL
     * @return API接口URL
     */
    public String getSpuListUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "cpbizapi/obritec/spulist";
    }

    /**
     * 构建请求参数
     * @param uid 用户ID
     * @param pn 页码
     * @param rn 每页数量
     * @return 参数映射
     */
    public Map<String, String> buildSpuListParams(String uid, int pn, int rn) {
        // The common map is extended in place and must be mutable.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("uid", uid);
        // Numbers become decimal text, e.g. pn 2 and rn 20 become "2" and "20". No bounds are
        // checked.
        params.put("pn", String.valueOf(pn));
        params.put("rn", String.valueOf(rn));
        return params;
    }
}
