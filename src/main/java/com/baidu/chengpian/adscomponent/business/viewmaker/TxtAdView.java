/*
 * Renders a text-only ad from WelcomeData in a vertical layout and reports its state through
 * adsListener. bindView sends non-null WelcomeData to processKDads. That method either shows the
 * title, attaches an AdClickListener and tracks exposure URLs, or hides the view through
 * callbackAdShowFail. initView must run before binding because it looks up the title, top line and
 * VIP views. setFold, setIsNight and setShowVipFreeAds then adjust those views, and the inherited
 * fold and pageType decide the top line.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.AccountManager;

import tracker.AdTracker;

public class TxtAdView extends WKAdView {

    public WKTextView titleView;

    /**
     * Pixel top margin for topLine, used only when pageType is "0" and the view is not folded;
     * initView sets it from 40dp.
     */
    public int topLineMargin;

    /**
     * 广告的上下线
     */
    public View topLine;


    public TxtAdView(Context context) {
        super(context);
    }

    public TxtAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TxtAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets the click listener report a failed ad show.
     */
    public static void dispatchAdShowFail(TxtAdView view) {
        view.callbackAdShowFail();
    }

    /**
     * Notifies the listener with false before hiding; GONE also frees the view's layout space.
     */
    private void callbackAdShowFail() {
        if (adsListener != null) {
            adsListener.onAdStateChanged(false);
        }
        setVisibility(GONE);
    }

    public TextView vipFreeAdsText;

    public View vipFreeAdsLayout;

    private void processKDads(WelcomeData welcomeData) {
        // Only a valid ad using template "16" is handled. Any other template or invalid data is
        // reported as a show failure.
        if (welcomeData != null && welcomeData.isValid() && welcomeData.mData.mTplId.equals("16")) {
            // Both checks run before setVisibility(VISIBLE), so a failing ad is never shown.
            if (titleView == null) {
                callbackAdShowFail();
                return;
            }
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.title)) {
                callbackAdShowFail();
                return;
            }
            setVisibility(VISIBLE);
            if (adsListener != null) {
                adsListener.onAdStateChanged(true);
            }
            // Runs only after the emptiness check above, so setTitle's own empty guard never
            // triggers from here.
            setTitle(welcomeData.mData.mTplData.mAndroid.title);
            setOnClickListener(new AdClickListener(this, welcomeData));
            // Exposure URLs are tracked on every successful bind, so binding the same data twice
            // tracks twice.
            AdTracker.getInstance().trackUrls(welcomeData.mData.mTplData.mAndroid.mExposureUrl);
            // On the success path, onAdError receives the ad id, link URL and advertiser.
            if (adsListener != null) {
                adsListener.onAdError(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
            }
        } else {
            callbackAdShowFail();
        }
    }

    private void showOrHideTopLine() {
        if (topLine != null) {
            // With pageType "0" the line always shows, with margin 0 when folded and topLineMargin
            // otherwise. With "1" it shows only when folded. Any other value, including null,
            // hides it.
            if ("0".equals(pageType)) {
                topLine.setVisibility(View.VISIBLE);
                // The cast requires topLine's parent to be a LinearLayout; any other layout params
                // throw ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLine.getLayoutParams();
                params.topMargin = fold ? 0 : topLineMargin;
                topLine.setLayoutParams(params);
            } else if ("1".equals(pageType) && fold) {
                topLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.GONE);
            }
        }
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // The title may carry HTML markup. An empty title leaves the previous text in place.
            titleView.setText(Html.fromHtml(title));
        }
    }

    @Override
    public void bindView(int viewId, Object mData) {
        super.bindView(viewId, mData);
        // Null counts as a failure. A non-null object that is not WelcomeData is ignored and
        // leaves visibility unchanged.
        if (mData == null) {
            callbackAdShowFail();
            return;
        }
        if (mData instanceof WelcomeData) {
            processKDads((WelcomeData) mData);
        }
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.reader_ads_title);
        topLine = findViewById(R.id.ads_top_line);
        topLineMargin = DensityUtils2.dp2px(context, 40f);

        vipFreeAdsText = findViewById(R.id.vip_free_ads_tv);
        vipFreeAdsLayout = findViewById(R.id.vip_free_ads_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.txt_ads;
    }

    @Override
    public void setFold(boolean fold) {
        super.setFold(fold);
        // The top line is recomputed only when fold changes through this method.
        showOrHideTopLine();
    }

    @Override
    public void setIsNight(boolean night) {
        super.setIsNight(night);
        Resources resources = getResources();
        if (resources != null) {
            if (night) {
                // Night and day each set both the title color and the line color, so switching
                // modes fully overwrites the previous colors.
                titleView.setTextColor(resources.getColor(R.color.ads_color_83868a));
                topLine.setBackgroundColor(resources.getColor(R.color.ads_color_22262c));
            } else {
                titleView.setTextColor(resources.getColor(R.color.color_666666));
                topLine.setBackgroundColor(resources.getColor(R.color.color_e7e7e7));
            }

        }
    }

    @Override
    public void setShowVipFreeAds(boolean isShow) {
        if (isShow) {
            vipFreeAdsLayout.setVisibility(VISIBLE);
            // A new listener replaces the old one each time the layout is shown.
            vipFreeAdsText.setOnClickListener(new VipFreeClickListener(this));
            // 统计广告显示
            AccountManager.getInstance().getStatistics().addAct("6991", "act_id", "6991");
        } else {
            vipFreeAdsLayout.setVisibility(GONE);
        }
        // Logs both the show and hide cases.
        Logger.log("--------广告关闭-6---TwoLinesTxtAdView-showVipFreeAds:" + isShow);
    }
}
