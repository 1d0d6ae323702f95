/*
 * Binds one community feed post that has images to a list row. The constructor looks up the row's
 * views once and wires avatar, topic and like taps to listener objects that call back into this
 * holder. The class then overrides the base class's update hooks to fill each region from
 * getMixItemData(). Each hook calls super first, then reads the current post entity and sets
 * visibility, text and colours. A null entity or a missing field hides the region or clears it, so
 * a recycled row does not keep the previous post's content. Colour strings from the entity go
 * through Color.parseColor, and its exceptions are caught so binding can continue.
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
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpcommunity.R;

import stats2.ProtocolManager;

public class CommunityListImageViewHolder extends CommunityListBaseViewHolder {

    /**
     * These view references are resolved once in the constructor; the update methods only change
     * their visibility and content.
     */
    public ConstraintLayout imageFrameContainer;
    public WKImageView coverImage;
    public TextView imagesCountText;
    public ConstraintLayout hotCommentContainer;
    public TextView hotCommentText;
    public TextView titleText;
    public ConstraintLayout topicContainer;

    public TextView topicTitleText;

    public ConstraintLayout recInfoContainer;
    public ImageView recInfoIcon;
    public TextView recInfoTitleText;
    public FlowLayout tagFlowLayout;
    public TextView tagOpText;
    public ImageView avatarImage;
    public TextView userNameText;
    public ConstraintLayout likeContainer;
    public ImageView likeIcon;
    public TextView likeCountText;

    public CommunityListImageViewHolder(@NonNull View itemView) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.iv_image_cover);
        imageFrameContainer = itemView.findViewById(R.id.cl_image_frame_container);
        imagesCountText = itemView.findViewById(R.id.tv_images_count);
        hotCommentContainer = itemView.findViewById(R.id.cl_hot_comment_container);
        hotCommentText = itemView.findViewById(R.id.tv_hot_comment_content);
        titleText = itemView.findViewById(R.id.tv_title);
        topicContainer = itemView.findViewById(R.id.cl_topic_container);
        topicTitleText = itemView.findViewById(R.id.tv_topic_title);
        recInfoContainer = itemView.findViewById(R.id.cl_rec_info_container);
        recInfoTitleText = itemView.findViewById(R.id.tv_rec_info_title);
        recInfoIcon= itemView.findViewById(R.id.iv_rec_info_image_icon);
        avatarImage = itemView.findViewById(R.id.iv_avatar);
        userNameText = itemView.findViewById(R.id.tv_user_name);
        likeContainer = itemView.findViewById(R.id.cl_like_container);
        likeIcon = itemView.findViewById(R.id.iv_like);
        likeCountText = itemView.findViewById(R.id.tv_like_count);
        tagFlowLayout = itemView.findViewById(R.id.fl_tag);
        tagOpText = itemView.findViewById(R.id.tv_tag_op);
        // Spacing between the chips in the tag flow layout is 3 dp horizontally and 5 dp
        // vertically, converted to pixels for the device density.
        tagFlowLayout.setHorizontalSpacing(DensityUtils2.dpToPxGlobal(3));
        tagFlowLayout.setVerticalSpacing(DensityUtils2.dpToPxGlobal(5));
        // Each listener keeps this holder and calls back into it, so the listeners are created
        // once per row rather than on every bind.
        topicTitleText.setOnClickListener(new BrowseTagClickListener(this));
        likeContainer.setOnClickListener(new PraiseClickListener(this));
        avatarImage.setOnClickListener(new AvatarClickListener(this));
    }

    @Override
    public void updateHotComment() {
        super.updateHotComment();
        CommunityMixItemEntity mixItemEntity = getMixItemData();
        if (mixItemEntity != null && mixItemEntity.hotComment != null) {
            String content = mixItemEntity.hotComment.getString("content");
            if (!TextUtils.isEmpty(content)) {
                hotCommentContainer.setVisibility(View.VISIBLE);
                hotCommentText.setText(content);
            } else {
                hotCommentContainer.setVisibility(View.GONE);
            }

        } else {
            hotCommentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateImageCover() {
        super.updateImageCover();
        CommunityMixItemEntity mixItemEntity = getMixItemData();
        if (mixItemEntity != null && mixItemEntity.images != null && !mixItemEntity.images.isEmpty()) {
            CommunityImageEntity communityImageEntity = mixItemEntity.images.get(0);
            adjustCoverLayout(coverImage, communityImageEntity);
            ProtocolManager.getInstance().getImageLoader().loadRoundedImage(coverImage, communityImageEntity.compressedUrl, 8, ImageLoaderProtocol.CornerType.TOP);
        } else {
            // Without images the cover layout is reset and the drawable is cleared, so a recycled
            // row does not show the previous post's picture.
            resetCoverLayout(coverImage);
            coverImage.setImageDrawable(null);
        }

        // Repeats the image check to decide on the frame and the count badge; the badge appears
        // only for two or more images, e.g. 3 images shows "3".
        if (mixItemEntity != null && mixItemEntity.images != null && !mixItemEntity.images.isEmpty()) {
            imageFrameContainer.setVisibility(View.VISIBLE);
            if (mixItemEntity.images.size() > 1) {
                imagesCountText.setVisibility(View.VISIBLE);
                imagesCountText.setText(String.valueOf(mixItemEntity.images.size()));
            } else {
                imagesCountText.setVisibility(View.GONE);
            }
        } else {
            imageFrameContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTags() {
        super.updateTags();
        CommunityMixItemEntity mixItemEntity = getMixItemData();

        // A null post counts as text-empty, but tagName then stays empty, so the label is still
        // hidden below.
        boolean isTextEmpty = mixItemEntity == null || (TextUtils.isEmpty(mixItemEntity.title) && TextUtils.isEmpty(mixItemEntity.content));
        String tagName = "";
        CommunityMixItemActTagEntity communityMixItemActTagEntity = null;
        // Only the first activity tag is used; a null first element leaves tagName empty.
        if (mixItemEntity != null && mixItemEntity.actTagInfo != null && mixItemEntity.actTagInfo.size() > 0) {
            communityMixItemActTagEntity = mixItemEntity.actTagInfo.get(0);
            if (communityMixItemActTagEntity != null) {
                tagName = communityMixItemActTagEntity.tagName;
            }
        }
        // The separate tag label is only shown when there is no title or content to carry the tag
        if (!isTextEmpty || TextUtils.isEmpty(tagName)) {
            tagOpText.setVisibility(View.GONE);
        } else {
            tagOpText.setVisibility(View.VISIBLE);
            tagOpText.setText(tagName);
            // Both colours share one try, so a malformed background colour also skips the text
            // colour; the exception is only logged and binding goes on.
            try {
                if (communityMixItemActTagEntity != null && !TextUtils.isEmpty(communityMixItemActTagEntity.backgroundColor)) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    // The corner value 7.75 is the same one updateTitle gives the inline span for
                    // this tag.
                    drawable.setCornerRadius(DensityUtils2.dpToPxGlobal(7.75f));
                    drawable.setColor(Color.parseColor(communityMixItemActTagEntity.backgroundColor));
                    tagOpText.setBackground(drawable);
                }
                if (communityMixItemActTagEntity != null && !TextUtils.isEmpty(communityMixItemActTagEntity.textColor)) {
                    int textColor = Color.parseColor(communityMixItemActTagEntity.textColor);
                    tagOpText.setTextColor(textColor);
                }
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }
        }

        // With topic tags the container is shown. A recommendation (recStatus non-zero and recText
        // non-empty) takes priority over the first topic tag, and only one of the two is visible.
        if (mixItemEntity != null && mixItemEntity.tagListV2 != null && !mixItemEntity.tagListV2.isEmpty()) {

            // Both children are hidden first, so only the branch taken below shows one of them
            // again.
            topicTitleText.setVisibility(View.GONE);
            recInfoContainer.setVisibility(View.GONE);
            topicContainer.setVisibility(View.VISIBLE);
            if (mixItemEntity != null && mixItemEntity.recInfo != null && mixItemEntity.recInfo.recStatus != 0 && !TextUtils.isEmpty(mixItemEntity.recInfo.recText)) {
                recInfoContainer.setVisibility(View.VISIBLE);
                ProtocolManager.getInstance().getImageLoader().loadImage(recInfoIcon, mixItemEntity.recInfo.recIcon);
                GradientDrawable backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
                backgroundDrawable.setCornerRadius(DensityUtils2.dpToPxGlobal(9f));
                try {
                    // Any parse failure of the recommendation background colour falls back to the
                    // fixed colour #F6F6F6.
                    backgroundDrawable.setColor(Color.parseColor(mixItemEntity.recInfo.recBackColor));
                } catch (Exception e) {
                    backgroundDrawable.setColor(Color.parseColor("#F6F6F6"));
                }
                recInfoTitleText.setBackground(backgroundDrawable);

                try {
                    // The text colour likewise falls back to #1f1f1f when parsing fails.
                    int reTextColor = Color.parseColor(mixItemEntity.recInfo.recTextColor);
                    recInfoTitleText.setTextColor(reTextColor);
                } catch (Exception e) {
                    recInfoTitleText.setTextColor(Color.parseColor("#1f1f1f"));
                }
                recInfoTitleText.setBackground(backgroundDrawable);
                recInfoTitleText.setText(mixItemEntity.recInfo.recText);
            } else {
                // Shows the first topic tag with a '#' prefix, e.g. tagContext "travel" displays
                // "#travel".
                CommunityTagV2Entity communityMixMetaInfo = mixItemEntity.tagListV2.get(0);
                topicTitleText.setVisibility(View.VISIBLE);
                topicTitleText.setText(String.format("#%s", communityMixMetaInfo.tagContext));
            }
        } else {
            // Without topic tags the container is shown only for a recommendation, styled the same
            // way as in the branch above; otherwise the whole topic area is hidden.
            if (mixItemEntity != null && mixItemEntity.recInfo != null && mixItemEntity.recInfo.recStatus != 0 && !TextUtils.isEmpty(mixItemEntity.recInfo.recText)) {
                topicTitleText.setVisibility(View.GONE);
                recInfoContainer.setVisibility(View.GONE);
                topicContainer.setVisibility(View.VISIBLE);
                recInfoContainer.setVisibility(View.VISIBLE);
                ProtocolManager.getInstance().getImageLoader().loadImage(recInfoIcon, mixItemEntity.recInfo.recIcon);
                GradientDrawable backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
                backgroundDrawable.setCornerRadius(DensityUtils2.dpToPxGlobal(9f));
                try {
                    backgroundDrawable.setColor(Color.parseColor(mixItemEntity.recInfo.recBackColor));
                } catch (Exception e) {
                    backgroundDrawable.setColor(Color.parseColor("#F6F6F6"));
                }
                recInfoTitleText.setBackground(backgroundDrawable);

                try {
                    int reTextColor = Color.parseColor(mixItemEntity.recInfo.recTextColor);
                    recInfoTitleText.setTextColor(reTextColor);
                } catch (Exception e) {
                    recInfoTitleText.setTextColor(Color.parseColor("#1f1f1f"));
                }
                recInfoTitleText.setBackground(backgroundDrawable);
                recInfoTitleText.setText(mixItemEntity.recInfo.recText);
            } else {
                topicContainer.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        CommunityMixItemEntity mixItemEntity = getMixItemData();
        String titleString = "";
        // A null post leaves titleString empty, which hides the title view below.
        if (mixItemEntity != null && !TextUtils.isEmpty(mixItemEntity.title)) {
            titleString = mixItemEntity.title;
        } else if (mixItemEntity != null ) {
            titleString = mixItemEntity.content != null ? mixItemEntity.content : "";
        }

        CommunityMixItemActTagEntity communityMixItemActTagEntity = null;
        if (mixItemEntity != null && mixItemEntity.actTagInfo != null && mixItemEntity.actTagInfo.size() > 0) {
            communityMixItemActTagEntity = mixItemEntity.actTagInfo.get(0);
        }

        if (!TextUtils.isEmpty(titleString)) {
            titleText.setVisibility(View.VISIBLE);
            if (communityMixItemActTagEntity != null && !TextUtils.isEmpty(communityMixItemActTagEntity.tagName)) {
                // The tag name is prepended with no separator, e.g. tag "Event" and title "Hello"
                // give "EventHello", with the span covering indices 0 to 5.
                String text = communityMixItemActTagEntity.tagName + titleString;
                SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
                int startPos = 0;
                // The text starts with the tag name, so indexOf returns 0 and endPos equals the
                // tag name's length.
                int endPos = text.indexOf(communityMixItemActTagEntity.tagName) + communityMixItemActTagEntity.tagName.length();
                CustomBackgroundSpan.Builder builder = new CustomBackgroundSpan.Builder();

                // Each colour is optional and is set on the builder only when present. A parse
                // failure is logged, and any colour not yet set stays off the builder.
                try {
                    if (!TextUtils.isEmpty(communityMixItemActTagEntity.backgroundColor)) {
                        int backgroundColor = Color.parseColor(communityMixItemActTagEntity.backgroundColor);
                        builder.setBackgroundColor(backgroundColor);
                    }
                    if (!TextUtils.isEmpty(communityMixItemActTagEntity.textColor)) {
                        int textColor = Color.parseColor(communityMixItemActTagEntity.textColor);
                        builder.setTextColor(textColor);
                    }
                } catch (Exception e) {
                    LogUtils2.error(e.getMessage());
                }

                // Fixed size, corner, height, padding and right-margin values draw the tag as a
                // rounded background in the text line, with the margin separating it from the
                // title.
                builder.setTextSize(9.5f);
                builder.setCornerRadius(7.75f);
                builder.setBackgroundHeight(15.65f);
                builder.setHorizontalPadding(6.5f);
                builder.setBackgroundRightMargin(3f);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text inserted at
                // either edge.
                spannableText.setSpan(builder.build(), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(spannableText);
            } else {
                titleText.setText(titleString);
            }
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserInfo() {
        super.updateUserInfo();
        CommunityMixItemEntity mixItemEntity = getMixItemData();
        // A missing author clears both the name and the avatar, so a recycled row does not show
        // the previous author.
        if (mixItemEntity != null && mixItemEntity.authorInfo != null) {
            userNameText.setText(mixItemEntity.authorInfo.displayName);
            // The avatar is loaded with 8 dp corners on all sides when an https avatar URL is
            // present; otherwise the image is cleared.
            if (!TextUtils.isEmpty(mixItemEntity.authorInfo.httpsAvatar)) {
                ProtocolManager.getInstance().getImageLoader().loadRoundedImage(avatarImage, mMixItemData.authorInfo.httpsAvatar, DensityUtils2.dpToPxGlobal(8), ImageLoaderProtocol.CornerType.ALL);
            } else {
                avatarImage.setImageDrawable(null);
            }
        } else {
            userNameText.setText("");
            avatarImage.setImageDrawable(null);
        }

        if (mixItemEntity != null) {
            // A liked post uses the filled like icon and the color_ff7733 resource for the count;
            // an unliked post uses the unlike icon and color_666666.
            if (mixItemEntity.isLike) {
                likeIcon.setImageResource(R.drawable.ic_community_item_like);
                likeCountText.setTextColor(likeCountText.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
            } else{
                likeIcon.setImageResource(R.drawable.ic_community_item_unlike);
                likeCountText.setTextColor(likeCountText.getContext().getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_666666));
            }

            likeIcon.setImageResource(mixItemEntity.isLike ? R.drawable.ic_community_item_like : R.drawable.ic_community_item_unlike);
            int likeCount = mixItemEntity.likeMount;
            // A zero or negative count shows the fixed label "赞" instead of a number; positive
            // counts are formatted by StringFormatUtils.formatCountTrimmed.
            if (likeCount <= 0) {
                likeCountText.setText("赞");
            } else {
                likeCountText.setText(StringFormatUtils.formatCountTrimmed(likeCount));
            }
        }
    }
}
