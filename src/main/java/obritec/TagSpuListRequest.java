/*
 * Request for the spulist endpoint that sends the tag's ID on top of the common parameters through
 * BaseRequest.
 */
package obritec;

import com.baidu.cpmilletcircle.entity.MelviRelTagEntity;

import java.util.HashMap;
import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;

public class TagSpuListRequest extends BaseRequest {
    public MelviRelTagEntity tagEntity;

    public TagSpuListRequest(MelviRelTagEntity tag) {
        this.tagEntity = tag;
    }

    @Override
    public Map<String, String> getParams() {
        // With a tag whose id is 7, the request gets tagId=7 and the extras are recorded as
        // applied params; with no tag, only the common parameters are sent.
        if (this.tagEntity != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("tagId", String.valueOf(this.tagEntity.id));
            return super.buildParams(params);
        }
        return super.getParams();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.appcpHost + "cpbizapi/obritec/spulist";
    }
}
