/*
 * Carries a file name, bucket and object key and serializes them, on top of the host's common
 * parameters, into the JSON body for the videotrans endpoint.
 */
package app.request;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class VideoTransRequest {
    public String fileName;
    public String bucket;
    public String objectKey;

    public VideoTransRequest(String fileName, String bucket, String objectKey) {
        this.fileName = fileName;
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public String toJson() {
        Map<String, Object> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        JSONObject jsonObject = new JSONObject(commonParams);
        jsonObject.put("fileName", fileName);
        jsonObject.put("bucket", bucket);
        // The object key goes out under the key "object"; all three fields are written after the
        // common parameters and replace any parameter with the same name.
        jsonObject.put("object", objectKey);
        return jsonObject.toJSONString();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/videotrans";
    }
}
