/*
 * Shows a single ad with an image on the left, built from WelcomeData, inside the WKAdView
 * framework. getLayoutId supplies the layout and initView looks up its child views. bindView then
 * checks the data. It either fills in the title and read count and starts the image load with an
 * AdLoadCallback, or it hides the view and reports failure to adsListener. Night mode and the
 * top-line, bottom-line and VIP-free setters restyle the views found in initView. setIsNight and
 * setShowVipFreeAds use those views without null checks, so they depend on initView having run
 * first.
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
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.AccountManager;

public class LeftImgAdTwo extends WKAdView {

    public ImageView adImage;
    public TextView readNumView;
    public TextView titleView;
    public View topLine;
    public View bottomLine3;
    public TextView adFlagView;
    public View vipFreeLayout;
    public TextView vipFreeView;

    public LeftImgAdTwo(Context context) {
        super(context);
    }

    public LeftImgAdTwo(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftImgAdTwo(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static hook used by AdClickListener when a clicked ad has no deeplink and no link. It routes
     * to the private failure path.
     */
    public static void hideAdFrom(LeftImgAdTwo two) {
        two.callbackAdShowFail();
    }

    @Override
    public void initView(final Context context) {
        adImage = (ImageView) findViewById(R.id.reader_ads_image);
        readNumView = (TextView) findViewById(R.id.ad_readnum_tv);
        titleView = (TextView) findViewById(R.id.reader_ads_title);
        topLine = findViewById(R.id.reader_ads_top_line);
        bottomLine3 = findViewById(R.id.reader_ads_bottom_line);
        adFlagView = (TextView) findViewById(R.id.ad_flag);
        vipFreeView = findViewById(R.id.vip_free_ads_tv);
        vipFreeLayout = findViewById(R.id.vip_free_ads_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.left_pic_ads_two;
    }

    @Override
    public void bindView(final int position, @Nullable final Object object) {
        super.bindView(position, object);
        // Anything other than a non-null WelcomeData counts as a failed show, so the view is
        // hidden instead of keeping stale content.
        if (object == null) {
            callbackAdShowFail();
            return;
        }
        if (object instanceof WelcomeData) {
            processKDads((WelcomeData) object);
        } else {
            callbackAdShowFail();
        }
    }

    /**
     * Tells the listener first and then sets the view to GONE. Only a later successful
     * processKDads sets it back to VISIBLE.
     */
    private void callbackAdShowFail() {
        if (this.adsListener != null) {
            this.adsListener.onAdStateChanged(false);
        }
        setVisibility(View.GONE);
    }

    // kd 广告
    private void processKDads(WelcomeData adData) {
        // Only template id "16" is rendered here, and data with any other template is treated as a
        // failure.
        if (adData == null || !adData.isValid() || !adData.mData.mTplId.equals("16")) {
            callbackAdShowFail();
            return;
        }

        // Guards against a layout without these ids. readNumView is not checked, yet setDescript
        // uses it.
        if (adImage == null || titleView == null) {
            callbackAdShowFail();
            return;
        }

        String imgUrl = adData.mData.mTplData.mAndroid.mImageUrl;
        if (TextUtils.isEmpty(imgUrl)) {
            callbackAdShowFail();
            return;
        }

        // Visibility and the success callback are set before the image request starts, so the
        // listener learns of success before the image has loaded.
        setVisibility(VISIBLE);
        setCloseClick();
        if (this.adsListener != null) {
            this.adsListener.onAdStateChanged(true);
        }

        setTitle(adData.mData.mTplData.mAndroid.title);
        setDescript(adData.mData.mTplData.mAndroid.mAdReadCount);

        // The AdLoadCallback carries this view and the data. A click listener built from it later
        // uses both for navigation and for hiding.
        AccountManager.getInstance().getImageLoader().loadImage(
                adImage,
                adData.mData.mTplData.mAndroid.mImageUrl,
                new AdLoadCallback(this, adData)
        );
    }

    // 关闭广告
    private void setCloseClick() {

    }

    private void setDescript(String readCount) {
        // Set without an empty check, unlike the title, so an empty read count clears the text.
        readNumView.setText(readCount);
    }

    private void setTitle(String title) {
        // An empty title leaves the previous text in place. A non-empty title is parsed as HTML,
        // so markup in it is rendered.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(Html.fromHtml(title));
        }
    }

    @Override
    public void setIsNight(final boolean isNight) {
        Resources res = getResources();
        if (res == null) {
            return;
        }

        if (isNight) {
            titleView.setTextColor(res.getColor(R.color.ads_color_83868a));
            bottomLine3.setBackgroundColor(res.getColor(R.color.separate_line_night_color));
            topLine.setBackgroundColor(res.getColor(R.color.separate_line_night_color));
            readNumView.setTextColor(res.getColor(R.color.ads_color_83868a));
        } else {
            titleView.setTextColor(res.getColor(R.color.color_333333));
            bottomLine3.setBackgroundColor(res.getColor(R.color.color_e7e7e7));
            topLine.setBackgroundColor(res.getColor(R.color.color_e7e7e7));
            readNumView.setTextColor(res.getColor(R.color.color_c1c1c1));
        }
        // The ad flag gets the same night or day colour as the read count.
        adFlagView.setTextColor(res.getColor(isNight ? R.color.ads_color_83868a : R.color.color_c1c1c1));
    }

    @Override
    public void setShowBottomLine(boolean show) {
        super.setShowBottomLine(show);
        if (bottomLine3 != null) {
            // Reads the field that super.setShowBottomLine updates rather than the argument, so
            // the two always match.
            if (showBottomLine) {
                bottomLine3.setVisibility(VISIBLE);
            } else {
                bottomLine3.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setShowClose(boolean show) {
        super.setShowClose(show);
    }

    @Override
    public void setShowTopLine(boolean show) {
        super.setShowTopLine(show);

        if (topLine != null) {
            if (showTopLine) {
                topLine.setVisibility(VISIBLE);
            } else {
                topLine.setVisibility(GONE);
            }
        }
    }


    @Override
    public void setShowVipFreeAds(boolean show) {
        if (show) {
            vipFreeLayout.setVisibility(View.VISIBLE);
            // A new click listener is attached every time the entry is shown, replacing any
            // earlier one.
            vipFreeView.setOnClickListener(new VipFreeClickListener(this));
            // Records a statistic event each time the VIP-free entry is made visible. Hiding it
            // records nothing.
            AccountManager.getInstance().getStatisticService().addAct("6991", "act_id", "6991");
        } else {
            vipFreeLayout.setVisibility(View.GONE);
        }

        Logger.debug("--------广告关闭-1---LeftImgAdTwo-showVipFreeAds:" + show);
    }
}
