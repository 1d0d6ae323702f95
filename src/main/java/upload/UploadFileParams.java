/*
 * Holds one file's upload metadata and produces the request parameters and the URL for submitting
 * it.
 */
package upload;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class UploadFileParams {
    public String filename;
    public String identifier;
    public String fileSize;
    public String fileExt;

    public UploadFileParams(String filename, String identifier, String fileSize, String fileExt) {
        this.filename = filename;
        this.identifier = identifier;
        this.fileSize = fileSize;
        this.fileExt = fileExt;
    }

    public Map<String, String> getCommonParams() {
        // Starts from the host provider's common parameter map and adds the four file fields to
        // it, so any key of the same name already there is overwritten.
        Map<String, String> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParams.put("filename", filename);
        commonParams.put("identifier", identifier);
        commonParams.put("file_size", fileSize);
        commonParams.put("file_ext", fileExt);
        return commonParams;
    }

    public String getSubmitUrl(){
        // The path is appended to appcpHost as is, with no separator added between them.
        String submitUrl = ApiConfig.ApiEndpoints.appcpHost + "doc/submit/nacompletefile";
        return submitUrl;
    }
}
