/*
 * Builds the export request address and its parameter map; the two methods share no state, so they
 * can be called in any order.
 */
package doc.export;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class ExportRequestParams {

    /**
     * 拼接导出的请求链接
     *
     * @return 需要请求的url
     */
    public String getExportUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "gdoc/editonline/namindexport";
    }

    /**
     * 拼接请求需要的参数
     *
     * @param docId          文档对应id
     * @param exportType     作为docType传递的值
     * @param distSpaceType  作为export传递的值，为空时不传
     * @return 一个key-value值得集合
     */
    public Map<String, String> buildExportParams(String docId, String exportType,
                                                 String distSpaceType) {
        // The map comes from the host provider's common parameters, so the keys added below join
        // it and replace any entries with the same names.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider()
                                                    .getCommonParamsMap();
        params.put("docId", docId);
        params.put("docType", exportType);
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves the
        // export key out.
        if (!TextUtils.isEmpty(distSpaceType)) {
            params.put("export", distSpaceType);
        }
        return params;
    }

}
