/*
 * Binds one recommended user into a list row and drives its follow button. bindData stores the
 * user, fills the avatar, name and up to two tags, then derives followState from the user's
 * numeric followStatus and styles the button. A tap goes through onFollowClick, which starts login
 * for a signed-out user or otherwise branches on followState. States where the user is not yet
 * following call follow() at once; followed states first show a confirmation dialog whose positive
 * button calls follow(). follow() passes the current status code to the OnClickListener with a
 * FollowStatusListener, which writes the new status back into user and followState and restyles
 * the button.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ServiceRegistry;
import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.FollowState;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.entity.RecommendUsersInfoEntity;

import callback.CommunityListOwner;
import util3.FollowStateUtils;
import stats2.ProtocolManager;

/**
 * 推荐用户卡片
 */
public class CommunityRecommendUsersViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "CommunityRecommendUsersViewHolder";

    public ImageView avatarView;
    public TextView nameView;
    public LinearLayout tagsView;
    public TextView firstTagView;
    public TextView secondTagView;
    public TextView followButton;
    public OnClickListener listener;
    /**
     * Set only by bindData; follow and openProfile do nothing while it is null, and
     * FollowStatusListener writes the new status back into it.
     */
    public RecommendUsersInfoEntity.UserList user;

    /**
     * Starts as UN_FOLLOW and is replaced on every bind and on every status callback; if it is
     * null, the click and styling paths return early.
     */
    public FollowState followState = FollowState.UN_FOLLOW;

    /**
     * Implemented by the list owner: onFollowItemClick gets the row position when a signed-out
     * user taps follow, and requestFollow gets the user, the current status code and a callback
     * that applies whatever status is passed to onFollowStatusChanged.
     */
    public interface OnClickListener {
        void onFollowItemClick(int position);

        void requestFollow(RecommendUsersInfoEntity.UserList user, int followStatus, CommunityListOwner callback);
    }

    public CommunityRecommendUsersViewHolder(@NonNull View itemView, OnClickListener listener) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_username);
        tagsView = itemView.findViewById(R.id.ll_tags);
        firstTagView = itemView.findViewById(R.id.tv_tag_first);
        secondTagView = itemView.findViewById(R.id.tv_tag_second);
        followButton = itemView.findViewById(R.id.tv_follow);
        this.listener = listener;
    }

    public void bindData(RecommendUsersInfoEntity.UserList user, int position) {
        // A null user returns before any view is touched, so a recycled row keeps what its
        // previous binding showed.
        if (user == null) {
            return;
        }
        this.user = user;
        // An empty avatar skips loading; the rounded corners use an 8dp radius converted to pixels
        // for this device.
        if (!TextUtils.isEmpty(user.avatar)) {
            ProtocolManager.getInstance().getImageLoader()
                    .loadRoundedImage(avatarView,
                            user.avatar,
                            DeviceUtils2.dpToPxGlobal(8.0F),
                            ImageLoaderProtocol.CornerType.ALL
                    );
        }
        nameView.setText(user.uname);

        // The first tag shows only if it is non-empty, and the second only if a first is shown and
        // the list holds a non-empty second entry; for example, tags ["a", ""] shows "a" and hides
        // the second view.
        if (user.tags != null && user.tags.size() > 0) {
            if (user.tags.get(0) != null && !TextUtils.isEmpty(user.tags.get(0))) {
                firstTagView.setVisibility(View.VISIBLE);
                firstTagView.setText(user.tags.get(0));
                if (user.tags.size() > 1 &&
                        user.tags.get(1) != null && !TextUtils.isEmpty(user.tags.get(1))) {
                    secondTagView.setVisibility(View.VISIBLE);
                    secondTagView.setText(user.tags.get(1));
                } else {
                    secondTagView.setVisibility(View.GONE);
                }
            } else
                firstTagView.setVisibility(View.GONE);
        } else {
            firstTagView.setVisibility(View.GONE);
            secondTagView.setVisibility(View.GONE);
        }
        // The tag container is hidden only when both tag views are GONE, so an empty or null tag
        // list collapses it; tagsView may be missing from the layout, hence the null checks.
        if (firstTagView.getVisibility() == View.GONE &&
                secondTagView.getVisibility() == View.GONE && tagsView != null) {
            tagsView.setVisibility(View.GONE);
        } else {
            if (null != tagsView)
                tagsView.setVisibility(View.VISIBLE);
        }
        avatarView.setOnClickListener(v -> openProfile(v));

        // The entity's numeric status is converted to the enum here, because updateFollowButton
        // and handleFollowBtnClick both switch on followState.
        followState = FollowStateUtils.stateFromFlags(user.followStatus);
        updateFollowButton();
        // The lambda captures this bind's position, so each bindData call on a recycled holder
        // installs a listener with the new position.
        followButton.setOnClickListener(v -> onFollowClick(position, v));
    }

    /**
     * 请求切换关注状态。
     */
    public final void follow() {
        // Needs a bound user and a listener; follow is reached directly for UN_FOLLOW and
        // NEED_FOLLOW_BACK, and from the dialog listeners after the user confirms.
        if (listener == null || user == null) {
            return;
        }
        if (followState == null) {
            return;
        }
        // The current state's code is sent, not a target state; a code of -1 marks a state with no
        // code, which is logged and aborts the request.
        int followStatus = FollowStateUtils.codeOf(followState);
        if (followStatus == -1) {
            LogUtils2.log(TAG, "当前关注状态无效：" + followState);
            return;
        }
        // A new FollowStatusListener per request ties the answer to this holder, so
        // onFollowStatusChanged updates this row's user, followState and button.
        listener.requestFollow(user, followStatus, new FollowStatusListener(this));
    }

    public final void openProfile(View view) {
        // Opening the scheme needs an Activity context; the profile link carries the user's uid
        // and asks for login.
        if (user != null && itemView != null && itemView.getContext() instanceof Activity) {
            String url = "bdchengpian://chengpian/operation?type=1024&is_need_login=true&userId=" + user.uid;
            ProtocolManager.getInstance().getHostProvider()
                    .openScheme((Activity) itemView.getContext(), url);
        }
    }

    public void handleFollowBtnClick() {
        // Checks the state the same way follow does before choosing an action. UN_FOLLOW and
        // NEED_FOLLOW_BACK follow straight away, SPECIAL_FOLLOW asks to remove the special follow,
        // and the other three followed states ask to unfollow.
        if (followState == null) {
            LogUtils2.log(TAG, "当前关注状态为空");
            return;
        }
        if (FollowStateUtils.codeOf(followState) == -1) {
            LogUtils2.log(TAG, "当前关注状态无效：" + followState);
            return;
        }

        switch (followState) {
            case UN_FOLLOW:
                follow();
                break;

            case SELF_FOLLOW:
                showUnfollowDialog();
                break;

            case SPECIAL_FOLLOW:
                showRemoveSpecialFollowDialog();
                break;

            case MUTUAL_FOLLOW:
                showUnfollowDialog();
                break;

            case MUTUAL_SPECIAL_FOLLOW:
                showUnfollowDialog();
                break;

            case NEED_FOLLOW_BACK:
                follow();
                break;

            default:
                LogUtils2.log(TAG, "无效的关注状态：" + followState);
                break;
        }
    }

    public final void onFollowClick(int position, View view){
        // A signed-out user with an Activity context gets the position report and a login screen
        // instead of any follow change. A signed-out user without an Activity context falls
        // through to handleFollowBtnClick. The same statistics event is sent on both branches.
        if(!ProtocolManager.getInstance().getLoginProvider().isLogin() && itemView.getContext() instanceof Activity){
            if(listener!=null){
                listener.onFollowItemClick(position);
            }
            ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) itemView.getContext(), 324);
            BdStatisticsService.getInstance().sendEvent(
                    "10482",
                    "act_id", "10482",
                    "source", "关注tab"
            );
        } else {
            handleFollowBtnClick();
            BdStatisticsService.getInstance().sendEvent(
                    "10482",
                    "act_id", "10482",
                    "source", "关注tab"
            );
        }
    }

    public final void showUnfollowDialog() {
        // Without an Activity context no dialog is shown and nothing changes. Cancelling or the
        // negative button leaves the state as it is; the positive button calls follow() through
        // UnfollowDialogListener.
        if (!(itemView.getContext() instanceof Activity)) {
            return;
        }
        CommonAlertDialog dialog = new CommonAlertDialog((Activity) itemView.getContext());
        dialog.setCancelable(true);
        dialog.setTitle("不再关注该作者？");
        dialog.setButtonText("取消", "取消关注");
        dialog.setListener(new UnfollowDialogListener(this));
        dialog.show();
    }

    public final void showRemoveSpecialFollowDialog() {
        // Works like showUnfollowDialog, but its positive button reaches follow() through
        // RemoveSpecialFollowDialogListener.
        if (!(itemView.getContext() instanceof Activity)) {
            return;
        }
        CommonAlertDialog dialog = new CommonAlertDialog((Activity) itemView.getContext());
        dialog.setCancelable(true);
        dialog.setTitle("移除特别关注吗？");
        dialog.setButtonText("取消", "确定移除");
        dialog.setListener(new RemoveSpecialFollowDialogListener(this));
        dialog.show();
    }

    public final void updateFollowButton() {
        // Sets the text from followState.getBtnText(), then the style: UN_FOLLOW and
        // NEED_FOLLOW_BACK get white bold text on the follow background, and the four followed
        // states get dark normal text on the grey background. Any other state keeps its previous
        // colours.
        if (followState == null) {
            return;
        }
        if (followButton == null) {
            return;
        }
        followButton.setText(followState.getBtnText());
        switch (followState) {
            case SELF_FOLLOW:
                followButton.setTextColor(Color.parseColor("#1F1F1F"));
                followButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                followButton.setBackgroundResource(com.baidu.cpcommunity.R.drawable.bg_community_recommend_users_follow_btn_grey);
                break;

            case SPECIAL_FOLLOW:
                followButton.setTextColor(Color.parseColor("#1F1F1F"));
                followButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                followButton.setBackgroundResource(com.baidu.cpcommunity.R.drawable.bg_community_recommend_users_follow_btn_grey);
                break;

            case NEED_FOLLOW_BACK:
                followButton.setTextColor(Color.parseColor("#FFFFFF"));
                followButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                followButton.setBackgroundResource(com.baidu.cpcommunity.R.drawable.bg_community_detail_page_video_follow_btn);
            case UN_FOLLOW:
                followButton.setTextColor(Color.parseColor("#FFFFFF"));
                followButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                followButton.setBackgroundResource(com.baidu.cpcommunity.R.drawable.bg_community_detail_page_video_follow_btn);
                break;

            case MUTUAL_FOLLOW:
                followButton.setTextColor(Color.parseColor("#1F1F1F"));
                followButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                followButton.setBackgroundResource(com.baidu.cpcommunity.R.drawable.bg_community_recommend_users_follow_btn_grey);
                break;

            case MUTUAL_SPECIAL_FOLLOW:
                followButton.setTextColor(Color.parseColor("#1F1F1F"));
                followButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                followButton.setBackgroundResource(com.baidu.cpcommunity.R.drawable.bg_community_recommend_users_follow_btn_grey);
                break;

            default:
                break;
        }
    }
}
