/*
 * Binds one cell of the gallery grid: it loads the thumbnail, shows or hides a duration badge,
 * switches between the selected and unselected badges, applies theme colors and sets the column
 * separator lines. The constructor looks up all child views once through initView, and every later
 * method relies on those references. bindData picks the image loader from the item's runtime type
 * and the picOrigin code, then sets badge visibility from selectedOrder. The adapter can call
 * setUiModeConfig, showGrayMask and updateMarginLines on their own, alongside bindData.
 */
package com.baidu.chengpian.newscanmodule.gallery.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import app.image.ImageLoader2;

import app.media.select.MimeTypes;

/**
 * 照片列表项 ViewHolder
 */
public class PhotoItemHolder extends RecyclerView.ViewHolder {
    
    public ImageFilterView pictureView;
    public RelativeLayout selectedContainer;
    public TextView selectOrderText;
    public RelativeLayout unselectContainer;
    public RelativeLayout durationContainer;
    public WKTextView durationText;
    public View grayMask;
    public View lineLeft;
    public View lineRight;
    
    public PhotoItemHolder(@NonNull View itemView) {
        super(itemView);
        // This runs once per holder, and because RecyclerView reuses holders, the view references
        // stay valid across every later bind.
        initView(itemView);
    }
    
    private void initView(View itemView) {
        pictureView = itemView.findViewById(R.id.iv_picture);
        selectedContainer = itemView.findViewById(R.id.rl_selected_container);
        selectOrderText = itemView.findViewById(R.id.tv_select_order);
        unselectContainer = itemView.findViewById(R.id.rl_unselect_container);
        durationContainer = itemView.findViewById(R.id.rl_duration_container);
        durationText = itemView.findViewById(R.id.wtv_duration);
        grayMask = itemView.findViewById(R.id.v_gray_mask);
        lineLeft = itemView.findViewById(R.id.v_line_left);
        lineRight = itemView.findViewById(R.id.v_line_right);
    }
    
    /**
     * 绑定数据
     * @param galleryItemData 选图项数据
     * @param selectedOrder 选中顺序，-1 表示未选中
     * @param picOrigin 图片来源类型
     */
    public void bindData(@NonNull IGalleryItemData galleryItemData, int selectedOrder, int picOrigin) {
        // 加载图片
        if (galleryItemData instanceof CpLocalMedia) {
            CpLocalMedia localMedia = (CpLocalMedia) galleryItemData;
            Object imageSource = localMedia.getPath();
            // A content URI string is parsed into a Uri before loading; a plain file path is
            // passed to the loader unchanged as a String.
            if (MimeTypes.isContentUri(localMedia.getPath())) {
                imageSource = Uri.parse(localMedia.getPath());
            }
            ImageLoader2
                .getInstance()
                .loadAny(itemView.getContext(), imageSource,pictureView);
            //处理多久时长
            if(localMedia.getDateAdded()>0 && MimeTypes.isVideo(localMedia.getCompressPath())){//为video 且有时长
                // Both branches set visibility explicitly because a recycled holder still carries
                // the previous item's badge state.
                durationContainer.setVisibility(View.VISIBLE);
                String durationFormat = TimeUtils.formatDuration((int) localMedia.getDateAdded() / 1000);
                durationText.setText(durationFormat);
            }else{
                durationContainer.setVisibility(View.GONE);
            }
        } else if (galleryItemData instanceof RenriVexElement) {
            // A picOrigin of 11 or 12 uses loadUrlWithCache, 16 uses loadUrl, and any other value
            // uses loadAny; all three load the same resized URL.
            if(isPartialMediaType(picOrigin)){
                ImageLoader2
                        .getInstance()
                        .loadUrlWithCache(itemView.getContext(),((RenriVexElement) galleryItemData).getImageUrlResize(),pictureView);
            }else if(isSpecialMediaType(picOrigin) && itemView!=null) {
                ImageLoader2
                        .getInstance()
                        .loadUrl(itemView.getContext(), ((RenriVexElement) galleryItemData).getImageUrlResize(),pictureView);
            }else {
                ImageLoader2
                        .getInstance()
                        .loadAny(itemView.getContext(), ((RenriVexElement) galleryItemData).getImageUrlResize(),pictureView);
            }
        }

        
        // 更新选中状态
        if (selectedOrder != -1) {
            // selectedOrder is zero-based and the badge shows it plus one, so 0 shows "1" and 2
            // shows "3"; only -1 is treated as unselected.
            unselectContainer.setVisibility(View.GONE);
            selectedContainer.setVisibility(View.VISIBLE);
            selectOrderText.setText(String.valueOf(selectedOrder + 1));
        } else {
            // Toggling both containers leaves exactly one badge visible after every bind.
            selectedContainer.setVisibility(View.GONE);
            unselectContainer.setVisibility(View.VISIBLE);
        }


    }
    
    /**
     * 检查是否为特殊媒体类型
     * @param mediaType 媒体类型
     * @return 是否为特殊媒体类型
     */
    public final boolean isSpecialMediaType(int mediaType) {
        return mediaType == 16;
    }
    
    /**
     * 检查是否为部分匹配媒体类型
     * @param mediaType 媒体类型
     * @return 是否为部分匹配媒体类型
     */
    public final boolean isPartialMediaType(int mediaType) {
        return mediaType == 11
                || mediaType == 12;
    }

    /**
     * 设置点击事件
     * @param listener 点击监听器
     */
    public void setOnClickListener(@NonNull View.OnClickListener listener) {
        // The picture, both badges and the gray mask all report to the same listener, so the
        // handler has to tell them apart from the View it receives.
        pictureView.setOnClickListener(listener);
        selectedContainer.setOnClickListener(listener);
        unselectContainer.setOnClickListener(listener);
        grayMask.setOnClickListener(listener);
    }
    
    /**
     * 设置 UI 模式配置
     */
    public void setUiModeConfig(UiModeConfig config) {
        // A null config leaves the current colors as they were; otherwise the mask color and the
        // item background are read from the current mode.
        if (config != null) {
            grayMask.setBackgroundColor(config.getGrayMaskColor());
            pictureView.setBackgroundColor(config.getItemBackgroundColor());
        }
    }
    
    /**
     * 是否显示灰色蒙层
     */
    public void showGrayMask(boolean show) {
        // A hidden mask uses GONE, so it takes no layout space and receives no clicks.
        grayMask.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    
    /**
     * 更新分割线显示，每行 4 列
     */
    public void updateMarginLines(int position) {
        // The column is position modulo 4, assuming a four-column grid: position 7 gives column 3
        // (left line shown, right hidden), and position 8 gives column 0 (left hidden, right
        // shown).
        int column = position % 4;
        lineLeft.setVisibility(column == 0 ? View.GONE : View.VISIBLE);
        lineRight.setVisibility(column == 3 ? View.GONE : View.VISIBLE);
    }
}
