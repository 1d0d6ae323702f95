/*
 * Builds the save-PPT request: the host's common parameters plus file id, md5 sum, bdjson, sign
 * and page count, sent to ppteditor/savepptbdjson on the appcp host.
 */
package app.ppt.request;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * 保存 PPT 请求封装。
 */
public class SavePptRequest {
    public SavePptRequest() {
    }

    public Map<String, String> buildParams(String fileId, String md5sum, String bdjson, String sign,
                                           String pageCnt) {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // All five values are put without any emptiness check, unlike the other request builders.
        map.put("fileid", fileId);
        map.put("md5sum", md5sum);
        map.put("bdjson", bdjson);
        map.put("sign", sign);
        map.put("PageCnt", pageCnt);
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "ppteditor/savepptbdjson";
    }
}
