/*
 * Binds a text post in the main tab list. The constructor looks up each child view once and
 * attaches tag, like and avatar click listeners that call back into this holder. Each update
 * method first calls the base version, then reads getMixItemData() and fills or hides one region:
 * hot comment, tag row, title, or author and likes. When a region's data is missing, the region is
 * set to GONE, which also removes what an earlier bind left visible. updateGuideView shows the
 * long-press guide once per stored preference flag and posts a task that hides it again after
 * eight seconds.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LongClickGuideView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpcommunity.R;

import app.util5.PrefsStore;
import stats2.ProtocolManager;

public class MainTabListTextViewHolder extends MainTabListBaseViewHolder {
    // 标题
    public TextView titleView;
    // 热评
    public ConstraintLayout hotCommentContainer;
    public TextView hotCommentContent;
    // 标签（话题）
    public ConstraintLayout topicContainer;
    public TextView topicTitle;
    // 标签（推荐信息）
    public ConstraintLayout recInfoContainer;
    public TextView recInfoTitle;
    public ImageView recInfoIcon;
    // 用户信息
    public ImageView avatarView;
    public TextView userNameView;
    // 点赞
    public ConstraintLayout likeContainer;
    public ImageView likeIcon;
    public TextView likeCountView;
    // 长按引导
    public LongClickGuideView guideView;

    /**
     * from is stored in the inherited mFrom. Each findViewById result is kept in a public field,
     * so the update methods set content without repeating lookups.
     */
    public MainTabListTextViewHolder(@NonNull View itemView, String from) {
        super(itemView);
        mFrom = from;
        titleView = itemView.findViewById(R.id.tv_title);
        hotCommentContainer = itemView.findViewById(R.id.cl_hot_comment_container);
        hotCommentContent = itemView.findViewById(R.id.tv_hot_comment_content);
        topicContainer = itemView.findViewById(R.id.cl_topic_container);
        topicTitle = itemView.findViewById(R.id.tv_topic_title);
        recInfoContainer = itemView.findViewById(R.id.cl_rec_info_container);
        recInfoTitle = itemView.findViewById(R.id.tv_rec_info_title);
        recInfoIcon = itemView.findViewById(R.id.iv_rec_info_image_icon);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        userNameView = itemView.findViewById(R.id.tv_user_name);
        likeContainer = itemView.findViewById(R.id.cl_like_container);
        likeIcon = itemView.findViewById(R.id.iv_like);
        likeCountView = itemView.findViewById(R.id.tv_like_count);
        guideView = itemView.findViewById(R.id.cl_guide_view);

        // 浏览话题标签
        topicTitle.setOnClickListener(new TagBrowseClickListener(this));
        // 点赞
        likeContainer.setOnClickListener(new PraiseClickListener(this));
        // 头像点击
        avatarView.setOnClickListener(new AvatarClickListener(this));
    }

    /**
     * Reached only through hideGuideViewOf from the delayed GuideHideTask. findViewById returns
     * null when the layout lacks the id, hence the check.
     */
    private void hideGuideView() {
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateGuideView(boolean visible) {
        if (guideView == null) {
            return;
        }

        // The preference defaults to true, so the first visible request shows the guide and then
        // commits the flag as false. Later requests with visible=true fall into the else branch,
        // which only hides the guide.
        if (visible && PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true)) {
            guideView.setVisibility(View.VISIBLE);
            PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide", false);
            // The task keeps a reference to this holder and hides the guide 8000 ms later,
            // whatever item the holder shows by then.
            guideView.postDelayed(new MainTabListTextViewHolder.GuideHideTask(this), 8000L);
        } else {
            // Only a currently visible guide is switched to GONE; an already hidden one is left as
            // it is.
            if (guideView.getVisibility() == View.VISIBLE) {
                guideView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateHotComment() {
        super.updateHotComment();
        CommunityMixItemEntity data = getMixItemData();
        // A missing item or a missing hotComment object hides the whole comment block.
        if (data == null || data.hotComment == null) {
            hotCommentContainer.setVisibility(View.GONE);
            return;
        }
        // The text is read from the hotComment's content key; a null or empty string also hides
        // the block.
        String commentContent = data.hotComment.getString("content");
        if (TextUtils.isEmpty(commentContent)) {
            hotCommentContainer.setVisibility(View.GONE);
        } else {
            hotCommentContainer.setVisibility(View.VISIBLE);
            hotCommentContent.setText(commentContent);
        }
    }

    @Override
    public void updateTags() {
        super.updateTags();
        CommunityMixItemEntity data = getMixItemData();
        // Returns early only when the item is missing, or when it has no tags and its recInfo is
        // unusable (null, recStatus 0 or empty recText). An item with tags but bad recInfo, or
        // with good recInfo but no tags, continues below.
        if (data == null
            || data.tagListV3 == null
            || data.tagListV3.isEmpty()) {
            if (data == null) {
                topicContainer.setVisibility(View.GONE);
                return;
            }
            if (data.recInfo == null
                || data.recInfo.recStatus == 0
                || TextUtils.isEmpty(data.recInfo.recText)
            ) {
                topicContainer.setVisibility(View.GONE);
                return;
            }
        }
        // Both children start hidden, so only the one chosen below becomes visible.
        topicTitle.setVisibility(View.GONE);
        recInfoContainer.setVisibility(View.GONE);
        topicContainer.setVisibility(View.VISIBLE);
        // 推荐信息处理
        if (data != null
            && data.recInfo != null
            && data.recInfo.recStatus != 0
            && !TextUtils.isEmpty(data.recInfo.recText)) {
            recInfoContainer.setVisibility(View.VISIBLE);
            ProtocolManager.getInstance().getImageLoader().loadImage(recInfoIcon, data.recInfo.recIcon);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // Gives the chip background 9 dp rounded corners.
            drawable.setCornerRadius(DensityUtils2.dpToPxGlobal(9.0f));
            // recBackColor must be a string that Color.parseColor accepts, such as "#RRGGBB". Any
            // exception from parsing, including a null value, falls back to #F6F6F6.
            try {
                drawable.setColor(Color.parseColor(data.recInfo.recBackColor));
            } catch (Exception e) {
                drawable.setColor(Color.parseColor("#F6F6F6"));
            }
            recInfoTitle.setBackground(drawable);
            try {
                // The text colour follows the same rule, with #1f1f1f as the fallback.
                recInfoTitle.setTextColor(Color.parseColor(data.recInfo.recTextColor));
            } catch (Exception e) {
                recInfoTitle.setTextColor(Color.parseColor("#1f1f1f"));
            }
            recInfoTitle.setBackground(drawable);
            recInfoTitle.setText(data.recInfo.recText);
            return;
        }

        // 话题处理
        if (data == null || data.tagListV3 == null || data.tagListV3.isEmpty()) {
            topicContainer.setVisibility(View.GONE);
            return;
        }
        // Only the first tag is shown, with a leading hash: a tagContext of "cat" shows "#cat".
        CommunityTagV2Entity item = data.tagListV3.get(0);
        topicTitle.setVisibility(View.VISIBLE);
        topicTitle.setText(String.format("#%s", item.tagContext));
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        CommunityMixItemEntity data = getMixItemData();
        // A non-null title wins; otherwise content is used, and a missing item leaves the empty
        // string. A non-null but empty title does not fall back to content, so the view is hidden
        // in that case.
        String title = "";
        if (data != null && data.title != null) {
            title = data.title;
        } else if (data != null) {
            title = data.content != null ? data.content : "";
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserInfo() {
        super.updateUserInfo();
        CommunityMixItemEntity data = getMixItemData();
        // Without author info, the name is cleared and the avatar image removed, so nothing from a
        // previous item remains.
        if (data != null && data.authorInfo != null) {
            userNameView.setText(data.authorInfo.displayName);
            if (!TextUtils.isEmpty(data.authorInfo.httpsAvatar)) {
                // Loads the avatar with all four corners rounded by 8 dp.
                ProtocolManager.getInstance().getImageLoader()
                    .loadRoundedImage(avatarView, mRawData.authorInfo.httpsAvatar,
                        DensityUtils2.dpToPxGlobal(8.0f),
                        ImageLoaderProtocol.CornerType.ALL
                    );
            } else {
                // An empty avatar URL clears the image instead of loading anything.
                avatarView.setImageDrawable(null);
            }
        } else {
            userNameView.setText("");
            avatarView.setImageDrawable(null);
        }
        // Like state is updated only when an item exists; with no item, the icon and count keep
        // their previous values.
        if (data != null) {
            // 点赞
            if (data.isLike) {
                likeIcon.setImageResource(R.drawable.ic_community_item_like);
                likeCountView.setTextColor(likeCountView.getContext().getResources()
                    .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
            } else {
                likeIcon.setImageResource(R.drawable.ic_community_item_unlike);
                likeCountView.setTextColor(likeCountView.getContext().getResources()
                    .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_666666));
            }
            // A zero or negative likeMount shows the word 赞 (like) instead of a number; positive
            // counts go through formatCountTrimmed.
            if (data.likeMount <= 0) {
                likeCountView.setText("赞");
            } else {
                likeCountView.setText(StringFormatUtils.formatCountTrimmed(data.likeMount));
            }
        }
    }

    /**
     * Used by GuideHideTask to reach the private hideGuideView.
     */
    private static void hideGuideViewOf(MainTabListTextViewHolder holder) {
        holder.hideGuideView();
    }

    /**
     * Static nested class that holds the holder explicitly. View.postDelayed runs it on the UI
     * thread once the 8-second delay set in updateGuideView has passed.
     */
    private static class GuideHideTask implements Runnable {
        private final MainTabListTextViewHolder mHolder;

        public GuideHideTask(MainTabListTextViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void run() {
            hideGuideViewOf(mHolder);
        }
    }
}
