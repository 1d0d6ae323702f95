/*
 * Binds a community feed item that carries a video to a list row. The row shows a cover image, a
 * hot comment, a title with an optional activity-tag badge, a topic or recommendation chip, the
 * author, and the like state. The constructor looks up the child views once and attaches click
 * listeners to the topic title, the like area and the avatar. Each update method calls its
 * superclass version first, then reads the current item through getMixItemData(). Branches with
 * missing data hide views or clear text and images. updateTags and updateTitle both read the first
 * actTagInfo entry, so the tag appears either as its own view or as a badge span in front of the
 * title.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.CustomBackgroundSpan;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemActTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FlowLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpcommunity.R;

import stats2.ProtocolManager;

/**
 * Row holder for video items; the public view fields are filled once in the constructor and reused
 * each time the row is rebound.
 */
public class CommunityListVideoViewHolder extends CommunityListBaseViewHolder {
    public WKImageView coverImageView;
    public ConstraintLayout hotCommentContainer;
    public TextView hotCommentContentView;
    public TextView titleView;
    public ConstraintLayout topicContainer;
    public TextView topicTitleView;
    public ConstraintLayout recInfoContainer;
    public TextView recInfoTitleView;
    public ImageView recInfoIconView;
    public ImageView avatarView;
    public TextView userNameView;
    public ConstraintLayout likeContainer;
    public ImageView likeIconView;
    public TextView likeCountView;
    public FlowLayout tagFlowLayout;
    public TextView tagOperationView;

    /**
     * Every lookup below expects the inflated layout to contain these IDs, and the listeners each
     * receive this holder.
     */
    public CommunityListVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        coverImageView = itemView.findViewById(R.id.iv_image_cover);
        hotCommentContainer = itemView.findViewById(R.id.cl_hot_comment_container);
        hotCommentContentView = itemView.findViewById(R.id.tv_hot_comment_content);
        titleView = itemView.findViewById(R.id.tv_title);
        topicContainer = itemView.findViewById(R.id.cl_topic_container);
        topicTitleView = itemView.findViewById(R.id.tv_topic_title);
        recInfoContainer = itemView.findViewById(R.id.cl_rec_info_container);
        recInfoTitleView = itemView.findViewById(R.id.tv_rec_info_title);
        recInfoIconView = itemView.findViewById(R.id.iv_rec_info_image_icon);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        userNameView = itemView.findViewById(R.id.tv_user_name);
        likeContainer = itemView.findViewById(R.id.cl_like_container);
        likeIconView = itemView.findViewById(R.id.iv_like);
        likeCountView = itemView.findViewById(R.id.tv_like_count);
        tagFlowLayout = itemView.findViewById(R.id.fl_tag);
        tagOperationView = itemView.findViewById(R.id.tv_tag_op);

        // Converts the spacing between tag chips from dp to px: 3 dp horizontally and 5 dp
        // vertically.
        tagFlowLayout.setHorizontalSpacing(DeviceUtils2.dpToPxGlobal(3.0f));
        tagFlowLayout.setVerticalSpacing(DeviceUtils2.dpToPxGlobal(5.0f));

        topicTitleView.setOnClickListener(new BrowseTagClickListener(this));
        likeContainer.setOnClickListener(new PraiseClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
    }

    @Override
    public void updateHotComment() {
        super.updateHotComment();

        // Only the "content" field of the hot comment is shown; a missing comment object or empty
        // content hides the whole container.
        CommunityMixItemEntity mixItem = getMixItemData();
        String hotComment = null;
        if (mixItem != null && mixItem.hotComment != null) {
            hotComment = mixItem.hotComment.getString("content");
        }
        if (!TextUtils.isEmpty(hotComment)) {
            hotCommentContainer.setVisibility(View.VISIBLE);
            hotCommentContentView.setText(hotComment);
        } else {
            hotCommentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateImageCover() {
        super.updateImageCover();
        CommunityMixItemEntity mixItemData = getMixItemData();
        // Only the first video is used. Its compressed cover URL and size are copied into an image
        // entity so adjustCoverLayout can size the view, and the image loads with corner value 8
        // on the top corners only.
        if (mixItemData != null && mixItemData.videos != null && !mixItemData.videos.isEmpty()) {
            CommunityMixItemEntity.CommunityVideo communityVideo = mixItemData.videos.get(0);
            CommunityImageEntity entity = new CommunityImageEntity();
            entity.compressedUrl = communityVideo.compressedCoverUrl;
            entity.width = communityVideo.width;
            entity.height = communityVideo.height;
            adjustCoverLayout(coverImageView, entity);
            ProtocolManager.getInstance().getImageLoader().loadRoundedImage(coverImageView, entity.compressedUrl, 8,
                    ImageLoaderProtocol.CornerType.TOP);
        } else {
            // With no video the layout is reset and the drawable cleared, so a recycled row does
            // not keep the previous cover.
            resetCoverLayout(coverImageView);
            coverImageView.setImageDrawable(null);
        }
    }

    @Override
    public void updateTags() {
        super.updateTags();
        CommunityMixItemEntity mixItemEntity = getMixItemData();
        // True when the item is null or both title and content are empty. For example, title ""
        // with content "abc" gives false: this view stays hidden and updateTitle draws the tag as
        // a span instead.
        boolean hasTitleOutEntity = !(mixItemEntity != null && (!TextUtils.isEmpty(mixItemEntity.title) || !TextUtils.isEmpty(mixItemEntity.content)));
        String tagName = "";
        CommunityMixItemActTagEntity tagInfo = null;
        if (mixItemEntity != null && mixItemEntity.actTagInfo != null && mixItemEntity.actTagInfo.size() > 0) {
            tagInfo = mixItemEntity.actTagInfo.get(0);
            if (tagInfo != null) {
                tagName = tagInfo.tagName;
            }
        }
        // The activity tag gets its own view only when there is no title or content to carry it
        if (hasTitleOutEntity && !TextUtils.isEmpty(tagName)) {
            tagOperationView.setVisibility(View.VISIBLE);
            tagOperationView.setText(tagName);
            // Color.parseColor throws on a string it cannot parse; the exception is logged.
            // Because the background is set first, a bad text colour still leaves the parsed
            // background in place.
            try {
                if (tagInfo != null && !TextUtils.isEmpty(tagInfo.backgroundColor)) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadius(DeviceUtils2.dpToPxGlobal(7.75f));
                    drawable.setColor(Color.parseColor(tagInfo.backgroundColor));
                    tagOperationView.setBackground(drawable);
                }
                if (tagInfo != null && !TextUtils.isEmpty(tagInfo.textColor)) {
                    tagOperationView.setTextColor(Color.parseColor(tagInfo.textColor));
                }
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }
        } else {
            tagOperationView.setVisibility(View.GONE);
        }

        // Gate for the topic area: it is hidden when the item is null, or when there are no V2
        // tags and recInfo is absent, has recStatus 0, or has empty recText.
        if (mixItemEntity == null || mixItemEntity.tagListV2 == null || mixItemEntity.tagListV2.isEmpty()) {
            if (mixItemEntity == null) {
                topicContainer.setVisibility(View.GONE);
                return;
            }
            if (mixItemEntity.recInfo == null || mixItemEntity.recInfo.recStatus == 0 || TextUtils.isEmpty(mixItemEntity.recInfo.recText)) {
                topicContainer.setVisibility(View.GONE);
                return;
            }
        }

        // Both children are hidden first so that exactly one of them is made visible by the
        // branches below.
        topicTitleView.setVisibility(View.GONE);
        recInfoContainer.setVisibility(View.GONE);

        topicContainer.setVisibility(View.VISIBLE);
        // A valid recommendation takes priority over topic tags; when both exist, only the
        // recommendation chip is shown.
        if (mixItemEntity != null && mixItemEntity.recInfo != null && mixItemEntity.recInfo.recStatus != 0 && !TextUtils.isEmpty(mixItemEntity.recInfo.recText)) {
            recInfoContainer.setVisibility(View.VISIBLE);
            ProtocolManager.getInstance().getImageLoader().loadImage(recInfoIconView, mixItemEntity.recInfo.recIcon);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DeviceUtils2.dpToPxGlobal(9.0f));
            // A colour string that is missing or cannot be parsed falls back to a fixed default
            // instead of leaving the drawable uncoloured.
            try {
                drawable.setColor(Color.parseColor(mixItemEntity.recInfo.recBackColor));
            } catch (Exception e) {
                drawable.setColor(Color.parseColor("#F6F6F6"));
            }
            recInfoTitleView.setBackground(drawable);
            try {
                recInfoTitleView.setTextColor(Color.parseColor(mixItemEntity.recInfo.recTextColor));
            } catch (Exception e) {
                recInfoTitleView.setTextColor(Color.parseColor("#1f1f1f"));
            }
            recInfoTitleView.setBackground(drawable);
            recInfoTitleView.setText(mixItemEntity.recInfo.recText);
            return;
        }

        // Only the first V2 tag is shown, prefixed with "#"; for example, tagContext "travel"
        // displays as "#travel".
        if (mixItemEntity != null && mixItemEntity.tagListV2 != null && !mixItemEntity.tagListV2.isEmpty()) {
            CommunityTagV2Entity tagV2Entity = mixItemEntity.tagListV2.get(0);
            topicTitleView.setVisibility(View.VISIBLE);
            topicTitleView.setText(String.format("#%s", tagV2Entity.tagContext));
            return;
        }
        topicContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        String title = null;
        CommunityMixItemEntity mixItem = getMixItemData();
        if (mixItem != null) {
            title = mixItem.title;
            // Content is used when title is null or empty.
            if (TextUtils.isEmpty(title)) {
                title = mixItem.content;
                if (title == null) {
                    title = "";
                }
            }
        }
        // Reads the same first activity tag as updateTags; a tag here is only drawn when a title
        // or content exists.
        CommunityMixItemActTagEntity tagInfo = null;
        if (mixItem != null && mixItem.actTagInfo != null && !mixItem.actTagInfo.isEmpty()) {
            tagInfo = mixItem.actTagInfo.get(0);
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            if (tagInfo == null || TextUtils.isEmpty(tagInfo.tagName)) {
                titleView.setText(title);
            } else {
                // The tag name is prepended to the title, so indexOf finds it at 0 and endIndex
                // equals the tag length. For example, "Event" + "Hello" gives "EventHello", and
                // the badge spans the range [0, 5).
                String newTitle = tagInfo.tagName + title;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(newTitle);
                int endIndex = newTitle.indexOf(tagInfo.tagName) + tagInfo.tagName.length();
                CustomBackgroundSpan.Builder builder = new CustomBackgroundSpan.Builder();
                // Both colours are parsed in one try block, so a bad background string also skips
                // the text colour. The builder is then left without those colours.
                try {
                    if (!TextUtils.isEmpty(tagInfo.backgroundColor)) {
                        builder.setBackgroundColor(Color.parseColor(tagInfo.backgroundColor));
                    }
                    if (!TextUtils.isEmpty(tagInfo.textColor)) {
                        builder.setTextColor(Color.parseColor(tagInfo.textColor));
                    }
                } catch (Exception e) {
                    LogUtils2.error(e.getMessage());
                }
                // Sets fixed sizes for the badge: text size, corner radius, background height,
                // horizontal padding, and the gap before the title text.
                builder.setTextSize(9.5f);
                builder.setCornerRadius(7.75f);
                builder.setBackgroundHeight(15.65f);
                builder.setHorizontalPadding(6.5f);
                builder.setBackgroundRightMargin(3.0f);

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the badge from growing if text is inserted at
                // either edge of the tag.
                spannableString.setSpan(builder.build(), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannableString);
            }
        }
    }

    @Override
    public void updateUserInfo() {
        super.updateUserInfo();
        CommunityMixItemEntity mixItemEntity = getMixItemData();
        // Without author info the name and avatar are cleared, and without an avatar URL the
        // avatar is, so a reused row never shows an earlier post's author.
        if (mixItemEntity != null && mixItemEntity.authorInfo != null) {
            userNameView.setText(mixItemEntity.authorInfo.displayName);
            if (!TextUtils.isEmpty(mixItemEntity.authorInfo.httpsAvatar)) {
                // The avatar radius of 8 dp is converted to px and applied to all corners, unlike
                // the cover, which passes 8 directly.
                ProtocolManager.getInstance().getImageLoader().loadRoundedImage(avatarView, mMixItemData.authorInfo.httpsAvatar, DeviceUtils2.dpToPxGlobal(8.0f),
                        ImageLoaderProtocol.CornerType.ALL);
            } else {
                avatarView.setImageDrawable(null);
            }
        } else {
            userNameView.setText("");
            avatarView.setImageDrawable(null);
        }
        // Like state is refreshed only when the item exists. A liked item gets the like icon and
        // an accent colour; any other item gets the unliked icon and a grey colour from shared
        // resources.
        if (mixItemEntity != null) {
            if (mixItemEntity.isLike) {
                likeIconView.setImageResource(R.drawable.ic_community_item_like);
                likeCountView.setTextColor(likeCountView.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));

            } else {
                likeIconView.setImageResource(R.drawable.ic_community_item_unlike);
                likeCountView.setTextColor(likeCountView.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_666666));

            }
            int likeCount = mixItemEntity.likeMount;
            // A count of zero or below shows a fixed text label instead of a number. Positive
            // counts go through formatCountTrimmed.
            if (likeCount <= 0) {
                likeCountView.setText("赞");
            } else {
                likeCountView.setText(StringFormatUtils.formatCountTrimmed(likeCount));
            }
        }
    }
}
