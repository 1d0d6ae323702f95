/*
 * Serializes a list of tags into the JSON body for the profile tag save call, on top of the host's
 * common parameters, and returns that endpoint's URL.
 */
package app.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.cpcommunity.publish.entity.TagListEntity;

import java.util.List;
import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class TagSaveRequest {

    public String buildTagsJson(List<TagListEntity.TagEntity> tagList) {
        Map<String, Object> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        JSONObject jsonObject = new JSONObject();
        jsonObject.putAll(commonParams);
        JSONArray tagArray = new JSONArray();
        // A null list still sends an empty tags array, so the key is always present; entries are
        // read without a null check, so each must be non-null.
        if (tagList != null) {
            for (TagListEntity.TagEntity tag : tagList) {
                JSONObject o = new JSONObject();
                // Each tag becomes an object carrying only its id and tag text.
                o.put("id", tag.id);
                o.put("tag", tag.tag);
                tagArray.add(o);
            }
        }
        jsonObject.put("tags", tagArray);
        return JSON.toJSONString(jsonObject);
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/user/profile/tag/save";
    }
}
