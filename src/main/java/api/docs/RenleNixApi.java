package api.docs;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 文档导出API
 * 职责：管理文档导出相关的API调用
 * 包括：导出文档等
 * 
 */
public class RenleNixApi {

    /**
     * 构建导出文档的公共参数
     * 
     * @param docIdStr 文档ID
     * @param docType 文档类型
     * @param docTitle 文档标题
     * @return 导出文档的公共参数
     */
    public Map<String, String> buildExportDocParams(String docIdStr, String docType, String docTitle) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // All three values are put unconditionally, nulls included; several ids travel as one
        // string under docIdStr.
        params.put("docIdStr", docIdStr);
        params.put("docTitle", docTitle);
        params.put("docType", docType);
        return params;
    }

    /**
     * 获取导出文档的URL
     * 
     * @return 导出文档的URL
     */
    public String getExportDocUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/doc/export";
    }
}
