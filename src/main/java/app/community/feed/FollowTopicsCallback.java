/*
 * Parses the follow-topics response and reports the result to a FollowTopicsListener. A zero
 * status code means success and passes the data bean on, even when that bean is null. A nonzero
 * code, a missing body or status, or any exception goes through onFailure, which first runs the
 * base failure handling and then reports false with null data.
 */
package app.community.feed;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;

public class FollowTopicsCallback extends StatusCallback {

    private final CommunityFeedRepository owner;
    private final CommunityFeedRepository.FollowTopicsListener listener;

    public FollowTopicsCallback(CommunityFeedRepository repository, CommunityFeedRepository.FollowTopicsListener listener) {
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
            // The listener call sits inside the try. If onResult(true, …) throws, the catch also
            // sends the listener a false result.
            FollowTopicsEntity followTopicsEntity = JSON.parseObject(content, FollowTopicsEntity.class);
            if (followTopicsEntity != null && followTopicsEntity.status != null && followTopicsEntity.status.code == 0) {
                if (this.listener != null) {
                    this.listener.onResult(true, followTopicsEntity.data);
                }
            } else if (followTopicsEntity == null || followTopicsEntity.status == null) {
                // A response that parses to null or has no status carries no message, so an empty
                // string is passed on.
                onFailure(statusCode, "");
            } else {
                onFailure(statusCode, followTopicsEntity.status.msg);
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            onFailure(statusCode, "");
        }
    }
}
