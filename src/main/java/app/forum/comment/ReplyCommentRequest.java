/*
 * Builds the URL and a JSON string body that replies to a comment, starting from the host's common
 * parameters and adding the thread, parent, text and image info.
 */
package app.forum.comment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class ReplyCommentRequest {

    public ReplyCommentRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/replycomment";
    }

    public String buildParams(String threadId, String parentId, String content, ReplyImageEntity picInfo) {
        // The common map goes through a fastjson round trip to become a mutable JSONObject, so
        // that new keys can be added to it.
        JSONObject object = JSON.parseObject(JSON.toJSONString(ProtocolManager.getInstance().getHostProvider().getCommonParamsMap()));
        object.put("threadId", threadId);
        object.put("parentId", parentId);
        object.put("content", content);
        // fastjson writes picInfo as a nested JSON object, and under its default settings it
        // leaves null fields out.
        object.put("picInfo", picInfo);
        return JSON.toJSONString(object);
    }

}
