/*
 * Describes a file conversion request. The constructor captures the document's metadata, and
 * getParams merges it into the host provider's common parameters for the fixed converter URL.
 */
package app.api3;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * 文件转换请求
 */
public class FileConvertRequest {
    public String title;
    public String transDocBos; //原始文件
    public String size;
    public String type;
    public String docId;
    public String oriDocType;
    public String uid;

    /**
     * The arguments come in a different order from the fields, and oriDocId is stored in docId, so
     * it is sent under the key docId.
     */
    public FileConvertRequest(String transDocBos, String title, String size, String type, String uid, String oriDocId, String oriDocType) {
        this.transDocBos = transDocBos;
        this.title = title;
        this.size = size;
        this.type = type;
        this.docId = oriDocId;
        this.uid = uid;
        this.oriDocType = oriDocType;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("title", title);
        params.put("transDocBos", transDocBos);
        params.put("size", size);
        params.put("type", type);
        params.put("docId", docId);
        params.put("uid", uid);
        params.put("oriDocType", oriDocType);
        // isNa is always sent as "1", whatever the constructor received.
        params.put("isNa", "1");
        return params;
    }

    public String getUrl() {
        return "https://converter.example/api/fileconverter";
    }
}
