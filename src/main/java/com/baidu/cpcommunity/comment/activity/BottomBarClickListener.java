/*
 * Reacts to the detail page's bottom-bar buttons: requesting the same item, having already
 * requested it, publishing a formula, making the same item and tapping the comment bar. Post and
 * top-bar state are read through the strongly held detail activity, while dialogs, data requests
 * and routing use the activity fetched from the weak reference at click time. Three handlers share
 * one gate: when the author is not followed, the post is not the user's own and a stored
 * preference allows it, a follow dialog opens with a listener that receives this object; otherwise
 * the action proceeds directly.
 */
package com.baidu.cpcommunity.comment.activity;

import app.account.ServiceRegistry;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.cpcommunity.comment.widget.CommunityDetailPageBottomBar;

import app.util5.PrefsStore;

import java.lang.ref.WeakReference;

import stats2.ProtocolManager;

public class BottomBarClickListener implements CommunityDetailPageBottomBar.OnBtnClickListener {

    /**
     * Package-visible so the dialog listeners can reach the same top bar and post item through it.
     */
    final CommunityPlainTextDetailActivity detailActivity;
    /**
     * Raw reference to the detail activity; each handler re-reads it and stops when it is gone.
     */
    private final WeakReference activityRef;

    public BottomBarClickListener(CommunityPlainTextDetailActivity detailActivity, WeakReference ref) {
        this.detailActivity = detailActivity;
        this.activityRef = ref;
    }

    @Override
    public void onSameRequest() {
        CommunityPlainTextDetailActivity activity = (CommunityPlainTextDetailActivity) activityRef.get();
        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }
        // Signed-out users get a login dialog, and the request is dropped rather than deferred.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog(activity);
            return;
        }

        //只有关注按钮是“未关注”的状态且不是自己的帖子时才弹窗去询问用户是否关注
        if (CommunityPlainTextDetailActivity.getTopBarOf(detailActivity) != null
                && CommunityPlainTextDetailActivity.getTopBarOf(detailActivity).isFollowStateUnFollow()
                && CommunityPlainTextDetailActivity.getPostItemOf(detailActivity) != null
                && !CommunityPlainTextDetailActivity.getPostItemOf(detailActivity).isOwn &&
                PrefsStore.getInstance().getBoolean("key_can_show_community_same_follow_dialog", true)) {
            // The conditions are checked left to right, so a null top bar or post item stops the
            // chain before it is dereferenced; the preference defaults to true when it was never
            // stored.
            CommunityPlainTextDetailActivity.showFollowDialogOf(detailActivity, activity, "求同款",
                    new SeekSameDialogListener(this, activity));
        } else {
            // With no dialog, the request goes out straight away with true as the third argument,
            // the same value the seek dialog's position 0 uses.
            if (CommunityPlainTextDetailActivity.getPostItemOf(detailActivity) != null) {
                CommunityPlainTextDetailActivity.dataManagerOf(activity).requestMakeSame(activity,
                        CommunityPlainTextDetailActivity.getPostItemOf(detailActivity).nid, true);
            }
        }
    }

    @Override
    public void onSameAlreadyRequested() {
        // Unlike onSameRequest, this handler has no login check.
        CommunityPlainTextDetailActivity activity = (CommunityPlainTextDetailActivity) activityRef.get();
        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }
        //只有关注按钮是“未关注”的状态且不是自己的帖子时才弹窗去询问用户是否关注
        if (CommunityPlainTextDetailActivity.getTopBarOf(detailActivity) != null
                && CommunityPlainTextDetailActivity.getTopBarOf(detailActivity).isFollowStateUnFollow()
                && CommunityPlainTextDetailActivity.getPostItemOf(detailActivity) != null
                && !CommunityPlainTextDetailActivity.getPostItemOf(detailActivity).isOwn &&
                PrefsStore.getInstance().getBoolean("key_can_show_community_same_follow_dialog", true)) {
            CommunityPlainTextDetailActivity.showFollowDialogOf(detailActivity, activity, "已求同款",
                    new AlreadySeekSameDialogListener(this, activity));
        } else {
            // Without the follow dialog, only the notification permission check runs.
            activity.checkNotificationPermission();
        }
    }

    @Override
    public void onPublicFormula() {
        // The post item is checked before the activity is read, so a page with no post does
        // nothing even when the activity is alive.
        if (CommunityPlainTextDetailActivity.getPostItemOf(detailActivity) != null) {
            CommunityPlainTextDetailActivity activity = (CommunityPlainTextDetailActivity) activityRef.get();
            if (CommonUtils2.isActivityGone(activity)) {
                return;
            }
            CommunityPlainTextDetailActivity.dataManagerOf(activity).updateMakeSame(activity,
                    CommunityPlainTextDetailActivity.getPostItemOf(detailActivity).nid, true);
        }
    }

    @Override
    public void onMakeSame() {
        CommunityPlainTextDetailActivity activity = (CommunityPlainTextDetailActivity) activityRef.get();
        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }
        //只有关注按钮是“未关注”的状态且不是自己的帖子时才弹窗去询问用户是否关注
        if (CommunityPlainTextDetailActivity.getTopBarOf(detailActivity) != null
                && CommunityPlainTextDetailActivity.getTopBarOf(detailActivity).isFollowStateUnFollow()
                && CommunityPlainTextDetailActivity.getPostItemOf(detailActivity) != null
                && !CommunityPlainTextDetailActivity.getPostItemOf(detailActivity).isOwn &&
                PrefsStore.getInstance().getBoolean("key_can_show_community_same_follow_dialog", true)) {
            CommunityPlainTextDetailActivity.showFollowDialogOf(detailActivity, activity, "做同款",
                    new MakeSameDialogListener(this, activity));
        } else {
            if (CommunityPlainTextDetailActivity.getPostItemOf(detailActivity) != null) {
                // Records the request with false and then opens the post's skill router, in that
                // order; both need the post item.
                CommunityPlainTextDetailActivity.dataManagerOf(activity).requestMakeSame(activity,
                        CommunityPlainTextDetailActivity.getPostItemOf(detailActivity).nid, false);
                ServiceRegistry.getInstance().getShelfManager().openRouter(activity,
                        CommunityPlainTextDetailActivity.getPostItemOf(detailActivity).skillRouter);
            }
        }
    }

    @Override
    public void onCommentBarClick(int position) {
        CommunityPlainTextDetailActivity activity = (CommunityPlainTextDetailActivity) activityRef.get();
        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }
        // Position 3 reloads the default comments; any other position, for example 1, is passed to
        // scrollCommentsOf instead.
        if (3 == position) {
            CommunityPlainTextDetailActivity.requestDefaultCommentsOf(detailActivity, position);
        } else {
            CommunityPlainTextDetailActivity.scrollCommentsOf(activity, position);
        }
    }
}
