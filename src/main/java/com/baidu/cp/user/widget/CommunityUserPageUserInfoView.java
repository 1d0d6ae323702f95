/*
 * Displays a community user's profile header: avatar with optional frame, name, follow, fan and
 * like counts, a follow button and a horizontal tag row. Callers bind a user id, then call
 * renderUserInfo and renderUserForumInfo. The forum info sets the package-visible followState,
 * which drives both the button's look and what a button tap does. A tap either sends a follow
 * request at once or opens an options dialog; FollowStateSelectHandler turns the dialog choice
 * into a request, and FollowResultHandler writes the returned state back and restyles the button.
 * Count rows open list pages or a likes dialog after logging an event, and AvatarFrameLoadCallback
 * toggles the frame and the name margin.
 */
package com.baidu.cp.user.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.uniformcomponent.model.FollowState;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.cp.user.adapter.CommunityProfileTagAdapter;
import com.baidu.cp.user.entity.CommunityUserForumInfoEntity;
import com.baidu.cp.user.entity.CommunityUserInfoEntity;
import com.baidu.cp.user.presenter.CommunityUserPresenter;
import com.baidu.cpcommunity.R;

import app.config3.ApiConfig;
import app.image.ImageLoader2;
import app.account.ServiceRegistry;
import stats2.ProtocolManager;
import stats3.StatisticsLogger;
import util3.FollowStateUtils;

import java.util.List;

/**
 * 用户信息视图
 * <p>
 * 主要包含以下组件
 * 1、头像视图
 * 2、用户名
 * 3、关注数量
 * 4、粉丝数量
 * 5、被赞数量
 * 6、关注按钮
 * 7、标签栏
 */
public class CommunityUserPageUserInfoView extends FrameLayout implements View.OnClickListener {

    /**
     * Created lazily by getPresenter on the first follow request; the same instance serves every
     * later request from this view.
     */
    private CommunityUserPresenter presenter;

    private CommunityUserPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CommunityUserPresenter();
        }
        return presenter;
    }

    /**
     * 头像
     */
    private CircleImageView avatarView;

    /**
     * 头像外框
     */
    private ImageView avatarFrameView;

    /**
     * 用户名
     */
    private TextView userNameText;

    /**
     * 关注数
     */
    private TextView followCountText;

    /**
     * 粉丝数
     */
    private TextView fansCountText;

    /**
     * 被赞数
     */
    private TextView praiseCountText;

    /**
     * 关注按钮
     */
    private TextView followButton;

    /**
     * 标签栏
     */
    private RecyclerView tagRecyclerView;
    /**
     * Stays null when the inflated layout has no tag list, and renderProfileTags then does
     * nothing.
     */
    private com.baidu.cp.user.adapter.CommunityProfileTagAdapter tagAdapter;

    /**
     * 当前用户 ID
     */
    private String userId;

    /**
     * 当前关注状态
     */
    FollowState followState;

    /**
     * 论坛信息
     */
    private CommunityUserForumInfoEntity forumInfo;

    /**
     * 关注列表地址
     */
    private static final String followListUrl = "exampleapp://app.example/operation?type=5&openType=1&naviHidden=true" +
            "&isback=false&isShowAigcBall=2&is_need_login=true&disableBounce=1&isHideLoadingByH5=1&url=" +
            ApiConfig.ApiEndpoints.baseUrl + "community/browse/follow?tabKey=follow&uid=";

    /**
     * 粉丝列表地址
     */
    private static final String fansListUrl = "exampleapp://app.example/operation?type=5&openType=1&naviHidden=true" +
            "&isback=false&isShowAigcBall=2&is_need_login=true&disableBounce=1&isHideLoadingByH5=1&url=" +
            ApiConfig.ApiEndpoints.baseUrl + "community/browse/follow?tabKey=fans&uid=";

    public CommunityUserPageUserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityUserPageUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityUserPageUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains to this one, so initView runs once per instance and all
     * child view fields are set before any bind, render or click.
     */
    public CommunityUserPageUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 绑定用户ID
     *
     * @param userId 用户ID
     */
    public void bindUserId(String userId) {
        // Read by isSelfUser, the follow request and the list page addresses, so bind it before
        // rendering or handling clicks; until then the view is treated as another user's page.
        this.userId = userId;
    }

    private void initView(@NonNull Context context) {
        // Passing this as the root attaches the layout's children directly to this FrameLayout,
        // which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_community_user_page_user_info, this);
        avatarView = findViewById(R.id.iv_user_avatar);
        avatarFrameView = findViewById(R.id.iv_avatar_frame);
        userNameText = findViewById(R.id.tv_user_name1);
        followCountText = findViewById(R.id.tv_follow_count);
        fansCountText = findViewById(R.id.tv_fans_count);
        praiseCountText = findViewById(R.id.tv_praise_count);
        followButton = findViewById(R.id.tv_follow);
        // The follow button and the three count rows all share this listener; onClick tells them
        // apart by view id.
        followButton.setOnClickListener(this);
        this.findViewById(R.id.ll_follow_count).setOnClickListener(this);
        this.findViewById(R.id.ll_fans_count).setOnClickListener(this);
        this.findViewById(R.id.ll_praise_count).setOnClickListener(this);
        tagRecyclerView = findViewById(R.id.rv_community_profile_tags);
        // Assigns the field declared further down, next to renderProfileTags.
        tagContainer = findViewById(R.id.ll_community_profile_tags_container);
        // The adapter is only created when the layout has the tag list, which keeps tagAdapter
        // null otherwise.
        if (tagRecyclerView != null) {
            tagRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            tagAdapter = new com.baidu.cp.user.adapter.CommunityProfileTagAdapter();
            tagRecyclerView.setAdapter(tagAdapter);
        }
    }

    /**
     * 判断是否是自身用户
     *
     * @return true：是，false：否
     */
    private boolean isSelfUser() {
        // An empty signed-in uid or an unbound userId means not self, so two empty ids never
        // match.
        if (TextUtils.isEmpty(WKConfig.getInstance().uid) || TextUtils.isEmpty(userId)) {
            return false;
        }
        return TextUtils.equals(WKConfig.getInstance().uid, userId);
    }

    /**
     * 发送关注状态变更
     *
     * @param newStatus 为目标状态
     */
    void sendFollowAction(int newStatus) {
        // Nothing changes locally here; followState and the button are only updated when the
        // presenter reports back to FollowResultHandler.
        getPresenter().follow(userId, newStatus, new FollowResultHandler(this));
    }

    /**
     * 处理关注按钮点击
     *
     * @param state 当前关注状态
     */
    public void handleFollowBtnClick(FollowState state) {
        // followState stays null until renderUserForumInfo or a successful follow result sets it,
        // so an early tap only logs an error.
        if (state == null) {
            LogUtils.error("CommunityUserPageUserInfoView", "当前关注状态为空");
            return;
        }
        // The mapped code only serves to reject states that map to -1; the code actually sent is
        // chosen by the switch below.
        int newStatus = FollowStateUtils.codeOf(state);
        if (newStatus == -1) {
            LogUtils.error("CommunityUserPageUserInfoView", "当前关注状态无效：" + state);
            return;
        }

        // Not-followed states send code 1 straight away, while any followed state opens the
        // options dialog, so changing an existing follow takes a choice there.
        switch (state) {
            case UN_FOLLOW:
            case NEED_FOLLOW_BACK:
                sendFollowAction(1);
                break;
            case SELF_FOLLOW:
            case MUTUAL_FOLLOW:
            case MUTUAL_SPECIAL_FOLLOW:
                showFollowStateDialog(state);
                break;
            case SPECIAL_FOLLOW:
                showFollowStateDialog(state);
                break;
            default:
                LogUtils.error("CommunityUserPageUserInfoView", "无效的关注状态：" + state);
        }
    }

    /**
     * 显示关注状态弹框
     *
     * @param state 当前关注状态
     */
    private void showFollowStateDialog(FollowState state) {
        if (state == null) {
            return;
        }
        // The dialog shows options for the current state; a selection goes to
        // FollowStateSelectHandler, which sends code 0, 1 or 2 through sendFollowAction.
        CpFollowStateOpDialog dialog = new CpFollowStateOpDialog(getContext());
        dialog.setOnSelectListener(new FollowStateSelectHandler(this));
        dialog.show(state);
    }

    /**
     * 设置关注按钮状态
     *
     * @param state 当前关注状态
     */
    void updateFollowButton(FollowState state) {
        // Checked before the null test so the user's own page hides the button even when no follow
        // state is known yet.
        if (isSelfUser()) {
            followButton.setVisibility(GONE);
            return;
        }
        // A null state leaves the button's visibility, text and style as they were.
        if (state == null) {
            return;
        }
        followButton.setVisibility(VISIBLE);
        String text = state.getBtnText();
        followButton.setText(text);

        // Each case resets colour, background, right drawable and padding together, so switching
        // from a followed look to a not-followed one removes the arrow and restores the 23dp
        // padding; a state in neither group gets new text but keeps the previous style.
        switch (state) {
            case UN_FOLLOW:
            case NEED_FOLLOW_BACK:
                followButton.setTextColor(Color.WHITE);
                followButton.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_ff7733_33);
                // Clears any down arrow left from a followed style.
                followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                followButton.setPadding(
                        DensityUtils2.dp2px(23),
                        DensityUtils2.dp2px(6),
                        DensityUtils2.dp2px(23),
                        DensityUtils2.dp2px(6)
                );
                break;
            case SELF_FOLLOW:
            case MUTUAL_FOLLOW:
            case MUTUAL_SPECIAL_FOLLOW:
            case SPECIAL_FOLLOW:
                followButton.setTextColor(ContextCompat.getColor(getContext(), com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
                followButton.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_1a858585_33);
                // Only followed states show the down arrow, matching the fact that a tap on them
                // opens the options dialog.
                followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.baidu.cpcommunity.R.drawable.ic_follow_arrow_down, 0);
                followButton.setPadding(
                        DensityUtils2.dp2px(16),
                        DensityUtils2.dp2px(6),
                        DensityUtils2.dp2px(16),
                        DensityUtils2.dp2px(6)
                );
                break;
        }
    }


    /**
     * The name's left margin is 9dp when the frame shows and 18.5dp when it is hidden, so the name
     * keeps its place next to either avatar outline.
     */
    void setAvatarFrameVisible(boolean visible) {
        if (avatarFrameView == null) {
            return;
        }

        if (visible) {
            avatarFrameView.setVisibility(VISIBLE);
            setUserNameMargin(DensityUtils2.dp2px(9f));
        } else {
            avatarFrameView.setVisibility(GONE);
            setUserNameMargin(DensityUtils2.dp2px(18.5f));
        }
    }

    private void setUserNameMargin(int margin) {
        // Only ConstraintLayout params are adjusted; any other params leave the margin unchanged.
        // Setting the params back makes the new margin take effect.
        if (userNameText != null && userNameText.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) userNameText.getLayoutParams();
            params.leftMargin = margin;
            userNameText.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch first drops quick repeated taps, so one double tap sends at most one
        // request or opens one page.
        int id = v.getId();

        if (id == R.id.tv_follow) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            handleFollowBtnClick(followState);
        } else if (id == R.id.ll_follow_count) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            // The event is logged before the context check, so it is recorded even when no page
            // opens; the second value is "0" on the user's own page and "1" otherwise.
            StatisticsLogger.logTypeEvent("10521", isSelfUser() ? "0" : "1");

            if (!CommonUtils2.isContextInvalid(getContext())) {
                // The own page uses the address ending in an empty uid parameter, while another
                // user's page appends userId.
                String jumpUrl = isSelfUser() ? followListUrl : followListUrl + userId;
                // getContext() must be an Activity here, since it is cast directly.
                ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) getContext(), jumpUrl);
            }
        } else if (id == R.id.ll_fans_count) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            StatisticsLogger.logTypeEvent("10522", isSelfUser() ? "0" : "1");

            if (!CommonUtils2.isContextInvalid(getContext())) {
                // Same rule as the follow list: the own page leaves the uid parameter empty.
                String jumpUrl = isSelfUser() ? fansListUrl : fansListUrl + userId;
                ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) getContext(), jumpUrl);
            }
        } else if (id == R.id.ll_praise_count) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            StatisticsLogger.logTypeEvent("10523", isSelfUser() ? "0" : "1");

            // Needs forum info carrying interaction info; before renderUserForumInfo, or after it
            // received null, the tap only logs the event.
            if (!CommonUtils2.isContextInvalid(getContext()) && forumInfo != null && forumInfo.interactionInfo != null) {
                new CpNewWorksLikesCountDialog(
                        getContext(),
                        forumInfo.interactionInfo.postCount,
                        forumInfo.interactionInfo.likeCount,
                        forumInfo.interactionInfo.sameCount
                ).show();
            }
        }
    }

    /**
     * 渲染用户论坛信息
     */
    public void renderUserForumInfo(CommunityUserForumInfoEntity entity) {
        // Stored before the null check, so a null entity clears earlier forum info and turns off
        // the likes dialog while texts and button keep their old values.
        this.forumInfo = entity;

        if (entity == null) {
            return;
        }

        followCountText.setText(entity.followCount);
        fansCountText.setText(entity.fansCount);
        praiseCountText.setText(entity.interactionCount);

        // The raw follow flags become a FollowState, stored so the next button tap acts on it.
        FollowState currentFollowState = FollowStateUtils.stateFromFlags(entity.followStatus);
        this.followState = currentFollowState;
        updateFollowButton(currentFollowState);

        // The event carries the button text of the new state, or an empty string when the flags
        // gave no state.
        StatisticsLogger.logTypeEvent("10516", this.followState == null ? "" : this.followState.getBtnText());
    }

    /**
     * 渲染用户信息
     */
    public void renderUserInfo(CommunityUserInfoEntity entity) {
        if (entity == null) {
            return;
        }

        // 渲染用户信息部分
        if (entity.userInfo != null) {
            userNameText.setText(entity.userInfo.displayName);
            // The avatar and the frame use different loaders; only the frame load reports a result
            // back.
            ImageLoader2.getInstance().loadUrlSimple(getContext(), entity.userInfo.headIcon, avatarView);

            // 处理头像框
            if (avatarFrameView != null) {
                // A frame is requested only when its object exists with a non-empty image URL;
                // visibility is then set by AvatarFrameLoadCallback from the load result, not
                // here.
                if (entity.userInfo.avatarFrame != null && !TextUtils.isEmpty(entity.userInfo.avatarFrame.imageUrl)) {
                    ProtocolManager.getInstance().getImageLoader().loadImage(
                            avatarFrameView,
                            entity.userInfo.avatarFrame.imageUrl,
                            new AvatarFrameLoadCallback(this)
                    );
                } else {
                    // No frame to show, so it is hidden and the name moves to the wider 18.5dp
                    // margin.
                    setAvatarFrameVisible(false);
                }
            }
        }

        // 渲染关注、粉丝、被赞数量
        if (entity.forumInfo != null) {
            // The same count texts are also set by renderUserForumInfo, so whichever render call
            // runs last decides what is shown.
            followCountText.setText(entity.forumInfo.followCount);
            fansCountText.setText(entity.forumInfo.fansCount);
            praiseCountText.setText(entity.forumInfo.interactionCount);
        }

        // Runs even when userInfo is null, which hides the tag row.
        renderProfileTags(entity);
    }

    private LinearLayout tagContainer;

    private void renderProfileTags(CommunityUserInfoEntity entity) {
        // Both are missing when the layout has no tag views, and tags are then skipped entirely.
        if (tagContainer == null || tagAdapter == null) {
            return;
        }
        List<CommunityUserInfoEntity.ProfileTag> tags = null;
        if (entity != null && entity.userInfo != null) {
            tags = entity.userInfo.profileTags;
        }
        if (tags == null || tags.isEmpty()) {
            tagContainer.setVisibility(GONE);
            // Passing null clears tags from an earlier render along with hiding the row.
            tagAdapter.setData(null);
        } else {
            tagContainer.setVisibility(VISIBLE);
            tagAdapter.setData(tags);
        }
    }
}
