package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.chengpian.uniformcomponent.model.bean.RederRenewInfo;

import imageloader.ImageLoader;

/**
 * The coupon banner of a bundle-sales user on the reader's VIP card: the layer's main image, or
 * nothing when the layer has none.
 */
public class ReaderDocSBUserCouponView extends FrameLayout {

    private final ImageView bannerView;

    public ReaderDocSBUserCouponView(Context context) {
        this(context, null);
    }

    public ReaderDocSBUserCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerView = new ImageView(context);
        bannerView.setAdjustViewBounds(true);
        addView(bannerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setCouponBannerData(RederRenewInfo.ActLayerInfo info) {
        String image = info == null || info.layer == null ? null : info.layer.mainImg;
        if (TextUtils.isEmpty(image)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(getContext(), image, bannerView);
    }
}
