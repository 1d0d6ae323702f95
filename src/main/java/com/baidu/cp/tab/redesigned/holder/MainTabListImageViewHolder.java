/*
 * Binds one community mix item to a list row that shows a cover image, a title, a topic or
 * recommendation badge, rotating hot comments, the author and a like count. The constructor looks
 * up each child view and wires the topic, like and avatar clicks to listener objects that call
 * back into this holder. The update overrides read the item from getMixItemData and rewrite their
 * own views, setting both the shown and the hidden states, so a reused row does not keep the
 * previous item's content. The cover overlay moves between loading, error and hidden states, first
 * from updateImageCover and then from ImageLoadCallback through the static helpers.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.CustomBackgroundSpan;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemActTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LongClickGuideView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ManTabCoverLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpcommunity.R;
import com.google.android.flexbox.FlexboxLayout;

import app.util5.PrefsStore;
import stats2.ProtocolManager;

import java.util.List;

public class MainTabListImageViewHolder extends MainTabListBaseViewHolder {

    public WKImageView imageCover;
    /**
     * Overlay on the cover with three states used here: loading (visible, spinner on), error
     * (visible, error view on) and hidden. Every use here checks it for null.
     */
    public ManTabCoverLoadingView coverLoadingView;
    public ConstraintLayout imageFrameContainer;
    /**
     * Shows the image count inside imageFrameContainer, which is visible only when an item has
     * more than one image.
     */
    public TextView imagesCountView;

    public ConstraintLayout hotCommentContainer;
    /**
     * Rotates one inflated TextView per non-empty hot comment, and updateHotComment rebuilds it
     * for each item.
     */
    public ViewFlipper hotCommentFlipper;
    public View hotCommentContainerBg;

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

    public FlexboxLayout tagFlexboxLayout;
    /**
     * Standalone activity tag label, shown only when the item has neither title nor content;
     * otherwise updateTitle draws the tag inline at the start of the title.
     */
    public TextView tagOpView;

    /**
     * Long-press hint that updateGuideView shows and hideGuideView hides.
     */
    public LongClickGuideView guideView;

    public MainTabListImageViewHolder(@NonNull View itemView, String from) {
        super(itemView);
        this.mFrom = from;
        imageCover = itemView.findViewById(R.id.iv_image_cover);
        coverLoadingView = itemView.findViewById(com.baidu.cp.R.id.v_common_loading);
        imageFrameContainer = itemView.findViewById(R.id.cl_image_frame_container);
        imagesCountView = itemView.findViewById(R.id.tv_images_count);
        hotCommentContainer = itemView.findViewById(R.id.cl_hot_comment_container);
        hotCommentFlipper = itemView.findViewById(R.id.vf_hot_comment_content);
        hotCommentContainerBg = itemView.findViewById(R.id.v_hot_comment_container_bg);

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
        tagFlexboxLayout = itemView.findViewById(R.id.fl_tag);
        tagOpView = itemView.findViewById(R.id.tv_tag_op);
        guideView = itemView.findViewById(R.id.cl_guide_view);

        // Each listener keeps only this holder and forwards the click: the topic title goes to
        // doBrowseCommunityTag, the like area to doReqPostPraise and the avatar to
        // handleUserAvatarClicked.
        topicTitleView.setOnClickListener(new TopicClickListener(this));
        likeContainer.setOnClickListener(new PraiseClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
    }

    public static void hideGuideViewStatic(MainTabListImageViewHolder holder) {
        holder.hideGuideView();
    }

    /**
     * Static bridges that let ImageLoadCallback reach the private overlay methods; passing false
     * hides the overlay after a successful load.
     */
    public static void setCommonLoadingStatic(MainTabListImageViewHolder holder, boolean show) {
        holder.showCommonLoading(show);
    }

    public static void showErrorCoverStatic(MainTabListImageViewHolder holder) {
        holder.showErrorCover();
    }

    /**
     * Error state: overlay visible, spinner off, error view on. Unlike showCommonLoading, this
     * never hides the overlay.
     */
    private void showErrorCover() {
        if (coverLoadingView != null) {
            coverLoadingView.setVisibility(View.VISIBLE);
            coverLoadingView.showLoadingView(false);
            coverLoadingView.showErrorView(true);
        }
    }

    /**
     * show=true gives the loading state and show=false hides the overlay entirely; the error view
     * is switched off in both cases, so this also clears an earlier error.
     */
    private void showCommonLoading(boolean show) {
        if (coverLoadingView != null) {
            coverLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
            coverLoadingView.showErrorView(false);
            coverLoadingView.showLoadingView(show);
        }
    }

    /**
     * Counts raw list entries, including empty strings that updateHotComment skips, and returns 0
     * when the item or its list is null.
     */
    public final int getHotCommentCount() {
        CommunityMixItemEntity data = getMixItemData();
        if ((data != null) && (data.hotCommentsTop != null)) {
            return data.hotCommentsTop.size();
        }
        return 0;
    }

    public final void hideGuideView() {
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Hides the overlay so a reused row does not show a stale spinner or error.
        showCommonLoading(false);
    }

    public void startHotCommentFlipping() {
        if ((hotCommentFlipper != null) && (hotCommentContainer != null)) {
            // Stopping first means a hidden container, or an item with at most one comment, ends
            // up not flipping; a count of 1, for example, leaves the flipper stopped.
            hotCommentFlipper.stopFlipping();
            if ((hotCommentContainer.getVisibility() == View.VISIBLE)
                    && (getHotCommentCount() > 1)) {
                hotCommentFlipper.startFlipping();
            }
        }
    }

    public void stopHotCommentFlipping() {
        if (hotCommentFlipper != null) {
            hotCommentFlipper.stopFlipping();
        }
    }

    @Override
    public void updateGuideView(boolean show) {
        if (guideView == null) return;
        // The flag defaults to true, so the first call with show=true displays the guide. Once the
        // flag is committed as false, later calls take the else branch, which only hides a guide
        // that is still visible.
        if (show && PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide",
                true)) {
            guideView.setVisibility(View.VISIBLE);
            // the guide is shown only once
            PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide",
                    false);
            // Hides the guide again after 8000 ms (8 s).
            guideView.postDelayed(this::hideGuideView, 8000L);
        } else if (guideView.getVisibility() == View.VISIBLE) {
            guideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateHotComment() {
        super.updateHotComment();
        if ((hotCommentFlipper == null) || (hotCommentContainer == null)) return;
        // Stopping and removing all children first drops the previous item's comments before the
        // new ones are inflated.
        hotCommentFlipper.stopFlipping();
        hotCommentFlipper.removeAllViews();
        final CommunityMixItemEntity data = getMixItemData();
        if ((data == null) || (data.hotCommentsTop == null)
                || data.hotCommentsTop.isEmpty()) {
            if (hotCommentContainerBg != null) {
                hotCommentContainerBg.setVisibility(View.GONE);
            }
            hotCommentContainer.setVisibility(View.GONE);
        } else {
            for (String commentTop : data.hotCommentsTop) {
                // Empty strings get no view, so the flipper can hold fewer children than the list
                // has entries.
                if (!TextUtils.isEmpty(commentTop)) {
                    TextView textView = (TextView) View.inflate(
                            hotCommentFlipper.getContext(), com.baidu.cp.R.layout.view_vf_hot_comment, null);
                    textView.setText(commentTop);
                    hotCommentFlipper.addView(textView);
                }
            }
            if (hotCommentContainerBg != null) {
                hotCommentContainerBg.setVisibility(View.VISIBLE);
            }
            hotCommentContainer.setVisibility(View.VISIBLE);
        }

        // Flipping depends on the list size, not on the views added: two or more entries start it,
        // while one entry or none leave it stopped.
        if ((data != null) && (data.hotCommentsTop != null)
                && (!data.hotCommentsTop.isEmpty()) && (data.hotCommentsTop.size() > 1)) {
            hotCommentFlipper.startFlipping();
        } else {
            hotCommentFlipper.stopFlipping();
        }
    }

    @Override
    public void updateImageCover() {
        super.updateImageCover();
        final CommunityMixItemEntity data = getMixItemData();

        // The loading overlay is shown before the request; ImageLoadCallback later hides it or
        // switches it to the error state.
        showCommonLoading(true);
        if ((data != null) && (data.images != null) && !data.images.isEmpty()) {
            CommunityImageEntity imageEntity = data.images.get(0);
            adjustCoverLayout(imageCover, imageEntity);
            // Prefers compressedUrl and falls back to url when compressedUrl is null or empty.
            String imageUrl = TextUtils.isEmpty(imageEntity.compressedUrl)
                    ? imageEntity.url : imageEntity.compressedUrl;
            ProtocolManager.getInstance().getImageLoader().displayImage(imageCover, imageUrl, 8,
                    ImageLoaderProtocol.CornerType.TOP, new ImageLoadCallback(this));
        } else {
            // With no images, the overlay shows the error state, the cover layout is reset and the
            // drawable is cleared, so a reused row does not keep the old picture.
            showErrorCover();
            resetCoverLayout(imageCover);
            imageCover.setImageDrawable(null);
        }

        // The count badge appears only for several images: 3 images show "3", while a single image
        // hides the badge.
        if ((data != null) && (data.images != null) && (data.images.size() > 1)) {
            imageFrameContainer.setVisibility(View.VISIBLE);
            imagesCountView.setText(String.valueOf(data.images.size()));
        } else {
            imageFrameContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTags() {
        super.updateTags();
        CommunityMixItemEntity data = getMixItemData();
        String title = "";
        boolean defTagShow = true;
        // defTagShow stays true only when both title and content are empty; otherwise updateTitle
        // already shows the tag inline in the title.
        if ((data != null) && (!TextUtils.isEmpty(data.title)
                || !TextUtils.isEmpty(data.content))) {
            defTagShow = false;
        }
        CommunityMixItemActTagEntity actTagEntity = null;
        if ((data != null) && (data.actTagInfo != null)
                && (data.actTagInfo.size() > 0)) {
            actTagEntity = data.actTagInfo.get(0);
            title = actTagEntity != null ? actTagEntity.tagName : "";
        }
        if (defTagShow && !TextUtils.isEmpty(title)) {
            tagOpView.setVisibility(View.VISIBLE);
            tagOpView.setText(title);
            // Color.parseColor throws on a malformed color string. The exception is logged and the
            // label stays visible; a bad background color also skips the text color, because both
            // are set in the same try block.
            try {
                if ((actTagEntity != null) && !TextUtils.isEmpty(actTagEntity.backgroundColor)) {
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setCornerRadius(DensityUtils2.dpToPxGlobal(7.75f));
                    gd.setColor(Color.parseColor(actTagEntity.backgroundColor));
                    tagOpView.setBackground(gd);
                }
                if ((actTagEntity != null) && !TextUtils.isEmpty(actTagEntity.textColor)) {
                    tagOpView.setTextColor(Color.parseColor(actTagEntity.textColor));
                }
            } catch (Exception ex) {
                LogUtils2.logError(ex.getMessage());
            }
        } else {
            tagOpView.setVisibility(View.GONE);
        }

        // Hides the whole topic row when there is neither a tagListV3 entry nor a usable
        // recommendation, meaning a non-zero recStatus and a non-empty recText.
        if (((data == null) || (data.tagListV3 == null) || (data.tagListV3.isEmpty()))
                && ((data == null) || (data.recInfo == null) || (data.recInfo.recStatus == 0) ||
                (TextUtils.isEmpty(data.recInfo.recText)))) {
            topicContainer.setVisibility(View.GONE);
            return;
        }

        // Both children start hidden, so only the chosen one becomes visible on a reused row.
        topicTitleView.setVisibility(View.GONE);
        recInfoContainer.setVisibility(View.GONE);

        topicContainer.setVisibility(View.VISIBLE);
        // A usable recommendation takes priority over the first topic tag.
        if ((data != null) && data.recInfo != null
                && data.recInfo.recStatus != 0
                && !TextUtils.isEmpty(data.recInfo.recText)) {
            recInfoContainer.setVisibility(View.VISIBLE);
            ProtocolManager.getInstance().getImageLoader().displayIcon(recInfoIconView,
                    data.recInfo.recIcon);
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(DensityUtils2.dpToPxGlobal(9f));
            // Any exception from parsing the supplied colors falls back to fixed default colors
            // instead of leaving the badge unstyled.
            try {
                gd.setColor(Color.parseColor(data.recInfo.recBackColor));
            } catch (Exception ex) {
                gd.setColor(Color.parseColor("#F6F6F6"));
            }
            recInfoTitleView.setBackground(gd);
            try {
                int textColor = Color.parseColor(data.recInfo.recTextColor);
                recInfoTitleView.setTextColor(textColor);
            } catch (Exception ex) {
                recInfoTitleView.setTextColor(Color.parseColor("#1f1f1f"));
            }
            recInfoTitleView.setBackground(gd);
            recInfoTitleView.setText(data.recInfo.recText);
        } else if ((data != null) && (data.tagListV3 != null)
                && (!data.tagListV3.isEmpty())) {
            CommunityTagV2Entity tagV2 = data.tagListV3.get(0);
            topicTitleView.setVisibility(View.VISIBLE);
            // Shows the first tag with a leading '#': a tagContext of "cats" gives "#cats".
            topicTitleView.setText(String.format("#%s", tagV2.tagContext));
        } else {
            topicContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        final CommunityMixItemEntity data = getMixItemData();
        String title = "";
        // The title wins whenever it is non-empty; otherwise the content is shown.
        if ((data != null) && !TextUtils.isEmpty(data.title)) {
            title = data.title;
        } else if ((data != null) && (data.content != null)) {
            title = data.content;
        }
        CommunityMixItemActTagEntity actTagEntity = null;
        if ((data != null) && (data.actTagInfo != null)
                && (data.actTagInfo.size() > 0)) {
            actTagEntity = data.actTagInfo.get(0);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            if ((actTagEntity != null) && !TextUtils.isEmpty(actTagEntity.tagName)) {
                // The tag name is placed before the title: tagName "Hot" and title "Sunset" give
                // "HotSunset".
                String allString = actTagEntity.tagName + title;
                SpannableStringBuilder builder = new SpannableStringBuilder(allString);
                // The tag is the prefix, so indexOf returns 0 and end equals the tag length, 3 in
                // the example; the span therefore covers only the tag.
                int end = allString.indexOf(actTagEntity.tagName) + actTagEntity.tagName.length();
                CustomBackgroundSpan.Builder spanBuilder = new CustomBackgroundSpan.Builder();
                // A malformed color is logged, and the span is built with whichever colors were
                // set before the failure.
                try {
                    if (!TextUtils.isEmpty(actTagEntity.backgroundColor)) {
                        spanBuilder.setBackgroundColor(Color.parseColor(actTagEntity.backgroundColor));
                    }
                    if (!TextUtils.isEmpty(actTagEntity.textColor)) {
                        spanBuilder.setTextColor(Color.parseColor(actTagEntity.textColor));
                    }
                } catch (Exception ex) {
                    LogUtils2.logError(ex.getMessage());
                }
                // The fixed span metrics come after the color block, so they apply even when color
                // parsing fails.
                spanBuilder.setTextSize(9.5f);
                spanBuilder.setCornerRadius(7.75f);
                spanBuilder.setBackgroundHeight(15.65f);
                spanBuilder.setHorizontalPadding(6.5f);
                spanBuilder.setBackgroundRightMargin(3f);
                CustomBackgroundSpan span = spanBuilder.build();
                builder.setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(builder);
            } else {
                titleView.setText(title);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserInfo() {
        super.updateUserInfo();
        final CommunityMixItemEntity data = getMixItemData();
        // Without author info, the name and avatar are cleared so a reused row shows no stale
        // author.
        if ((data != null) && (data.authorInfo != null)) {
            userNameView.setText(data.authorInfo.displayName);
            if (!TextUtils.isEmpty(data.authorInfo.httpsAvatar)) {
                ProtocolManager.getInstance().getImageLoader().displayAvatar(avatarView,
                        mRawData.authorInfo.httpsAvatar, DensityUtils2.dpToPxGlobal(8f),
                        ImageLoaderProtocol.CornerType.ALL);
            } else {
                avatarView.setImageDrawable(null);
            }
        } else {
            userNameView.setText("");
            avatarView.setImageDrawable(null);
        }

        // The like state is left untouched when the item is null.
        if (data != null) {
            // isLike picks both the icon and the color of the count text.
            if (data.isLike) {
                likeIconView.setImageResource(R.drawable.ic_community_item_like);
                likeCountView.setTextColor(likeCountView.getContext().getResources()
                        .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
            } else {
                likeIconView.setImageResource(R.drawable.ic_community_item_unlike);
                likeCountView.setTextColor(likeCountView.getContext().getResources()
                        .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_666666));
            }
            likeIconView.setImageResource(data.isLike ?
                    R.drawable.ic_community_item_like : R.drawable.ic_community_item_unlike);
            // A zero or negative count shows the fixed label "赞" instead of a number; positive
            // counts go through formatCountTrimmed.
            if (data.likeMount <= 0) {
                likeCountView.setText("赞");
            } else {
                likeCountView.setText(StringFormatUtils.formatCountTrimmed(data.likeMount));
            }
        }
    }
}
