/*
 * Renders the top bar of a community post detail page and runs its follow flow. The constructors
 * inflate the layout and wire every clickable child to one onClick that dispatches by view id.
 * bindData fills the author name, avatar, avatar frame, share/more icon and follow button from a
 * CommunityMixItemEntity, and keeps the entity, the two presenters and the source tag for later
 * clicks. A follow click checks login, then handleFollowBtnClick either calls doFollow directly or
 * first shows a confirm dialog whose callbacks call doFollow. The request goes through
 * actionPresenter.follow, and applyFollowResult (reached via notifyFollowResult) updates
 * followState, the entity and the button, and broadcasts the change.
 */
package com.baidu.cpcommunity.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.model.FollowState;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusChangeEntity;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;

import app.account.ServiceRegistry;
import app.callback.CommunityActions;
import component.toolkit.utils.toast.WenkuToast;
import contentreport.ContentTypes;
import util3.FollowStateUtils;
import app.image.ImageLoader2;
import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * 社区帖子详情页顶部栏
 */
public class CommunityDetailPageTopBar extends FrameLayout implements View.OnClickListener {

    /**
     * The view fields are assigned once by initViews during construction, so they are set before
     * bindData or onClick can run.
     */
    public WKImageView backButton;
    public CircleImageView avatarView;
    public ImageView avatarFrameView;
    public WKTextView userNameView;
    public WKImageView shareButton;
    public WKTextView followStatusView;

    /**
     * The post last passed to bindData, which can be null. applyFollowResult writes the new
     * followStatus back into it, so the caller's object is changed too.
     */
    public CommunityMixItemEntity itemEntity;

    /**
     * Stored by bindData and used only by the avatar and name clicks, which do nothing while it is
     * null.
     */
    public CommunityCommentPresenter commentPresenter;

    /**
     * Stored by bindData and used for share and follow requests. doFollow and the share click do
     * nothing while it is null.
     */
    public CommunityActions actionPresenter;

    /**
     * 当前关注状态
     */
    public FollowState followState = FollowState.UN_FOLLOW;

    /**
     * 是否是第一次绑定
     */
    public boolean firstBind = true;

    /**
     * Forwarded unchanged to the share dialog and to the share statistics event.
     */
    public String fromSource = "";

    /**
     * All constructors pass their defaults down to the four-argument one, so initViews runs
     * exactly once whichever constructor inflates the view.
     */
    public CommunityDetailPageTopBar(@NonNull Context context) {
        this(context, null);
    }

    public CommunityDetailPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityDetailPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommunityDetailPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The views must exist before bindData, which writes into them.
        initViews(context);
    }

    /**
     * The references are stored before the null check, so a bind with missing author info still
     * updates what the click handlers use, while the views keep their previous content.
     */
    public void bindData(CommunityMixItemEntity itemEntity, CommunityActions actionPresenter, CommunityCommentPresenter commentPresenter, String from) {
        this.actionPresenter = actionPresenter;
        this.commentPresenter = commentPresenter;
        this.itemEntity = itemEntity;
        this.fromSource = from;

        if (userNameView == null || itemEntity == null || itemEntity.authorInfo == null) {
            return;
        }

        // isOwn decides the icon and whether the follow button shows. Both icons go through the
        // same share click handler.
        shareButton.setVisibility(VISIBLE);
        if (itemEntity.isOwn) {
            // 自己的帖子展示更多 隐藏关注状态按钮
            shareButton.setImageResource(R.drawable.ic_top_bar_more);
            followStatusView.setVisibility(GONE);
        } else {
            // 别人的帖子展示分享 展示关注状态按钮
            shareButton.setImageResource(R.drawable.ic_top_bar_share);
            followStatusView.setVisibility(VISIBLE);
        }

        userNameView.setText(itemEntity.authorInfo.displayName);
        ImageLoader2.getInstance().loadUrlWithPlaceholder(getContext(),
                itemEntity.authorInfo.httpsAvatar,
                R.drawable.ic_default_user_avatar,
                avatarView);
        // 加载头像框
        if (avatarFrameView != null) {
            // With no frame URL the frame is hidden at once. Otherwise it stays as it was until
            // AvatarFrameLoadCallback shows or hides it when the load finishes.
            if (itemEntity.authorInfo.avatarFrame == null || TextUtils.isEmpty(itemEntity.authorInfo.avatarFrame.imageUrl)) {
                avatarFrameView.setVisibility(View.GONE);
            } else {
                ProtocolManager.getInstance().getImageLoader()
                        .loadImage(avatarFrameView, itemEntity.authorInfo.avatarFrame.imageUrl,
                                new AvatarFrameLoadCallback(this));
            }
        }

        // The button is refreshed only when the parsed state changes or on the first bind.
        // Example: a first bind whose status parses to UN_FOLLOW equals the default field value,
        // and only firstBind forces the refresh. A later bind with the same status skips it, so no
        // repeat exposure event is sent.
        FollowState newFollowState = FollowStateUtils.stateFromFlags(itemEntity.followStatus);
        if (this.followState != newFollowState || this.firstBind) {
            this.firstBind = false;
            this.followState = newFollowState;

            // 状态变化或首次绑定时刷新关注按钮
            refreshFollowButton();
        }
    }

    /**
     * Skipping a finishing or destroyed Activity avoids calling finish on one that is already
     * going away.
     */
    public final void finishActivity(Activity currentActivity) {
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            currentActivity.finish();
        }
    }

    /**
     * Sends the code of the current state, not of a target state, with the author uid and post
     * nid. The listener keeps the position so the result can be routed back to applyFollowResult.
     */
    public final void doFollow(int position) {
        if (this.itemEntity == null || this.itemEntity.authorInfo == null || this.actionPresenter == null) {
            return;
        }

        if (this.followState == null) {
            return;
        }

        // A return of -1 means the state has no request code, so nothing is sent.
        int followStatusParam = FollowStateUtils.codeOf(this.followState);
        if (followStatusParam == -1) {
            LogUtils2.log("CommunityDetailPageTopBar", "当前关注状态无效：" + this.followState);
            return;
        }

        actionPresenter.follow(this.itemEntity.authorInfo.uid,
                followStatusParam,
                this.itemEntity.nid,
                new DetailTopBarFollowListener(this, position));
    }

    /**
     * The two-argument inflate attaches the layout to this FrameLayout, so findViewById can find
     * the children directly.
     */
    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_detail_page_top_bar, this);
        this.backButton = findViewById(R.id.iv_top_back);
        this.avatarView = findViewById(R.id.iv_user_avatar);
        this.avatarFrameView = findViewById(R.id.iv_avatar_frame);
        this.userNameView = findViewById(R.id.tv_user_name);
        this.shareButton = findViewById(R.id.iv_top_share);
        this.followStatusView = findViewById(R.id.tv_follow_status);

        // One listener serves all five views, and onClick tells them apart by id.
        this.backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.followStatusView.setOnClickListener(this);
        this.avatarView.setOnClickListener(this);
        this.userNameView.setOnClickListener(this);
    }

    /**
     * 处理关注结果
     *
     * @param position           当前关注的位置
     * @param operationSucceeded 是否操作成功
     * @param data               更新后的关注数据
     */
    public final void applyFollowResult(int position, boolean operationSucceeded, CommunityFollowEntity.DataBean data) {
        // Nothing here runs on failure or missing data. The check for a new follow reads
        // followState before it is overwritten below, so moving the update above it would stop the
        // statistic being sent.
        if (operationSucceeded && data != null) {
            // 回调成功才处理关注数据
            if (position == 0) {
                // 判断当前是关注动作 上报一下
                if (this.followState == FollowState.UN_FOLLOW || this.followState == FollowState.NEED_FOLLOW_BACK) {
                    trackFollowStateChange("1");
                }
            }

            // itemEntity is dereferenced without a check. doFollow only issues a request when
            // itemEntity and its author are set.
            this.itemEntity.followStatus = data.followStatus;
            this.followState = FollowStateUtils.stateFromFlags(this.itemEntity.followStatus);
            refreshFollowButton();

            // 发送通知
            JSONObject notifyObject = new JSONObject();
            notifyObject.put("nid", this.itemEntity.nid);
            notifyObject.put("followStatus", this.itemEntity.followStatus);
            // Broadcasts the post nid and new status so other screens can update their copies of
            // the same post.
            CommonStatusChangeEntity entity = new CommonStatusChangeEntity("CPCommunityContentFollowTypeChangeNotification", notifyObject);

            EventDispatcher.getInstance().sendEvent(new Event(344, entity));

            // Position 0 marks a click from this bar, which gets no toast and no listener call.
            // Other positions come from the listener's owner.
            if (this.followSameClickListener != null && position != 0) {
                WenkuToast.show("关注成功");
            }
        }
        // Runs whether or not the request succeeded, so the owner is always told the operation
        // ended.
        if (this.followSameClickListener != null && position != 0) {
            // 通知外部处理
            this.followSameClickListener.onFollowSame(position);
        }
    }

    /**
     * The code check runs before the switch, so a state without a request code never opens a
     * dialog.
     */
    public void handleFollowBtnClick(int position) {
        if (this.followState == null) {
            LogUtils2.log("CommunityDetailPageTopBar", "当前关注状态为空");
            return;
        }

        int followStatusParam = FollowStateUtils.codeOf(this.followState);
        if (followStatusParam == -1) {
            LogUtils2.log("CommunityDetailPageTopBar", "当前关注状态无效：" + this.followState);
            return;
        }

        // Unfollowed states follow at once. Followed states ask for confirmation first, and
        // SPECIAL_FOLLOW gets its own dialog text. Every confirm path ends in doFollow with the
        // same position.
        switch (this.followState) {
            case UN_FOLLOW:
            case NEED_FOLLOW_BACK:
                doFollow(position);
                break;
            case SELF_FOLLOW:
            case MUTUAL_FOLLOW:
            case MUTUAL_SPECIAL_FOLLOW:
                showUnfollowDialog(position);
                break;
            case SPECIAL_FOLLOW:
                showRemoveSpecialFollowDialog(position);
                break;
            default:
                LogUtils2.log("CommunityDetailPageTopBar", "无效的关注状态：" + this.followState);
                break;
        }
    }

    // 打点
    public final void trackAction(String result) {
        BdStatisticsService.getInstance().sendEvent("10474", "act_id",
                "10474", "uiType",
                this.itemEntity != null ? ContentTypes.getContentTypeName(this.itemEntity.uiType) : "", "action", result);
    }

    /**
     * True for exactly the two states that follow without a dialog and get the bold orange button
     * style.
     */
    public boolean isFollowStateUnFollow() {
        return this.followState == FollowState.UN_FOLLOW ||
                this.followState == FollowState.NEED_FOLLOW_BACK;
    }

    /**
     * Sent after show() in both confirm dialogs.
     */
    public final void trackDialogShown() {
        BdStatisticsService.getInstance().sendEvent("10473", "act_id",
                "10473", "uiType",
                this.itemEntity != null ? ContentTypes.getContentTypeName(this.itemEntity.uiType) : "");
    }

    /**
     * Called with "1" after a successful follow from this bar, and with "0" whenever an
     * unfollow-type dialog opens, before the user chooses.
     */
    public final void trackFollowStateChange(String state) {
        BdStatisticsService.getInstance().sendEvent("10472", "act_id",
                "10472", "uiType",
                this.itemEntity != null ? ContentTypes.getContentTypeName(this.itemEntity.uiType) : "",
                "state", state, "source", "帖子详情页");
    }

    /**
     * Without an Activity context the dialog cannot be built, so the method returns silently and
     * no statistic is sent.
     */
    public final void showUnfollowDialog(int position) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        trackFollowStateChange("0");

        CommonAlertDialog dialog = new CommonAlertDialog((Activity) getContext());
        dialog.setCancelable(true);
        dialog.setTitle("不再关注该作者？");
        dialog.setButtonText("取消", "取消关注");
        // The callback keeps the position so a confirm sends the request for the same caller that
        // opened the dialog.
        dialog.setListener(new UnfollowDialogCallback(this, position));
        dialog.show();
        trackDialogShown();
    }

    /**
     * Same flow as showUnfollowDialog, with different texts and callback class.
     */
    public final void showRemoveSpecialFollowDialog(int position) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        trackFollowStateChange("0");

        CommonAlertDialog dialog = new CommonAlertDialog((Activity) getContext());
        dialog.setCancelable(true);
        dialog.setTitle("移除特别关注吗？");
        dialog.setButtonText("取消", "确定移除");
        dialog.setListener(new RemoveSpecialFollowDialogCallback(this, position));
        dialog.show();

        trackDialogShown();
    }

    /**
     * The text comes from the state enum. The switch sets only color, weight and background, so a
     * state not listed keeps whatever style it had before.
     */
    public final void refreshFollowButton() {
        if (this.followState == null || this.followStatusView == null) {
            return;
        }

        this.followStatusView.setText(this.followState.getBtnText());

        switch (this.followState) {
            case UN_FOLLOW:
            case NEED_FOLLOW_BACK:
                this.followStatusView.setTextColor(Color.parseColor("#FF7733"));
                this.followStatusView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 加粗
                this.followStatusView.setBackgroundResource(R.drawable.bg_community_detail_page_follow_btn);
                break;
            case SELF_FOLLOW:
            case MUTUAL_FOLLOW:
            case MUTUAL_SPECIAL_FOLLOW:
            case SPECIAL_FOLLOW:
                this.followStatusView.setTextColor(Color.parseColor("#1F1F1F"));
                this.followStatusView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 恢复正常
                this.followStatusView.setBackgroundResource(R.drawable.bg_community_detail_page_follow_btn_grey);
                break;
        }

        // bindData sets visibility before calling this, so on the viewer's own post (button GONE)
        // no exposure event is sent. The status value reported is the entity's raw followStatus.
        if (this.followStatusView != null && this.followStatusView.getVisibility() == View.VISIBLE) {
            BdStatisticsService.getInstance().sendEvent("10471", "act_id",
                    "10471", "uiType",
                    this.itemEntity != null ? ContentTypes.getContentTypeName(this.itemEntity.uiType) : "",
                    "state", this.itemEntity != null ? this.itemEntity.followStatus : "");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes the host Activity and does nothing for other contexts.
        if (id == R.id.iv_top_back) {
            // 返回
            if (getContext() instanceof Activity) {
                finishActivity((Activity) getContext());
            }
        } else if (id == R.id.iv_top_share) {
            // 分享或者更多
            if (this.actionPresenter != null && getContext() instanceof Activity && this.itemEntity != null) {
                // Own posts show the more icon but use this same call, so the presenter decides
                // what the dialog offers. The share event reports nid, source and content type.
                this.actionPresenter.showShareDialog((Activity) getContext(), 0, this.itemEntity, fromSource);
                BdStatisticsService.getInstance().sendEvent("10345", "act_id", "10345", "nid", this.itemEntity.nid, "from", fromSource, "uiType", ContentTypes.getContentTypeName(this.itemEntity.uiType));
            }
        } else if (id == R.id.iv_user_avatar || id == R.id.tv_user_name) {
            // 跳转作者主页
            if (this.commentPresenter != null && this.itemEntity != null) {
                // Avatar and name clicks both open the author profile, and need author info and an
                // Activity to start it.
                if (this.itemEntity.authorInfo == null || !(getContext() instanceof Activity)) {
                    return;
                }

                this.commentPresenter.openUserProfile((Activity) getContext(), this.itemEntity.authorInfo.uid);
                BdStatisticsService.getInstance().sendEvent("10318", "act_id",
                        "10318", "uiType",
                        ContentTypes.getContentTypeName(this.itemEntity.uiType),
                        "authorId",
                        this.itemEntity.authorInfo.uid);
            }
        } else if (id == R.id.tv_follow_status) {
            // 关注按钮

            if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && getContext() instanceof Activity) {
                // 未登录先登录
                ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) getContext(), 320);
                // Stops the follow action here, so the user must tap again after logging in.
                return;
            }

            // Position 0 tells applyFollowResult that the click came from this bar.
            handleFollowBtnClick(0);
        }
    }

    /**
     * Optional. It is notified only for nonzero positions, after every follow result, whether or
     * not it succeeded.
     */
    @Nullable
    public FollowSameClickListener followSameClickListener;

    /**
     * @param listener 更新结果回调
     */
    public void setFollowSameClickListener(FollowSameClickListener listener) {
        this.followSameClickListener = listener;
    }

    // 关注操作结束后通知外部的回调
    public interface FollowSameClickListener {
        /**
         * Receives the position that was passed to doFollow.
         */
        void onFollowSame(int position);
    }

    /**
     * Static with an explicit reference to the bar instead of an inner class. Each callback checks
     * that the bar's context is still valid before changing visibility.
     */
    private static class AvatarFrameLoadCallback extends ResultCallback {

        private final CommunityDetailPageTopBar topBar;

        private AvatarFrameLoadCallback(CommunityDetailPageTopBar topBar) {
            this.topBar = topBar;
        }

        @Override
        public void onError(int code, Object data) {
            if (!CommonUtils2.isContextInvalid(topBar.getContext())
                    && CommunityDetailPageTopBar.getAvatarFrameView(topBar) != null) {
                CommunityDetailPageTopBar.getAvatarFrameView(topBar).setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(int code, Object data) {
            if (!CommonUtils2.isContextInvalid(topBar.getContext())
                    && CommunityDetailPageTopBar.getAvatarFrameView(topBar) != null) {
                CommunityDetailPageTopBar.getAvatarFrameView(topBar).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 供内部类获取头像框视图
     */
    public static ImageView getAvatarFrameView(CommunityDetailPageTopBar topBar) {
        // Gives the static nested callbacks access to the frame view.
        return topBar.avatarFrameView;
    }


    /**
     * 从Dialog发起的关注事件
     */
    public static void followFromDialog(CommunityDetailPageTopBar topBar, int position) {
        // Entry point for the dialog callbacks. It re-runs doFollow's own null and code checks.
        topBar.doFollow(position);
    }

    /**
     * 上报Dialog中的操作
     */
    public static void trackActionFromDialog(CommunityDetailPageTopBar topBar, String result) {
        // Forwards a dialog button result to trackAction.
        topBar.trackAction(result);
    }

    /**
     * Confirm sends the request and then records "1". Cancel only records "0", and the follow
     * state is left unchanged.
     */
    private static class RemoveSpecialFollowDialogCallback implements CommonAlertDialog.MsgDialogAllCallBack {

        private final CommunityDetailPageTopBar topBar;
        private final int position;

        private RemoveSpecialFollowDialogCallback(CommunityDetailPageTopBar topBar, int position) {
            this.topBar = topBar;
            this.position = position;
        }

        @Override
        public void onNegativeClick() {
            CommunityDetailPageTopBar.trackActionFromDialog(this.topBar, "0");
        }

        @Override
        public void onPositiveClick() {
            CommunityDetailPageTopBar.followFromDialog(this.topBar, this.position);
            CommunityDetailPageTopBar.trackActionFromDialog(this.topBar, "1");
        }
    }

    /**
     * Behaves the same as RemoveSpecialFollowDialogCallback, since only the dialog texts differ,
     * and is kept separate for the plain unfollow dialog.
     */
    private static class UnfollowDialogCallback implements CommonAlertDialog.MsgDialogAllCallBack {

        private final CommunityDetailPageTopBar topBar;
        private final int position;

        private UnfollowDialogCallback(CommunityDetailPageTopBar topBar, int position) {
            this.topBar = topBar;
            this.position = position;
        }

        @Override
        public void onNegativeClick() {
            CommunityDetailPageTopBar.trackActionFromDialog(this.topBar, "0");
        }

        @Override
        public void onPositiveClick() {
            CommunityDetailPageTopBar.followFromDialog(this.topBar, this.position);
            CommunityDetailPageTopBar.trackActionFromDialog(this.topBar, "1");
        }
    }


    /**
     * 通知关注结果
     */
    public static void notifyFollowResult(CommunityDetailPageTopBar topBar, int position,
                                          boolean operationSucceeded, CommunityFollowEntity.DataBean data) {
        // Static entry for the follow listener to hand back a result, which applyFollowResult then
        // applies.
        topBar.applyFollowResult(position, operationSucceeded, data);
    }
}
