/*
 * Parses the recommended-users response and reports the result to a RecommendUsersListener.
 * Success needs a non-null body and status, a zero status code and non-null data. A zero code with
 * null data reaches onFailure with the status message. A missing body or status, or any exception,
 * reaches onFailure with an empty message. onFailure runs the base handling and then reports false
 * with null data.
 */
package app.community.feed;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.redesigned.entity.RecommendUsersInfoEntity;

public class RecommendUsersCallback extends StatusCallback {

    private final CommunityFeedRepository owner;
    private final CommunityFeedRepository.RecommendUsersListener listener;

    public RecommendUsersCallback(CommunityFeedRepository repository, CommunityFeedRepository.RecommendUsersListener listener) {
        this.owner = repository;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        super.onFailure(statusCode, error_msg);
        if (this.listener != null) {
            this.listener.onResult(false, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            RecommendUsersInfoEntity recommendUsersInfoEntity = JSON.parseObject(content, RecommendUsersInfoEntity.class);
            // An exception thrown by the listener's success call is caught below and turns into a
            // failure result sent to the same listener.
            if (recommendUsersInfoEntity != null && recommendUsersInfoEntity.status != null && recommendUsersInfoEntity.status.code == 0 && recommendUsersInfoEntity.data != null) {
                if (this.listener != null) {
                    this.listener.onResult(true, recommendUsersInfoEntity.data);
                }
            } else if (recommendUsersInfoEntity == null || recommendUsersInfoEntity.status == null) {
                // A response without a body or status has no message to forward, so an empty
                // string is used.
                onFailure(statusCode, "");
            } else {
                onFailure(statusCode, recommendUsersInfoEntity.status.msg);
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            onFailure(statusCode, "");
        }
    }
}
