/*
 * Delivers the presenter's comment post result to the activity taken from the weak reference,
 * adding a fixed value before the return code.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

import java.lang.ref.WeakReference;

public class CommentPostCallback implements CommunityCommentPresenter.CommentPostListener {
    private final CommunityPlainTextDetailActivity activity;
    private final WeakReference activityRef;

    public CommentPostCallback(CommunityPlainTextDetailActivity activity, WeakReference activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public void onResult(boolean success, CommunityCommentEntity entity, ReplyImageEntity imgEntity, int returncode) {
        // The activity is read from the weak reference at result time. When isActivityGone reports
        // it gone, the result is dropped.
        CommunityPlainTextDetailActivity activity = (CommunityPlainTextDetailActivity) this.activityRef.get();
        if (!CommonUtils2.isActivityGone(activity)) {
            // Passes 1 as the fourth argument; success, entity, image entity and return code are
            // forwarded unchanged.
            activity.onPostCommentResult(success, entity, imgEntity, 1, returncode);
        }
    }
}
