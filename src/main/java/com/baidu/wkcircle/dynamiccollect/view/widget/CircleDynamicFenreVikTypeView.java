/*
 * Shows a document-style card for a collected dynamic. The same cover image fills both a
 * background image and a foreground image, shown with a file-type icon, a bold title and a
 * formatted page count. initView inflates the layout and caches the child views once, and bindData
 * then fills them for each item.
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
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import imageloader.ImageLoader;

public class CircleDynamicFenreVikTypeView extends FrameLayout {
    public ImageView bgCoverImage; // 背景图
    public ImageView docCoverImage; // 封面
    public ImageView docTypeImage; // 图标
    public WKTextView docTitleText; // 文档名
    public TextView docPageCountText; // 页数

    public CircleDynamicFenreVikTypeView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicFenreVikTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.circle_dynamic_collect_doc_type_view, this);

        bgCoverImage = findViewById(R.id.bg_doc_cover_iv);
        docCoverImage = findViewById(R.id.doc_cover_iv);
        docTypeImage = findViewById(R.id.doc_type_iv);
        docTitleText = findViewById(R.id.doc_title_tv);
        docPageCountText = findViewById(R.id.doc_page_count_tv);

        // Bold styling is set once here rather than in bindData, since it does not depend on the
        // item.
        docTitleText.setBoldText();
    }

    public void bindData(CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        Drawable defaultDrawable = getResources().getDrawable(R.drawable.default_bg);
        // Both loads use mContentCover, with default_bg passed as the fallback drawable for both
        // image slots.
        ImageLoader.getInstance().loadImage(getContext(), collect.mContentCover, defaultDrawable,
                bgCoverImage, 6);
        ImageLoader.getInstance().loadImage(getContext(), collect.mContentCover, defaultDrawable,
                docCoverImage, 6);
        // FileIconUtils first maps mDocType to a file type, and that type then selects the icon
        // drawable.
        Drawable drawable = FileIconUtils.getFileIconDrawable(FileIconUtils.getFileType(collect.mDocType), getContext());
        docTypeImage.setImageDrawable(drawable);
        docTitleText.setText(collect.mContentTitle);
        // mDocPage is inserted into the collect_circle_dynamic_doc_page_count format string, so
        // that string's placeholder must match mDocPage's type.
        String docPageCount = String.format(getResources().getString(R.string.collect_circle_dynamic_doc_page_count),
                collect.mDocPage);
        docPageCountText.setText(docPageCount);
    }
}
