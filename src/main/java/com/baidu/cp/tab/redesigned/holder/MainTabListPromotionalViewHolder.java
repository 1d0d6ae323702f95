/*
 * Binds one promotional feed item into a list row: a cover image with a loading and error overlay,
 * a title that may start with a coloured activity tag, and the author's name and avatar. Each
 * update method reads mRawData, which is held by the base holder. updateImageCover shows the
 * overlay before the image loads. ImageLoadCallback then hides the overlay or switches it to the
 * error view. A one-time long-press hint is controlled by a stored preference flag and hides
 * itself after a delay.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util5.PrefsStore;

import com.baidu.chengpian.base.view.widget.CustomBackgroundSpan;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemActTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LongClickGuideView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ManTabCoverLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpcommunity.R;

import stats2.ProtocolManager;
import stats2.ResultCallback;

public class MainTabListPromotionalViewHolder extends MainTabListBaseViewHolder {

    public WKImageView coverImage;
    public ManTabCoverLoadingView loadingView;

    public TextView titleView;
    public ImageView avatarView;
    public TextView userNameView;

    public LongClickGuideView guideView;

    public MainTabListPromotionalViewHolder(@NonNull View itemView, String from) {
        super(itemView);
        mFrom = from;

        coverImage = itemView.findViewById(R.id.iv_image_cover);
        loadingView = itemView.findViewById(com.baidu.cp.R.id.v_common_loading);

        titleView = itemView.findViewById(R.id.tv_title);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        userNameView = itemView.findViewById(R.id.tv_user_name);

        guideView = itemView.findViewById(R.id.cl_guide_view);

        // Each tap on the avatar is forwarded to handleUserAvatarClicked on this holder.
        avatarView.setOnClickListener(new AvatarClickListener(this));
    }

    private static class AvatarClickListener implements View.OnClickListener {

        private final MainTabListPromotionalViewHolder holder;

        AvatarClickListener(MainTabListPromotionalViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            holder.handleUserAvatarClicked();
        }
    }

    /**
     * A new callback is created for each cover load. On success it hides the overlay, and on error
     * it leaves the overlay visible with the error view.
     */
    private static class ImageLoadCallback extends ResultCallback {

        private final MainTabListPromotionalViewHolder holder;

        ImageLoadCallback(MainTabListPromotionalViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onError(int msgId, Object object) {
            holder.showLoadingError();
        }

        @Override
        public void onSuccess(int msgId, Object object) {
            holder.showCommonLoading(false);
        }
    }

    private void hideGuideView() {
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the overlay visible but swaps the spinner for the error view.
     */
    private void showLoadingError() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoadingView(false);
            loadingView.showErrorView(true);
        }
    }

    /**
     * The overlay is visible only while loading, and the error view is cleared in both cases.
     */
    private void showCommonLoading(boolean isLoading) {
        if (loadingView != null) {
            loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            loadingView.showErrorView(false);
            loadingView.showLoadingView(isLoading);
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Clears the overlay so a reused row does not start out showing a spinner from an earlier
        // bind.
        showCommonLoading(false);
    }

    @Override
    public void updateGuideView(boolean isShowingThisItem) {
        if (guideView != null) {
            // The flag defaults to true, so the hint appears the first time an item is reported as
            // showing. Writing false straight afterwards means the hint appears at most once for
            // every item that reads this preference. Any other call hides a hint that is still
            // visible.
            if (isShowingThisItem && PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true)) {
                guideView.setVisibility(View.VISIBLE);
                //显示一次后不在展示
                PrefsStore.getInstance().putBoolean("key_can_show_works_long_click_guide", false);
                // postDelayed takes milliseconds, so the hint hides itself 8 seconds after it
                // appears.
                guideView.postDelayed(() -> hideGuideView(), 8000);
            } else if (guideView.getVisibility() == View.VISIBLE) {
                guideView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateImageCover() {
        // The overlay is switched on before the branch. On the image path only the callback clears
        // it; on the empty path it becomes the error view at once.
        showCommonLoading(true);
        if (mRawData != null && mRawData.images != null && !mRawData.images.isEmpty()) {
            CommunityImageEntity cover = mRawData.images.get(0);
            ImageLoaderProtocol api = ProtocolManager.getInstance().getImageLoader();
            // Uses compressedUrl when it is set and falls back to url when it is empty. The radius
            // 8 is passed as given, while the avatar's radius goes through dpToPxGlobal.
            api.loadRoundImageWithListener(coverImage,
                    TextUtils.isEmpty(cover.compressedUrl) ? cover.url : cover.compressedUrl,
                    8,
                    ImageLoaderProtocol.CornerType.ALL,
                    new ImageLoadCallback(this));

            // Sizes the cover from the first image. The empty branch resets the layout so a reused
            // row does not keep the previous item's size.
            adjustCoverLayout(coverImage, cover);
        } else {
            showLoadingError();
            resetCoverLayout(coverImage);
            coverImage.setImageDrawable(null);
        }
    }

    @Override
    public void updateTitle() {
        super.updateTitle();

        // A null title or missing data ends up as an empty string, which hides the title view
        // below.
        String title = "";
        if (mRawData != null && mRawData.title != null) {
            title = mRawData.title;
        }

        CommunityMixItemActTagEntity actTagEntity = null;
        if (mRawData != null && mRawData.actTagInfo != null && !mRawData.actTagInfo.isEmpty()) {
            actTagEntity = mRawData.actTagInfo.get(0);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            if (actTagEntity == null || TextUtils.isEmpty(actTagEntity.tagName)) {
                titleView.setText(title);
            } else {
                // The tag is placed in front of the title. For example, tag "Hot" and title "Deal"
                // give "HotDeal", where indexOf returns 0 and the span covers 0 to 3.
                String content = actTagEntity.tagName + title;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                // 计算一下活动文字的起始位置
                int startIndex = content.indexOf(actTagEntity.tagName);
                int endIndex = startIndex + actTagEntity.tagName.length();

                CustomBackgroundSpan.Builder builder = new CustomBackgroundSpan.Builder();
                // Color.parseColor throws on a malformed colour string, and that exception is
                // swallowed here so the builder keeps its defaults. If the background colour fails
                // to parse, the text colour line is skipped as well.
                try {
                    if (!TextUtils.isEmpty(actTagEntity.backgroundColor)) {
                        builder.setBackgroundColor(Color.parseColor(actTagEntity.backgroundColor));
                    }
                    if (!TextUtils.isEmpty(actTagEntity.textColor)) {
                        builder.setTextColor(Color.parseColor(actTagEntity.textColor));
                    }
                } catch (Exception ignore) {
                }
                // The tag's size, corner radius, height, padding and right margin are fixed
                // values, whatever the item data says.
                builder.setTextSize(9.5f);
                builder.setCornerRadius((float) 7.75);
                builder.setBackgroundHeight((float) 15.5);
                builder.setHorizontalPadding((float) 6.5);
                builder.setBackgroundRightMargin(3.0f);

                spannableStringBuilder.setSpan(builder.build(), startIndex, endIndex, 33);
                titleView.setText(spannableStringBuilder);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserInfo() {
        // The name is set even if displayName is null. The avatar is cleared when it has no URL so
        // a reused row does not show the previous author's image.
        if (mRawData != null && mRawData.authorInfo != null) {
            userNameView.setText(mRawData.authorInfo.displayName);
            if (!TextUtils.isEmpty(mRawData.authorInfo.httpsAvatar)) {
                ImageLoaderProtocol api = ProtocolManager.getInstance().getImageLoader();
                api.loadRoundedImage(avatarView, mRawData.authorInfo.httpsAvatar, DensityUtils2.dpToPxGlobal(8.0f),
                        ImageLoaderProtocol.CornerType.ALL);
            } else {
                avatarView.setImageDrawable(null);
            }
        } else {
            userNameView.setText("");
            avatarView.setImageDrawable(null);
        }
    }

}
