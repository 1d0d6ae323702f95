/*
 * Binds one product entry from a two-column grid into a card: cover image, title, first-level tag
 * line, up to two second-level tags, price and order count. bindData takes the spu out of the
 * exposure item into mRawData, then runs the four update methods, which all read that field. The
 * cover's height is snapped to a fixed ratio before the image loader starts. A placeholder stays
 * on the cover until CoverLoadCallback reports success, and the exposure statistics event is sent
 * once per item.
 */
package com.baidu.cpmilletcircle.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonCoverLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.FlowLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.entity.ExposureSpuItem;
import com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity;

import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * Views are looked up once in the constructor, and every bind rewrites their text and visibility,
 * because the holder is reused for other items.
 */
public class MelviRelTabListBaseViewHolder extends RecyclerView.ViewHolder {
    public CpCommonCoverLoadingView loadingView;
    public WKTextView titleView;
    public WKImageView mIvCover;
    public WKTextView recInfoTitleView;
    public FlowLayout tagLayout;
    public WKTextView tagFirstView;
    public WKTextView tagSecondView;
    public WKTextView currencyView;
    public WKTextView priceView;
    public WKTextView discountView;
    public WKTextView additionalPurchaseView;
    public WKTextView sellOutView;

    /**
     * Item last bound; its isLoaded flag stops the exposure event from being sent twice.
     */
    public ExposureSpuItem mItemData;
    /**
     * Spu read by every update method; it is only replaced when the new item has a non-null spu.
     */
    public MelviRelSpuListEntity.SpuEntity mRawData;
    /**
     * False from the start of each cover load until the loader reports success.
     */
    public boolean mCoverIsValid = false;
    /**
     * Screen that created the holder; only "userCenter" lets the sold-out badge show.
     */
    public String mFrom;


    public MelviRelTabListBaseViewHolder(@NonNull View itemView) {
        super(itemView);

        loadingView = itemView.findViewById(R.id.v_common_loading);

        titleView = itemView.findViewById(R.id.tv_title);
        mIvCover = itemView.findViewById(R.id.iv_image_cover);
        recInfoTitleView = itemView.findViewById(R.id.tv_rec_info_title);
        tagLayout = itemView.findViewById(R.id.fl_tag);
        tagFirstView = itemView.findViewById(R.id.tv_tag_first);
        tagSecondView = itemView.findViewById(R.id.tv_tag_second);
        currencyView = itemView.findViewById(R.id.tv_currency);
        priceView = itemView.findViewById(R.id.tv_price);
        discountView = itemView.findViewById(R.id.tv_discount);
        additionalPurchaseView = itemView.findViewById(R.id.tv_additional_purchase_count);
        sellOutView = itemView.findViewById(R.id.tv_sell_out);

        // Start with the error cover background so an unloaded card never shows an empty area.
        mIvCover.setBackgroundResource(R.drawable.bg_spu_list_item_error_cover);
        loadingView.setNewLoadingErrorImage(true);
    }

    /**
     * Does nothing when itemData is null, so the views keep their previous contents.
     */
    public void bindData(ExposureSpuItem itemData) {
        if (itemData == null) {
            return;
        }
        mItemData = itemData;
        if (mItemData.getSpu() != null) {
            mRawData = mItemData.getSpu();
        }
        updateImageCover();
        updateTitle();
        updateTags();
        updatePrice();

        // isLoaded is set before sending, so rebinding the same item after scrolling does not
        // report the exposure again.
        if (mItemData != null &&!mItemData.isLoaded && mRawData != null) {
            mItemData.isLoaded = true;
            BdStatisticsService.getInstance().sendEvent("10464", "act_id", "10464", "tabName", itemData.getTag(), "type", mRawData.type,
                    "goodsID", mRawData.spuID,
                    "title", mRawData.spuName,
                    "category", mRawData.getCategoryName());
        }
    }

    /**
     * Nothing changes when mRawData is null. Prices are ints in cents, and only the fraction
     * digits are drawn at 14dp.
     */
    public void updatePrice() {
        if (mRawData != null) {
            currencyView.setText("¥");
            currencyView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            discountView.setText("劵后价");

            // A missing or non-positive base price shows "0" and hides the discount label,
            // whatever the discount price is.
            if (mRawData.defaultSkuPrice != null && mRawData.defaultSkuPrice.intValue() > 0) {
                // No discount price: show the base price, for example 1999 gives "19.99" with "99"
                // smaller.
                if (mRawData.defaultSkuDiscountPrice == null) {
                    String price = formatPrice(mRawData.defaultSkuPrice);
                    CharSequence priceTxt = price;
                    int index = price.indexOf(".");
                    if (index > 0) {
                        SpannableString highLight = setTextSize(price, index + 1, price.length(), 14);
                        priceView.setText(highLight != null ? highLight : priceTxt);
                    } else {
                        priceView.setText(priceTxt);
                    }
                    discountView.setVisibility(View.GONE);
                } else if (mRawData.defaultSkuDiscountPrice.intValue() < mRawData.defaultSkuPrice.intValue()) {
                    String price = formatPrice(mRawData.defaultSkuDiscountPrice);
                    CharSequence priceTxt = price;
                    int index = price.indexOf(".");
                    if (index > 0) {
                        SpannableString highLight = setTextSize(price, index + 1, price.length(), 14);
                        priceView.setText(highLight != null ? highLight : priceTxt);
                    } else {
                        priceView.setText(priceTxt);
                    }
                    discountView.setVisibility(View.VISIBLE);
                } else {
                    String price = formatPrice(mRawData.defaultSkuPrice);
                    CharSequence priceTxt = price;
                    int index = price.indexOf(".");
                    if (index > 0) {
                        SpannableString highLight = setTextSize(price, index + 1, price.length(), 14);
                        priceView.setText(highLight != null ? highLight : priceTxt);
                    } else {
                        priceView.setText(priceTxt);
                    }
                    discountView.setVisibility(View.GONE);
                }
            } else {
                priceView.setText("0");
                discountView.setVisibility(View.GONE);
            }

            // The count is a string, so an empty value or "0" hides the line; any other value is
            // shown with a fixed suffix.
            if (TextUtils.isEmpty(mRawData.orderCount) || "0".equals(mRawData.orderCount)) {
                additionalPurchaseView.setVisibility(View.GONE);
            } else {
                additionalPurchaseView.setVisibility(View.VISIBLE);
                additionalPurchaseView.setText(mRawData.orderCount + "人已定制");
            }
        }
    }

    // Converts a price in cents to a display string, dropping trailing zeros of the fraction.
    public final String formatPrice(int price) {
        // Zero and negative amounts both give "0".
        if (price <= 0) {
            return "0";
        }
        int integerNumber = price / 100;
        int decimalNumber = price % 100;

        // Examples: 2000 gives "20", 1905 gives "19.05", 1950 gives "19.5", 1999 gives "19.99".
        if (decimalNumber == 0) {
            return String.valueOf(integerNumber);
        } else if (decimalNumber < 10) {
            return String.format("%d.0%d", integerNumber, decimalNumber);
        } else if (decimalNumber % 10 == 0) {
            return String.format("%d.%d", integerNumber, decimalNumber / 10);
        } else {
            return String.format("%d.%d", integerNumber, decimalNumber);
        }
    }

    /**
     * Returns null on an empty text, a non-positive size or a range outside the text, and callers
     * then fall back to the plain string. The size is in dp because the span's second argument is
     * true.
     */
    public SpannableString setTextSize(String text, int start, int end, int fontSize) {
        if (TextUtils.isEmpty(text) || fontSize <= 0 || start >= end || start < 0 || end > text.length()) {
            return null;
        } else {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(fontSize, true), start, end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * The second tag is looked at only when the first tag has a non-empty name.
     */
    public void updateTags() {
        if (mRawData != null) {
            if (mRawData.tagList != null && mRawData.tagList.tagSecondLevel != null
                                         && mRawData.tagList.tagSecondLevel.size() > 0) {
                if (mRawData.tagList.tagSecondLevel.get(0) != null
                                       && !TextUtils.isEmpty(mRawData.tagList.tagSecondLevel.get(0).name)) {
                    tagFirstView.setVisibility(View.VISIBLE);
                    tagFirstView.setText(mRawData.tagList.tagSecondLevel.get(0).name);

                    if (mRawData.tagList.tagSecondLevel.size() > 1
                                           && mRawData.tagList.tagSecondLevel.get(1) != null
                                           && !TextUtils.isEmpty(mRawData.tagList.tagSecondLevel.get(1).name)) {
                        tagSecondView.setVisibility(View.VISIBLE);
                        tagSecondView.setText(mRawData.tagList.tagSecondLevel.get(1).name);

                    } else {
                        tagSecondView.setVisibility(View.GONE);
                    }
                } else {
                    tagFirstView.setVisibility(View.GONE);
                }
            } else {
                tagFirstView.setVisibility(View.GONE);
                tagSecondView.setVisibility(View.GONE);
            }
        } else {
            tagFirstView.setVisibility(View.GONE);
            tagSecondView.setVisibility(View.GONE);
        }
        // The flow layout is hidden when neither tag is visible, so an empty tag row takes no
        // space.
        if (tagFirstView.getVisibility() == View.GONE && tagSecondView.getVisibility() == View.GONE) {
            if(tagLayout != null){
                tagLayout.setVisibility(View.GONE);
            }
        } else {
            if(tagLayout != null){
                tagLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateTitle() {
        if (mRawData != null) {
            String title = mRawData.spuName;
            titleView.setText(title);
            // The tag line shows the first first-level tag only when the title is not empty and
            // that tag has a name.
            if (TextUtils.isEmpty(title)
                                   || mRawData.tagList == null
                                   || mRawData.tagList.tagFirstLevel == null
                                   || mRawData.tagList.tagFirstLevel.size() <= 0
                                   || mRawData.tagList.tagFirstLevel.get(0) == null
                                   || TextUtils.isEmpty(mRawData.tagList.tagFirstLevel.get(0).name)) {
                recInfoTitleView.setVisibility(View.GONE);
            } else {
                recInfoTitleView.setVisibility(View.VISIBLE);
                recInfoTitleView.setText(mRawData.tagList.tagFirstLevel.get(0).name);
            }
        }
    }


    public void updateImageCover() {
        // Reset before any load starts, so a holder reused during a load reports false until its
        // new image arrives.
        mCoverIsValid = false;
        showCommonLoading(true);
        // With no cover URL the view is cropped to a square and cleared, and the placeholder stays
        // visible.
        if (mRawData != null && mRawData.coverInfo != null && !TextUtils.isEmpty(mRawData.coverInfo.url)) {
            adjustCoverLayout(mIvCover, mRawData.coverInfo);
            ProtocolManager.getInstance().getImageLoader().displayImage(mIvCover,
                    this.mRawData.coverInfo.url,
                    7,
                    ImageLoaderProtocol.CornerType.ALL,
                    new CoverLoadCallback(this));
        } else {
            resetCoverLayout(mIvCover);
            mIvCover.setImageDrawable(null);
        }
        // The sold-out badge shows only for the "userCenter" source and canBuyStatus 4; in every
        // other case it is hidden, which also clears it on reuse.
        if ("userCenter".equals(mFrom)) {
            if (mRawData != null) {
                if (mRawData.canBuyStatus == 4) {
                    sellOutView.setVisibility(View.VISIBLE);
                } else {
                    sellOutView.setVisibility(View.GONE);
                }
            } else {
                sellOutView.setVisibility(View.GONE);
            }
        } else {
            sellOutView.setVisibility(View.GONE);
        }
    }

    // Snaps the cover's height / width ratio to the closest of 1, 4/3 and 3/4.
    public void adjustCoverLayout(@NonNull ImageView coverView,
            @NonNull MelviRelSpuListEntity.CoverInfoEntity coverInfo) {
        // The null check stays even though the parameter is annotated @NonNull, because the
        // annotation is not enforced when the code runs.
        if (coverView == null) {
            return;
        }
        float ratio = getCoverAspectRatio(coverInfo);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A ratio that is non-positive or unreadable counts as square.
        if (ratio <= 0) {
            ratio = 1;
        }

        // Example: 600 wide and 800 high gives 1.333, so diff43 is 0 and the height becomes width
        // × 4/3. On an exact tie, 4/3 wins over 3/4, and 3/4 wins over 1.
        float diff43 = Math.abs(ratio - (1.0f * 4 / 3));
        float diff34 = Math.abs(ratio - (1.0f * 3 / 4));
        float diff11 = Math.abs(ratio - 1);
        float min = Math.min(Math.min(diff11, diff43), diff34);

        float finalRatio = 1;
        if (min == diff43) {
            finalRatio = 1.3333334f;
        } else if (min == diff34) {
            finalRatio = 0.75f;
        }
        // Before the first layout pass getWidth() returns 0, so the computed grid column width is
        // used instead.
        int viewWidth = coverView.getWidth();
        if (viewWidth <= 0) {
            viewWidth = calculateItemWidth();
        }
        if (coverView.getLayoutParams() != null) {
            // Only the height is changed, in the existing layout params; the width stays as the
            // layout sets it.
            coverView.getLayoutParams().height = (int) (viewWidth * finalRatio);
        }
    }

    /**
     * Makes the cover square, with the same width fallback as adjustCoverLayout.
     */
    public void resetCoverLayout(@NonNull ImageView coverView) {
        if (coverView == null) {
            return;
        }
        int viewWidth = coverView.getWidth();
        if (viewWidth <= 0) {
            viewWidth = calculateItemWidth();
        }
        if (coverView.getLayoutParams() != null) {
            coverView.getLayoutParams().height = viewWidth;
        }
    }

    /**
     * Returns height divided by width from the string fields. It returns 1 when parsing fails
     * (this includes null strings) and when the width is 0.
     */
    public final float getCoverAspectRatio(@NonNull MelviRelSpuListEntity.CoverInfoEntity coverInfo) {
        if (coverInfo == null) {
            return 1;
        }
        try {
            int w = Integer.parseInt(coverInfo.width);
            int h = Integer.parseInt(coverInfo.height);
            if (w == 0) {
                return 1;
            }
            return h * 1.0f / w;
        } catch (Exception e) {
            return 1;
        }
    }

    // Width of one item in the two-column grid.
    private int calculateItemWidth() {
        // Screen width minus three 4dp gaps, split in two. For example, a 1080px screen at density
        // 3 gives (1080 − 36) / 2 = 522. It returns 0 when there is no context.
        if (itemView != null && itemView.getContext() != null) {
            return (DeviceUtils2.getScreenWidth(itemView.getContext()) - DeviceUtils2.dpToPxGlobal(4.0f) * 3) / 2;
        }
        return 0;
    }

    /**
     * When visible, the loader shows its error image and never its spinner. The cover background
     * is reset to the error drawable whether the placeholder is shown or hidden.
     */
    public void showCommonLoading(boolean visible) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        loadingView.showErrorView(visible);
        mIvCover.setBackgroundResource(R.drawable.bg_spu_list_item_error_cover);
        loadingView.showLoadingView(false);
    }

    /**
     * Hides the placeholder for a holder leaving the list; the next bind shows it again.
     */
    public void onRecycled() {
        mCoverIsValid = false;
        showCommonLoading(false);
    }

    /**
     * Static, so it keeps only the holder it was given and no hidden outer reference.
     */
    public static class CoverLoadCallback extends ResultCallback {

        final MelviRelTabListBaseViewHolder viewHolder;

        public CoverLoadCallback(MelviRelTabListBaseViewHolder holder) {
            viewHolder = holder;
        }

        @Override
        public void onSuccess(int code, Object data) {
            // Marks the cover valid, removes the placeholder and switches to the normal cover
            // background, in that order, because showCommonLoading would otherwise put the error
            // background back.
            viewHolder.mCoverIsValid = true;
            viewHolder.showCommonLoading(false);
            viewHolder.mIvCover.setBackgroundResource(R.drawable.bg_spu_list_item_cover);
        }

        /**
         * Does nothing, so after a failed load the error placeholder set at load start stays on
         * the cover.
         */
        @Override
        public void onError(int code, Object data) {
        }
    }
}
