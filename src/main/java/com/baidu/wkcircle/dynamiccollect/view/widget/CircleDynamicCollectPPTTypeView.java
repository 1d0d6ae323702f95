/*
 * Shows a collected document as a card: the constructor inflates a fixed layout into this frame
 * and caches its cover images and text views in public fields, and bindData later fills them from
 * one collect item. Both image views get the same cover URL, so the background and the front cover
 * show one picture.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import imageloader.ImageLoader;

public class CircleDynamicCollectPPTTypeView extends FrameLayout {


    /**
     * Set once in initViews during construction; bindData uses them without null checks, so the
     * layout must contain every looked-up id.
     */
    public ImageView bgCoverImage;
    public ImageView docCoverImage;
    public WKTextView docTitleText;

    public TextView docPageCountText;

    public CircleDynamicCollectPPTTypeView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicCollectPPTTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.circle_dynamic_collect_ppt_type_view, this);
        bgCoverImage = (ImageView) findViewById(R.id.bg_doc_cover_iv);
        docCoverImage = (ImageView) findViewById(R.id.doc_cover_iv);
        docTitleText = (WKTextView) findViewById(R.id.doc_title_tv);
        docPageCountText = (TextView) findViewById(R.id.doc_page_count_tv);
        docTitleText.setBoldText();
    }

    public void bindData(CircleDynamicCollectResponse.CircleDynamicCollect item) {
        // One placeholder drawable is shared by both loads, and both pass the same rounding value
        // 6.
        Drawable drawable = this.getResources().getDrawable(R.drawable.default_bg);
        ImageLoader.getInstance().loadRoundedImage(this.getContext(), item.mContentCover, drawable, bgCoverImage, 6);
        ImageLoader.getInstance().loadRoundedImage(this.getContext(), item.mContentCover, drawable, docCoverImage, 6);
        docTitleText.setText(item.mContentTitle);
        // The page-count string resource is used as a format pattern with mDocPage as its single
        // argument.
        String pageCountStr = String.format(getResources().getString(R.string.collect_circle_dynamic_doc_page_count), item.mDocPage);
        docPageCountText.setText(pageCountStr);
    }

}
