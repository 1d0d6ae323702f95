/*
 * Builds a paged document query on the getdocsbyentuuid endpoint, adding entity id, name, page
 * number and a fixed rn of 10 to the common parameters; it differs from EntityDocsRequest only in
 * that rn value.
 */
package app.search.api;

import android.text.TextUtils;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class EntityDocsPageRequest {
    public EntityDocsPageRequest(String entUuid, String name, int pageNum) {
        this.entUuid = entUuid;
        this.pageNum = pageNum;
        this.name = name;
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
        // The id is sent only when non-empty and neither "0" nor "null" ends with it, so
        // placeholder ids such as "0" are left out.
        if (!TextUtils.isEmpty(entUuid) && !"0".endsWith(entUuid) && !"null".endsWith(entUuid)) {
            params.put("ent_uuid", entUuid);
        }
        params.put("name", name);
        // The page number goes out unchecked as text, e.g. 3 becomes "3".
        params.put("pn", String.valueOf(pageNum));
        params.put("rn", "10");
        return params;
    }
}
