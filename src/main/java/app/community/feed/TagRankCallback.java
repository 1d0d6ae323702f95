/*
 * Parses the tag-rank response and reports the result to a TagRankListener. A zero status code
 * counts as success, and data is passed on even when null. Any other outcome, including a parse
 * exception, goes through onFailure, which runs the base handling and then reports false with null
 * data.
 */
package app.community.feed;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.redesigned.entity.CpTagRankEntity;

public class TagRankCallback extends StatusCallback {

    private final CommunityFeedRepository owner;
    private final CommunityFeedRepository.TagRankListener listener;

    public TagRankCallback(CommunityFeedRepository repository, CommunityFeedRepository.TagRankListener listener) {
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
            CpTagRankEntity cpTagRankEntity = JSON.parseObject(content, CpTagRankEntity.class);
            // The listener is called inside the try, so an exception it throws on success also
            // leads to a failure result.
            if (cpTagRankEntity != null && cpTagRankEntity.status != null && cpTagRankEntity.status.code == 0) {
                if (this.listener != null) {
                    this.listener.onResult(true, cpTagRankEntity.data);
                }
            } else if (cpTagRankEntity == null || cpTagRankEntity.status == null) {
                onFailure(statusCode, "");
            } else {
                // A nonzero status code forwards the server's message to the base failure handler.
                // The listener still receives only false and null.
                onFailure(statusCode, cpTagRankEntity.status.msg);
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            onFailure(statusCode, "");
        }
    }
}
