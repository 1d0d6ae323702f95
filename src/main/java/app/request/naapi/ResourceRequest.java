/*
 * Chooses a document resource endpoint by resourceType and signs the common parameters with
 * putSign before they are sent.
 */
package app.request.naapi;

import app.config3.DocApiUrls;

import java.util.Map;

public class ResourceRequest extends NaapiRequestBase {
    /**
     * 1:文档复制
     * 2：文档导出
     */
    public int resourceType = 0;

    public ResourceRequest(int resourceType) {
        this.resourceType = resourceType;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = getCommonParams();
        putSign(params);
        return params;
    }

    public String getUrl() {

        // Type 1 returns the copy URL and type 2 returns the export URL. Type 3 and any other
        // value return an empty string.
        switch (resourceType) {
            case 1:
                return DocApiUrls.copyUrl;
            case 2:
                return DocApiUrls.exportUrl;
            case 3:
                return "";
            default:
                return "";
        }
    }

}
