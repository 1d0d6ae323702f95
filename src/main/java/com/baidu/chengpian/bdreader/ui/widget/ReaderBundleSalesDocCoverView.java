package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;

import imageloader.ImageLoader;

/**
 * The cover of one document of a bundle: its thumbnail (or the first slide of a PPT) with
 * rounded corners.
 */
public class ReaderBundleSalesDocCoverView extends FrameLayout {

    private final ImageView coverImage;

    public ReaderBundleSalesDocCoverView(Context context) {
        this(context, null);
    }

    public ReaderBundleSalesDocCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderBundleSalesDocCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setBackgroundColor(Color.parseColor("#F5F5F5"));
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** @param radiusDp corner radius of the cover, in dp */
    public void bindData(BundleSalesDocEntity.DocBean doc, int radiusDp) {
        if (doc == null) {
            coverImage.setImageDrawable(null);
            return;
        }
        String url = doc.docThumb;
        if (TextUtils.isEmpty(url) && doc.pptCovers != null && !doc.pptCovers.isEmpty()) {
            url = doc.pptCovers.get(0);
        }
        ImageLoader.getInstance().displayImage(getContext(), url, null, coverImage, radiusDp);
    }
}
