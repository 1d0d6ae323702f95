/*
 * Builds the URL and a JSON string body that replies to a dynamic post, adding thread and post
 * ids, text, source action and image info to the host's common parameters, with circle fields only
 * on request.
 */
package app.forum.comment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class ReplyDynamicRequest {

    public ReplyDynamicRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/replydynamic";
    }

    public String buildParams(String threadId, String nId, String content, int fromAction, ReplyImageEntity picInfo,
                              boolean isCircleComment, String imageUrl, String commentInfo) {
        JSONObject object = JSON.parseObject(JSON.toJSONString(ProtocolManager.getInstance().getHostProvider().getCommonParamsMap()));
        object.put("threadId", threadId);
        object.put("content", content);
        object.put("nId", nId);
        // fromAction is sent as a string, while isCircleComment below is sent as the number 1.
        object.put("fromAction", String.valueOf(fromAction));
        object.put("picInfo", picInfo);
        // When isCircleComment is false, the body has no isCircleComment, imageUrl or commentInfo
        // keys at all, and their arguments are ignored.
        if (isCircleComment) {
            object.put("isCircleComment", 1);
            object.put("imageUrl", imageUrl);
            object.put("commentInfo", commentInfo);
        }
        return JSON.toJSONString(object);
    }

}
