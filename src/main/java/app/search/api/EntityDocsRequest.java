/*
 * Builds the same getdocsbyentuuid query as EntityDocsPageRequest but with rn fixed at 1 instead
 * of 10, adding entity id, name and page number to the common parameters.
 */
package app.search.api;

import android.text.TextUtils;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class EntityDocsRequest {
    public EntityDocsRequest(String entUuid, String name, int pageNum) {
        this.entUuid = entUuid;
        this.name = name;
        this.pageNum = pageNum;
    }

    public String entUuid;
    public String name;
    public int pageNum;

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/getdocsbyentuuid?";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance()
                .getHostProvider().getCommonParamsMap();
        // ent_uuid is omitted when empty or when "0" or "null" ends with it, so such placeholder
        // ids are not sent.
        if (!TextUtils.isEmpty(entUuid) && !"0".endsWith(entUuid) && !"null".endsWith(entUuid)) {
            params.put("ent_uuid", entUuid);
        }
        // name is added unconditionally, even when null or empty.
        params.put("name", name);
        params.put("pn", String.valueOf(pageNum));
        params.put("rn", "1");
        return params;
    }
}
