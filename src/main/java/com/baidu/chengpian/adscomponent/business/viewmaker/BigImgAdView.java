/*
 * Lays out and fills a large-image ad card from a WelcomeData, and hides itself and tells its
 * listener when the ad cannot be shown. bindView passes WelcomeData to processKDads, which checks
 * the data and views, shows the card, sets title and description, and starts the image load. That
 * load uses an AdLoadCallback, which later attaches the click handler and sends the exposure URLs.
 * initView must run before setIsNight, setDescript or setShowVipFreeAds, which use the child views
 * without null checks.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.base.view.widget.WKTextView;

import account.AccountManager;

public class BigImgAdView extends WKAdView {

    public ImageView adImageView;
    public WKTextView titleView;
    public WKTextView descView;
    public View bottomLine2;
    public WKTextView flagView;
    public View dividerView;
    public TextView vipFreeTextView;
    public View vipFreeLayout;
    public View topLine;

    public BigImgAdView(Context context) {
        super(context);
    }

    public BigImgAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigImgAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static entry point so that ClickListener can hide the card and report failure when the ad
     * has no link URL.
     */
    public static void notifyAdShowFail(BigImgAdView view) {
        view.callbackAdShowFail();
    }

    /**
     * Reports the not-shown state and collapses the view with GONE, so it takes no layout space.
     */
    private void callbackAdShowFail() {
        if (adsListener != null) {
            adsListener.onAdStateChanged(false);
        }
        this.setVisibility(View.GONE);
    }

    /**
     * Every failed check ends in callbackAdShowFail. The card is made visible only with valid data
     * whose template id is "16", with both image and title views present, and with a non-empty
     * image URL. Visibility and onAdStateChanged(true) are set before the image loads; the load
     * result arrives later through AdLoadCallback.
     */
    private void processKDads(WelcomeData data) {
        if (data == null || !data.isValid() || !data.mData.mTplId.equals("16")) {
            callbackAdShowFail();
            return;
        }
        if (adImageView == null || titleView == null) {
            callbackAdShowFail();
            return;
        }
        String url = data.mData.mTplData.mAndroid.mImageUrl;
        if (TextUtils.isEmpty(url)) {
            callbackAdShowFail();
            return;
        }
        this.setVisibility(VISIBLE);
        if (adsListener != null) {
            adsListener.onAdStateChanged(true);
        }
        String title = data.mData.mTplData.mAndroid.title;

        String descript = data.mData.mTplData.mAndroid.description;

        setTitle(title);

        setDescript(descript);

        AccountManager.getInstance()
                .getImageLoader()
                .loadImage(adImageView, url, new AdLoadCallback(this, data));
    }

    /**
     * An empty description hides the divider but leaves descView's current text unchanged.
     */
    private void setDescript(String title) {
        if (!TextUtils.isEmpty(title)) {
            dividerView.setVisibility(View.VISIBLE);
            this.descView.setText(title);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * The title is parsed as HTML; an empty title keeps the text titleView already has.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(Html.fromHtml(title));
        }
    }


    /**
     * A null payload hides the card. A non-null payload of another type is ignored, and visibility
     * stays as it was.
     */
    @Override
    public void bindView(int bookTypeCode, Object data) {
        super.bindView(bookTypeCode, data);
        if (data == null) {
            callbackAdShowFail();
            return;
        }

        if (data instanceof WelcomeData) {
            processKDads((WelcomeData) data);
        }
    }

    /**
     * Caches child views for the other methods. The casts throw ClassCastException if these ids
     * refer to views of other types.
     */
    @Override
    public void initView(Context context) {
        super.initView(context);
        adImageView = (ImageView) findViewById(R.id.reader_ads_image);
        titleView = (WKTextView) findViewById(R.id.reader_ads_title);
        descView = (WKTextView) findViewById(R.id.ad_desc);
        flagView = (WKTextView) findViewById(R.id.ad_flag);
        topLine = findViewById(R.id.ads_top_line);
        bottomLine2 = findViewById(R.id.ads_bottom_line);
        dividerView = findViewById(R.id.dec_divider);
        vipFreeTextView = (TextView) findViewById(R.id.vip_free_ads_tv);
        vipFreeLayout = findViewById(R.id.vip_free_ads_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.big_pic_ads;
    }

    /**
     * A null Resources returns before any recoloring. The night and day branches set the same five
     * views, so each mode fully replaces the other's colors.
     */
    @Override
    public void setIsNight(boolean isNight) {
        super.setIsNight(isNight);
        Resources resources = getResources();
        if (resources == null) {
            return;
        }

        if (isNight) {
            descView.setTextColor(resources.getColor(R.color.ads_color_83868a));
            flagView.setTextColor(resources.getColor(R.color.ads_color_83868a));
            bottomLine2.setBackgroundColor(resources.getColor(R.color.ads_color_22262c));
            topLine.setBackgroundColor(resources.getColor(R.color.ads_color_22262c));
            dividerView.setBackgroundColor(resources.getColor(R.color.ads_color_83868a));
        } else {
            descView.setTextColor(resources.getColor(R.color.color_c1c1c1));
            flagView.setTextColor(resources.getColor(R.color.color_c1c1c1));
            bottomLine2.setBackgroundColor(resources.getColor(R.color.color_f7f7f7));
            topLine.setBackgroundColor(resources.getColor(R.color.color_f7f7f7));
            dividerView.setBackgroundColor(resources.getColor(R.color.color_d1d1d1));
        }
    }

    /**
     * After the super call this reads the field this.showBottomLine, not the argument. It returns
     * early while bottomLine2 has not yet been found by initView.
     */
    @Override
    public void setShowBottomLine(boolean showBottomLine) {
        super.setShowBottomLine(showBottomLine);
        if (bottomLine2 == null) {
            return;
        }

        if (this.showBottomLine) {
            bottomLine2.setVisibility(VISIBLE);
        } else {
            bottomLine2.setVisibility(GONE);
        }
    }

    /**
     * Same pattern as setShowBottomLine, driven by this.showTopLine.
     */
    @Override
    public void setShowTopLine(boolean showTopLine) {
        super.setShowTopLine(showTopLine);
        if (topLine == null) {
            return;
        }
        if (this.showTopLine) {
            topLine.setVisibility(VISIBLE);
        } else {
            topLine.setVisibility(GONE);
        }
    }

    /**
     * Each call with true records statistics act "6991" again. It also attaches a
     * VipFreeClickListener, whose tap opens the pay page through the listener when one is set.
     */
    @Override
    public void setShowVipFreeAds(boolean adsFree) {
        super.setShowVipFreeAds(adsFree);
        if (adsFree) {
            vipFreeLayout.setVisibility(VISIBLE);
            vipFreeTextView.setOnClickListener(new VipFreeClickListener(this));
            AccountManager.getInstance().getStatistics().addAct("6991","act_id","6991");
        } else {
            vipFreeLayout.setVisibility(GONE);
        }
    }
}
