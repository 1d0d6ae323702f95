/*
 * Binds one template card in a list row: cover image, title and tap handling. bindData stores the
 * card and template, shows the loading overlay, sizes the cover from card type, position and ratio
 * string, then starts a rounded image load. Its CoverLoadCallback later hides the overlay or shows
 * the error view through the static helpers. A tap, wired in the constructor, opens the template's
 * router in the hosting Activity and reports the click. Exposure is reported once per template
 * entity, tracked by its hasExpose flag.
 */
package com.baidu.cpinspiration.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ServiceRegistry;
import app.stats4.StatsReporter;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonCoverLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cpinspiration.R;
import com.baidu.cpinspiration.entity.InspirationCardEntity;
import com.baidu.cpinspiration.entity.InspirationTemplateEntity;

import stats2.ProtocolManager;

public class InspirationBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used when the card's ratio string is null or empty, and parses to 0.75.
     */
    public static final String DEFAULT_COVER_RATIO = "3:4";

    // 正常横封面
    public static final int NORMAL_HORIZONTAL_PIC_HEIGHT = 94;
    // 正常竖封面
    public static final float NORMAL_VERTICAL_PIC_WIDTH = 107.7f;

    // 混排模板-大图宽
    public static final float MIX_BIG_PIC_WIDTH = 179.62f;
    // 混排模板-小图间距
    public static final float MIX_SMALL_PIC_MARGIN = 5.9f;

    public WKImageFilterView mIvCover;
    public CpCommonCoverLoadingView mViewCommonLoading;
    public WKTextView mTvTitle;

    /**
     * Both fields are written by bindData and read by the click handler; a tap before any bind
     * finds templateEntity null and does nothing.
     */
    public InspirationCardEntity cardEntity;
    public InspirationTemplateEntity templateEntity;

    public InspirationBaseViewHolder(@NonNull View itemView) {
        super(itemView);
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mViewCommonLoading = itemView.findViewById(R.id.v_common_loading);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        // 点击事件
        itemView.setOnClickListener(v -> openTemplate(itemView, v));

    }

    // 供封面加载回调调用
    public static void setCommonLoading(InspirationBaseViewHolder holder, boolean enable) {
        holder.showCommonLoading(enable);
    }

    /**
     * Lets callers outside this holder run the same click path that the item view uses.
     */
    public static void handleClick(InspirationBaseViewHolder holder, View anchorView, View view) {
        holder.openTemplate(anchorView, view);
    }

    public static void showLoadError(InspirationBaseViewHolder holder) {
        holder.showErrorState();
    }

    /**
     * Splits a "w:h" string and returns w/h: for example, "3:4" gives 0.75 and "16:9" about 1.778.
     * Fewer than two parts, a non-positive side or an unparsable number all give 1.0, and parts
     * after the second are ignored.
     */
    private float parseCoverRatio(@NonNull String coverRatio) {
        try {
            String[] ratioValues = coverRatio.split(":");
            if (ratioValues.length >= 2) {
                float width = Float.parseFloat(ratioValues[0]);
                float height = Float.parseFloat(ratioValues[1]);
                if (width > 0 && height > 0) {
                    return width / height;
                }
            }
        } catch (Exception e) {
            return 1.0f;
        }

        return 1.0f;
    }

    public void bindData(int position, InspirationCardEntity cardEntity, InspirationTemplateEntity entity) {
        // A null argument returns early, leaving the holder showing whatever it was last bound to.
        if (entity == null || cardEntity == null) {
            return;
        }
        this.cardEntity = cardEntity;
        // The overlay is shown before the load starts, so the callback's later result replaces it.
        showCommonLoading(true);
        templateEntity = entity;
        applyCoverSize(mIvCover, position, cardEntity.cardType, cardEntity.cardRatio);
        mTvTitle.setText(entity.name);
        ProtocolManager.getInstance().getImageLoader().loadRoundImage(
                mIvCover,
                entity.cover,
                8,
                ImageLoaderProtocol.CornerType.ALL,
                new CoverLoadCallback(this)
        );

        // The flag lives on the entity, so rebinding a recycled holder to the same entity object
        // does not report it again.
        if (!templateEntity.hasExpose) {
            StatsReporter.reportExtra(templateEntity.id);
            templateEntity.hasExpose = true;
        }
    }

    private void openTemplate(View itemView, View v) {
        // Requires a bound template and an Activity context for the router cast; otherwise the tap
        // is ignored and nothing is reported.
        if (templateEntity != null && itemView.getContext() instanceof Activity) {
            ServiceRegistry.getInstance().getShelfManager().openRouter(
                    (Activity) itemView.getContext(),
                    templateEntity.router
            );

            // The card click is reported only when a card is bound, while the template click is
            // reported whenever the router is opened.
            if (cardEntity != null) {
                StatsReporter.reportCardClick(cardEntity.cardPosition, cardEntity);
            }

            StatsReporter.reportExtraClick(templateEntity.id);
        }
    }

    private void showErrorState() {

        if (mViewCommonLoading != null) {
            mViewCommonLoading.setVisibility(View.VISIBLE);
            mViewCommonLoading.showLoadingView(false);
            mViewCommonLoading.showErrorView(true);

        }
    }

    /**
     * Clears any earlier error view, so a rebind after a failed load starts from the loading
     * state; false hides the whole overlay.
     */
    private void showCommonLoading(boolean enable) {
        if (mViewCommonLoading != null) {
            mViewCommonLoading.setVisibility((enable) ? View.VISIBLE : View.GONE);
            mViewCommonLoading.showErrorView(false);
            mViewCommonLoading.showLoadingView(enable);
        }
    }
    /**
     * Sizes the cover in pixels from dp constants. For example, a 3:4 cover on a normal card gets
     * a width of 107.7dp and a height of 107.7/0.75, about 143.6dp.
     */
    public final void applyCoverSize(@NonNull ImageView ivCover, int position, int cardType, @Nullable String coverRatio) {
        try {
            float ratio;
            if (coverRatio == null || TextUtils.isEmpty(coverRatio)) {
                ratio = parseCoverRatio(DEFAULT_COVER_RATIO);
            } else {
                ratio = parseCoverRatio(coverRatio);
            }

            // 宽高比 9:16 ~ 16:9
            ratio = Math.max(0.5625f, Math.min(1.77777778f, ratio));

            // The cast expects the cover's parent to be a ConstraintLayout; any other parent
            // throws, and the catch below leaves the size unchanged.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivCover.getLayoutParams();

            // 2 为混排模板
            if (cardType == 2) {
                if (position == 0) {
                    // 大图
                    params.width = DeviceUtils2.dpToPxGlobal(MIX_BIG_PIC_WIDTH);
                } else {
                    // 小图
                    params.width = DeviceUtils2.dpToPxGlobal((MIX_BIG_PIC_WIDTH / 2)) - DeviceUtils2.dpToPxGlobal(ratio * MIX_SMALL_PIC_MARGIN);  // 小图间距5.9dp，按比例扩大
                    // Even positions get the 5.9dp gap on top and odd positions at the bottom; the
                    // other margin is reset because holders are reused.
                    if (position % 2 == 0) {
                        params.topMargin = DeviceUtils2.dpToPxGlobal(MIX_SMALL_PIC_MARGIN);
                        params.bottomMargin = 0;
                    } else {
                        params.topMargin = 0;
                        params.bottomMargin = DeviceUtils2.dpToPxGlobal(MIX_SMALL_PIC_MARGIN);
                    }
                }
                // Height follows from width and ratio, set on the same params object that
                // getLayoutParams returns.
                ivCover.getLayoutParams().height = (int) (params.width / ratio);
            } else {
                // Margins are cleared because a reused holder may still carry the mixed template's
                // margins.
                params.topMargin = 0;
                params.bottomMargin = 0;

                // Landscape covers get a fixed 94dp height, so 16:9 gives a width of about 167dp;
                // square and portrait covers get a fixed 107.7dp width instead.
                if (ratio > 1) {
                    params.height = DeviceUtils2.dpToPxGlobal(NORMAL_HORIZONTAL_PIC_HEIGHT);
                    ivCover.getLayoutParams().width = (int) (params.height * ratio);
                } else {
                    params.width = DeviceUtils2.dpToPxGlobal(NORMAL_VERTICAL_PIC_WIDTH);
                    ivCover.getLayoutParams().height = (int) (params.width / ratio);
                }
            }
        } catch (Exception e) {
            // DO NOTHING
        }
    }
}
