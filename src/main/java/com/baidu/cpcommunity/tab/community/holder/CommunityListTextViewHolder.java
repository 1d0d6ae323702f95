/*
 * Binds a text-style community list item: a title that can fall back to the post content, an
 * optional hot comment, either a recommendation badge or the first topic tag, the author row, and
 * the like state and count. Each update method first calls the base implementation. It then reads
 * the item through getMixItemData and shows, hides or clears its own section. Clicks on the topic,
 * the like area and the avatar go through small listener classes that call back into this holder
 * for the browse, praise or avatar action.
 */
package com.baidu.cpcommunity.tab.community.holder;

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
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpcommunity.R;

import stats2.ProtocolManager;

public class CommunityListTextViewHolder extends CommunityListBaseViewHolder {
    // 内容标题
    public TextView titleView;

    // 热门评论容器
    public ConstraintLayout hotCommentContainer;
    // 热门评论内容
    public TextView hotCommentContent;

    // 话题标签/推荐语容器
    public ConstraintLayout topicContainer;

    // 话题标签
    public TextView topicTitle;
    // 推荐语
    public ConstraintLayout recInfoContainer;
    /**
     * The text and icon inside recInfoContainer; both are filled only when a recommendation is
     * shown.
     */
    public TextView recInfoTitle;
    public ImageView recInfoIcon;

    public ImageView avatarView;
    public TextView userNameView;

    // 点赞
    public ConstraintLayout likeContainer;
    /**
     * The icon and count color switch between liked and unliked styles in updateUserInfo.
     */
    public ImageView likeIcon;
    public TextView likeCountView;

    public CommunityListTextViewHolder(@NonNull View itemView) {
        super(itemView);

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

        // Each listener holds only this holder and forwards the click to it.
        topicTitle.setOnClickListener(new TopicClickListener(this));
        likeContainer.setOnClickListener(new LikeClickListener(this));
        avatarView.setOnClickListener(new TextAvatarClickListener(this));
    }

    @Override
    public void updateHotComment() {
        super.updateHotComment();
        CommunityMixItemEntity dataEntity = getMixItemData();
        if (dataEntity != null && dataEntity.hotComment != null) {
            // Only the "content" key of the hot comment is read. Null or empty content hides the
            // whole container, the same as a missing comment.
            String content = dataEntity.hotComment.getString("content");
            // 只在有热门评论内容时展示
            if (!TextUtils.isEmpty(content)) {
                hotCommentContainer.setVisibility(View.VISIBLE);
                hotCommentContent.setText(content);
            } else {
                hotCommentContainer.setVisibility(View.GONE);
            }
        } else {
            hotCommentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTags() {
        super.updateTags();
        CommunityMixItemEntity dataEntity = getMixItemData();
        // 无话题标签且无推荐语则整个区域隐藏
        if ((dataEntity != null && dataEntity.tagListV2 != null && !dataEntity.tagListV2.isEmpty())
                || (dataEntity != null && dataEntity.recInfo != null
                && dataEntity.recInfo.recStatus != 0 && !TextUtils.isEmpty(dataEntity.recInfo.recText))) {
            // 处理推荐语和话题标签二选一的逻辑
            // 优先展示推荐语
            topicTitle.setVisibility(View.GONE);
            // Both children start hidden and the container visible, and then exactly one child is
            // turned on. A recommendation needs a non-zero recStatus and non-empty recText;
            // otherwise the first tag is shown. An item that has both shows only the
            // recommendation.
            recInfoContainer.setVisibility(View.GONE);
            topicContainer.setVisibility(View.VISIBLE);

            // 处理推荐语
            if (dataEntity != null && dataEntity.recInfo != null
                    && dataEntity.recInfo.recStatus != 0 && !TextUtils.isEmpty(dataEntity.recInfo.recText)) {
                recInfoContainer.setVisibility(View.VISIBLE);
                // recIcon is loaded without its own check; only recStatus and recText decide
                // whether the badge appears.
                ProtocolManager.getInstance().getImageLoader()
                        .displayImage(recInfoIcon, dataEntity.recInfo.recIcon);

                // The badge background is a rectangle whose 9 dp corner radius is converted to
                // pixels.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(DensityUtils2.dpToPxGlobal(9));

                try {
                    // A recBackColor that parseColor rejects falls back to the light grey #F6F6F6.
                    drawable.setColor(Color.parseColor(dataEntity.recInfo.recBackColor));
                } catch (Exception e) {
                    drawable.setColor(Color.parseColor("#F6F6F6"));
                }

                recInfoTitle.setBackground(drawable);

                try {
                    // A rejected recTextColor falls back to #1f1f1f in the same way.
                    int textColor = Color.parseColor(dataEntity.recInfo.recTextColor);
                    recInfoTitle.setTextColor(textColor);
                } catch (Exception e) {
                    recInfoTitle.setTextColor(Color.parseColor("#1f1f1f"));
                }

                recInfoTitle.setBackground(drawable);

                recInfoTitle.setText(dataEntity.recInfo.recText);
            } else if (dataEntity != null && dataEntity.tagListV2 != null && !dataEntity.tagListV2.isEmpty()) {
                // 处理话题标签
                // 取第一个标签显示
                CommunityTagV2Entity tagEntity = dataEntity.tagListV2.get(0);
                topicTitle.setVisibility(View.VISIBLE);
                // The first tag's text gets a '#' prefix, so a tagContext of "travel" displays as
                // "#travel".
                topicTitle.setText(String.format("#%s", tagEntity.tagContext));
            }
        } else {
            topicContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        CommunityMixItemEntity dataEntity = getMixItemData();
        // The title wins whenever it is non-null, even when it is empty. An empty title with
        // non-empty content therefore hides the view instead of showing the content. The content
        // is used only when the title is null.
        final String titleStr = dataEntity != null && dataEntity.title != null ? dataEntity.title
                : dataEntity != null && dataEntity.content != null ? dataEntity.content : "";
        if (!TextUtils.isEmpty(titleStr)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleStr);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新用户信息（头像、名称、点赞态和点赞量）
     */
    @Override
    public void updateUserInfo() {
        super.updateUserInfo();
        CommunityMixItemEntity dataEntity = getMixItemData();
        // 用户信息
        if (dataEntity != null && dataEntity.authorInfo != null) {
            // Without author info, the name and avatar are both cleared. An empty avatar URL
            // clears just the image.
            userNameView.setText(dataEntity.authorInfo.displayName);
            if (!TextUtils.isEmpty(dataEntity.authorInfo.httpsAvatar)) {
                ProtocolManager.getInstance().getImageLoader().displayRadiusImage(avatarView, mMixItemData.authorInfo.httpsAvatar,
                        DensityUtils2.dpToPxGlobal(8), ImageLoaderProtocol.CornerType.ALL);
            } else {
                avatarView.setImageDrawable(null);
            }
        } else {
            userNameView.setText("");
            avatarView.setImageDrawable(null);
        }

        // 点赞态
        if (dataEntity != null) {
            // Both the icon and the count color are set in each branch, so a rebound view always
            // has a matching icon and color.
            if (dataEntity.isLike) {
                likeIcon.setImageResource(R.drawable.ic_community_item_like);
                likeCountView.setTextColor(likeCountView.getContext().getResources()
                        .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
            } else {
                likeIcon.setImageResource(R.drawable.ic_community_item_unlike);
                likeCountView.setTextColor(likeCountView.getContext().getResources()
                        .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_666666));
            }

            // 点赞量
            if (dataEntity.likeMount <= 0) {
                likeCountView.setText("赞");
            } else {
                likeCountView.setText(
                        StringFormatUtils.formatCountTrimmed(dataEntity.likeMount));
            }
        }
    }
}
