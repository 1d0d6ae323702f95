/*
 * Request for the otaku template list on the appcp host, filtered by the tag key of an optional
 * tag entity and sent with the common host parameters.
 */
package app.otaku.request;

import com.baidu.cp.tab.creative.entity.ValdeNorTagEntity;

import java.util.HashMap;
import java.util.Map;

import app.config3.ApiConfig;

public class OtakuTplListRequest extends BaseRequest{
    public ValdeNorTagEntity tagEntity;

    public OtakuTplListRequest(ValdeNorTagEntity tagEntity) {
        this.tagEntity = tagEntity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // With no entity or no tagKey, tagType is left out and only the common parameters are
        // sent.
        if (tagEntity != null && tagEntity.tagKey != null) {
            params.put("tagType", tagEntity.tagKey);
        }

        // tagType is merged over the common map, so it wins if a common tagType also exists.
        return super.mergeCommonParams(params);
    }

    @Override
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/otakuRealm/getotakutpllist";
    }
}
