/*
 * Binds a list entity to a card with a cover, title, user info and hot-count label, and drives a
 * loading/error overlay over the cover. bindData takes the entity from the wrapper's tag, sizes
 * the cover from its ratio string, starts an asynchronous load whose ImageLoadCallback later hides
 * the overlay or shows the error, and sends an exposure event. Cover and title share one
 * ItemClickListener, which reads mInnerItemData, so clicks act only once an entity is held.
 */
package com.baidu.cp.tab.creative.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.visibility2.ChainedVisibilityListener;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonCoverLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.entity.ValdeNorListItemEntity;
import com.baidu.cp.tab.creative.widget.ValdeNorUserInfoView;

import stats2.ProtocolManager;

public abstract class ValdeNorBaseViewHolder extends RecyclerView.ViewHolder {

    public static final String DEFAULT_COVER_RATIO = "3:4";

    public ImageView mIvCover;

    public TextView mTvTitle;

    public ValdeNorUserInfoView mUserInfoView;

    public ChainedVisibilityListener mItemData;

    public ValdeNorListItemEntity mInnerItemData;

    public CpCommonCoverLoadingView loadingView;

    public TextView hotNumView;

    /**
     * Field initializers run after super() and before the constructor body, so this listener
     * exists when the views are wired below.
     */
    public View.OnClickListener mOnItemClickListener = new ItemClickListener(this);

    public ValdeNorBaseViewHolder(@NonNull View itemView) {
        super(itemView);
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mUserInfoView = itemView.findViewById(R.id.v_user_info);
        loadingView = itemView.findViewById(R.id.v_common_loading);
        hotNumView = itemView.findViewById(R.id.tv_tpl_hot_num);

        //绑定点击事件
        mTvTitle.setOnClickListener(mOnItemClickListener);
        mIvCover.setOnClickListener(mOnItemClickListener);
    }

    /**
     * These are static entry points for ImageLoadCallback, because showCommonLoading is private.
     */
    public static void applyCommonLoading(ValdeNorBaseViewHolder holder, boolean show) {
        holder.showCommonLoading(show);
    }

    public static void applyError(ValdeNorBaseViewHolder holder) {
        holder.showError();
    }

    /**
     * If the tag is not a ValdeNorListItemEntity, mInnerItemData is not overwritten and
     * keeps its earlier value.
     */
    public void bindData(@NonNull ChainedVisibilityListener itemData) {
        mItemData = itemData;
        Object tag = itemData.getTag();
        if (tag != null && tag instanceof ValdeNorListItemEntity) {
            mInnerItemData = (ValdeNorListItemEntity) tag;
        }
        if (mInnerItemData != null) {
            mUserInfoView.bindData(mItemData);
            //应用封面比
            applyCoverRatio(mIvCover, mInnerItemData.coverRatio);
            if (!TextUtils.isEmpty(mInnerItemData.cover)) {
                //显示加载中
                showCommonLoading(true);
                ProtocolManager.getInstance().getImageLoader().displayRoundImage(mIvCover, mInnerItemData.cover, 8, ImageLoaderProtocol.CornerType.ALL, new ImageLoadCallback(this));
            } else {
                // Clearing the drawable stops a reused holder from showing the previous item's
                // cover.
                mIvCover.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(mInnerItemData.name)) {
                mTvTitle.setText(mInnerItemData.name);
            }
            if (!TextUtils.isEmpty(mInnerItemData.tplHotNum)) {
                hotNumView.setVisibility(View.VISIBLE);
                hotNumView.setText(mInnerItemData.tplHotNum);
            } else {
                hotNumView.setVisibility(View.GONE);
            }

            //上报曝光事件
            BdStatisticsService.getInstance().sendEvent("10391", "act_id", "10391", "sampleid", mInnerItemData.id, "title", mInnerItemData.name);
        }
    }

    /**
     * Ratios from 9:16 to 16:9 stretch with FIT_XY, and others use CENTER_CROP and are clamped
     * before sizing. For example, "3:4" gives 0.75 and FIT_XY, so a 300px wide view gets height
     * 400. "1:2" gives 0.5 and CENTER_CROP, is clamped to 0.5625, and gives 300 / 0.5625 = 533.
     * Any exception is swallowed.
     */
    public final void applyCoverRatio(@NonNull ImageView coverShow, @Nullable String coverRatio) {
        try {
            //为空时默认3:4
            String finalCoverRatio = coverRatio == null || TextUtils.isEmpty(coverRatio) ? DEFAULT_COVER_RATIO : coverRatio;
            float ratio = parseRatio(finalCoverRatio);
            if (ratio > 16.0f / 9.0f || ratio < 9.0f / 16.0f) {
                coverShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                coverShow.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            //最大限制 16:9 最小限制是0.5625
            ratio = Math.max(0.5625f, Math.min(16.0f / 9.0f, ratio));
            int width = coverShow.getWidth();
            // Before layout the width is still 0, so the computed default width is used.
            if (width <= 0) {
                width = getDefaultItemWidth();
            }
            float height = ((float) width) / ratio;
            coverShow.getLayoutParams().height = (int) height;
        } catch (Exception e) {
            //忽略
        }
    }

    /**
     * 解析 coverRatio 字符串为浮点数值
     *
     * @param coverRatio 封面比例，如 "16:9"
     * @return 解析后的浮点数值，默认值 1.0f
     */
    public final float parseRatio(@NonNull String coverRatio) {
        // "16:9" gives about 1.78, and "3:4:5" uses only the first two parts for 0.75. "4", "0:5"
        // or "a:b" all fall through to 1.0.
        try {
            String[] parts = coverRatio.split(":");
            if (parts.length >= 2) {
                float widthPart = Float.parseFloat(parts[0]);
                float heightPart = Float.parseFloat(parts[1]);
                if (widthPart > 0 && heightPart > 0) {
                    return widthPart / heightPart;
                }
            }
        } catch (Exception e) {
            // 解析失败返回默认值
        }
        return 1.0f; // 默认比例
    }

    /**
     * When true, the overlay shows with the spinner; when false, the overlay is hidden. The error
     * view is hidden either way.
     */
    private void showCommonLoading(boolean createIng) {
        if (loadingView != null) {
            //显示加载中
            loadingView.setVisibility(createIng ? View.VISIBLE : View.GONE);
            loadingView.showErrorView(false);
            loadingView.showLoadingView(createIng);
        }
    }

    /**
     * The overlay stays visible but swaps the spinner for the error view until showCommonLoading
     * runs again.
     */
    public final void showError() {
        if (loadingView != null) {
            //显示加载失败
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoadingView(false);
            loadingView.showErrorView(true);
        }
    }

    /**
     * Hiding the overlay keeps a pending spinner or error from carrying over to the next item
     * bound here.
     */
    public void onRecycled() {
        showCommonLoading(false);
    }

    /**
     * The result is half of the screen width after subtracting three 6dp gaps, using integer
     * division. For example, a 1080px screen where 6dp is 18px gives (1080 - 54) / 2 = 513.
     */
    public int getDefaultItemWidth() {
        return (DeviceUtils2.getScreenWidth(itemView.getContext()) - DeviceUtils2.dpToPxGlobal(6f) * 3) / 2;
    }

}
