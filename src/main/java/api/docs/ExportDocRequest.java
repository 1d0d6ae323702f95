/*
 * Builds parameters for uploading an online-edited document and picks one of two upload endpoints
 * by where the file lives; getParams leaves out the export option that buildParams can add.
 */
package api.docs;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * 在线编辑文档上传请求类
 */
public class ExportDocRequest {
    public ExportDocRequest() {
    }

    public Map<String, String> getParams(String docId, String docName) {
        return this.buildParams(docId, docName, null);
    }

    public Map<String, String> buildParams(String docId, String docName, String exportType) {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        paramsMap.put("docId", docId);
        paramsMap.put("docName", docName);
        // type is always fixed to 3 for these uploads.
        paramsMap.put("type", "3");
        if (!TextUtils.isEmpty(exportType)) {
            // Added only when exportType is neither null nor empty.
            paramsMap.put("export", exportType);
        }
        return paramsMap;
    }

    public String getUrl(boolean fileInOnline) {
        // true selects the napptupload path and false selects the naupload path.
        if (fileInOnline) {
            return ApiEndpoints.appcpHost + "gdoc/editonline/napptupload";
        } else {
            return ApiEndpoints.appcpHost + "gdoc/editonline/naupload";
        }
    }
}
