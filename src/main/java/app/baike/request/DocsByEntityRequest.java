/*
 * Builds a paged request for documents linked to an entity. It adds the entity uuid, name and page
 * number to the protocol manager's common parameters, with a fixed path on the appcp host.
 */
package app.baike.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class DocsByEntityRequest {
    public String entUuid;
    public int pageNumber;
    public String entityName;

    public DocsByEntityRequest(String entUuid, String entityName, int pageNumber) {
        this.entUuid = entUuid;
        this.pageNumber = pageNumber;
        this.entityName = entityName;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance()
                .getHostProvider().getCommonParamsMap();
        params.put("ent_uuid", entUuid);
        params.put("name", entityName);
        params.put("pn", String.valueOf(pageNumber));
        // The page size is always 10, so only pn moves through the results.
        params.put("rn", "10");
        return params;
    }

    public String buildUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/doc/getdocsbyentuuid?";
    }
}
