/*
 * Holds the metadata of a file and sends it to a fixed absolute address; the constructor stores
 * six strings, and getParams puts each into the common parameters under snake_case keys.
 */
package app.api2;

import stats2.ProtocolManager;

import java.util.Map;

public class UploadFileRequest {

    public String url;
    public String fileName;
    public String size;
    public String type;
    public String fileType;
    public String requestChannel;

    /**
     * Order matters: all six arguments are strings, so swapping, say, type and fileType still
     * compiles but sends the wrong values.
     */
    public UploadFileRequest(String url, String fileName, String size, String type, String fileType, String request_channel) {
        this.url = url;
        this.fileName = fileName;
        this.size = size;
        this.type = type;
        this.fileType = fileType;
        this.requestChannel = request_channel;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // This url is a request parameter, separate from the endpoint that getUrl returns.
        params.put("url", url);
        params.put("file_name", fileName);
        params.put("size", size);
        params.put("type", type);
        params.put("file_type", fileType);
        params.put("request_channel", requestChannel);
        return params;
    }

    public String getUrl() {
        return "https://docs.example/api/uploadfile";
    }
}
