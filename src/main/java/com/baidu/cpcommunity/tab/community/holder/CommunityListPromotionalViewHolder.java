/*
 * Binds one promotional community list item to its views: the first image as a top-rounded cover,
 * the title with an optional colored tag prefix, and the author's name and avatar. The constructor
 * looks up the child views and routes avatar clicks back to this holder. The update methods all
 * read the shared mMixItemData. Each one clears or hides its views when the data is absent, so a
 * view bound earlier shows nothing left over from before.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.CustomBackgroundSpan;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemActTagEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpcommunity.R;

import stats2.ProtocolManager;

public class CommunityListPromotionalViewHolder extends CommunityListBaseViewHolder {
    public WKImageView coverImage;
    public TextView titleView;
    public ImageView avatarView;
    public TextView userNameView;

    public CommunityListPromotionalViewHolder(@NonNull View itemView) {
        super(itemView);

        coverImage = (WKImageView) itemView.findViewById(R.id.iv_image_cover);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);

        avatarView = itemView.findViewById(R.id.iv_avatar);
        userNameView = itemView.findViewById(R.id.tv_user_name);

        // Clicks go through PromotionalAvatarClickListener, which calls handleUserAvatarClicked on
        // this holder.
        avatarView.setOnClickListener(new PromotionalAvatarClickListener(this));
    }

    /**
     * 更新封面图
     */
    @Override
    public void updateImageCover() {
        // Only the first image is shown. A null or empty image list takes the else branch, which
        // resets the cover layout and clears the drawable so no earlier picture remains.
        if (mMixItemData != null && mMixItemData.images != null && !mMixItemData.images.isEmpty()) {
            CommunityImageEntity imageEntity = mMixItemData.images.get(0);
            ProtocolManager.getInstance().getImageLoader().displayCornerImage(coverImage, imageEntity.compressedUrl,
                    8, ImageLoaderProtocol.CornerType.TOP);
            // The chosen image entity is passed on so the cover layout can be adjusted to that
            // image.
            adjustCoverLayout(coverImage, imageEntity);
        } else {
            resetCoverLayout(coverImage);
            coverImage.setImageDrawable(null);
        }
    }

    /**
     * 更新标题
     */
    @Override
    public void updateTitle() {
        super.updateTitle();
        // A null item or a null title becomes the empty string, which hides the title view below.
        final String titleStr = mMixItemData != null && mMixItemData.title != null ? mMixItemData.title : "";

        CommunityMixItemActTagEntity actTagInfo = null;
        // Only the first activity tag is used; any further tags are ignored.
        if (mMixItemData != null && mMixItemData.actTagInfo != null && !mMixItemData.actTagInfo.isEmpty()) {
            actTagInfo = mMixItemData.actTagInfo.get(0);
        }

        if (!TextUtils.isEmpty(titleStr)) {
            titleView.setVisibility(View.VISIBLE);

            if (actTagInfo != null && !TextUtils.isEmpty(actTagInfo.tagName)) {
                // 显示标签
                String tagWithText = actTagInfo.tagName + titleStr;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(tagWithText);
                int startIndex = 0;
                // tagWithText starts with the tag, so indexOf returns 0 and endIndex equals the
                // tag length. For example, tag "Ad" with title "Hello" gives "AdHello" and a span
                // over [0, 2), so only the tag gets the background.
                int endIndex = tagWithText.indexOf(actTagInfo.tagName) + actTagInfo.tagName.length();

                CustomBackgroundSpan.Builder backgroundSpanBuild = new CustomBackgroundSpan.Builder();
                // Both colors share one try block. A background color that parseColor rejects
                // therefore also skips the text color, but the span is still built with the size
                // and spacing set below.
                try {
                    if (!TextUtils.isEmpty(actTagInfo.backgroundColor)) {
                        backgroundSpanBuild.setBackgroundColor(Color.parseColor(actTagInfo.backgroundColor));
                    }
                    if (!TextUtils.isEmpty(actTagInfo.textColor)) {
                        backgroundSpanBuild.setTextColor(Color.parseColor(actTagInfo.textColor));
                    }
                } catch (Exception e) {
                    // 忽略颜色解析失败
                }
                backgroundSpanBuild.setTextSize(9.5f);
                backgroundSpanBuild.setCornerRadius(7.75f);
                backgroundSpanBuild.setBackgroundHeight(15.5f);
                backgroundSpanBuild.setHorizontalPadding(6.5f);
                backgroundSpanBuild.setBackgroundRightMargin(3);

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the tag outside
                // the styled range.
                spannableString.setSpan(backgroundSpanBuild.build(), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannableString);
            } else {
                // 不显示标签
                titleView.setText(titleStr);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新用户信息（头像、名称）
     */
    @Override
    public void updateUserInfo() {
        // Without author info, the name and avatar are both cleared. An author with an empty
        // avatar URL keeps the name but gets no image.
        if (mMixItemData != null && mMixItemData.authorInfo != null) {
            userNameView.setText(mMixItemData.authorInfo.displayName);
            if (!TextUtils.isEmpty(mMixItemData.authorInfo.httpsAvatar)) {
                // The radius is 8 dp converted to pixels and applied to all four corners.
                ProtocolManager.getInstance().getImageLoader().displayRadiusImage(avatarView, mMixItemData.authorInfo.httpsAvatar,
                        DensityUtils2.dpToPxGlobal(8), ImageLoaderProtocol.CornerType.ALL);
            } else {
                avatarView.setImageDrawable(null);
            }
        } else {
            userNameView.setText("");
            avatarView.setImageDrawable(null);
        }
    }
}
