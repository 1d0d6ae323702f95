/*
 * Describes the conversion status query: the constructor's file id is sent as "id", with isNa
 * fixed to "1", on top of the common parameters, to the fixed converter status URL.
 */
package app.api3;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * 文件转换状态查询请求
 */
public class FileConvertStatusRequest {
    public String fileId;

    public FileConvertStatusRequest(String fileId) {
        this.fileId = fileId;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("id", fileId);
        params.put("isNa", "1");
        return params;
    }

    public String getUrl() {
        return "https://converter.example/api/fileconverterstatus";
    }
}
