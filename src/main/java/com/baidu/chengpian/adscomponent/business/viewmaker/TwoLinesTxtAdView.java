/*
 * Renders a two-line text ad, with a title, a description and an advertiser label, from welcome-ad
 * data, and hides itself when that data can't be shown. initView looks up the child views;
 * bindView then checks the data, fills the text, wires the click handler and reports exposure
 * URLs, telling the listener whether the ad is shown. The top divider line depends on two pieces
 * of state, adsStyle and the inherited fold flag, so setAdsStyle and setFold both re-run the same
 * visibility logic. Night mode and the VIP ad-free entry only change the colors and visibility of
 * existing views.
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

/**
 * 两行文字
 */
public class TwoLinesTxtAdView extends WKAdView {
    public WKTextView adNameView;
    public View topLineView;
    public WKTextView descView;
    public WKTextView titleView;
    public int topLineMargin;//未折叠时顶部线的上边距
    public TextView vipFreeAdsView;
    public View vipFreeAdsLayout;
    /** The page's ad style: "0" always draws the top line, "1" only while folded. */
    public String adsStyle;

    public TwoLinesTxtAdView(Context context) {
        super(context);
    }


    public TwoLinesTxtAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public TwoLinesTxtAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.two_lines_ads;
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        setOrientation(LinearLayout.VERTICAL);
        titleView = findViewById(R.id.tv_ads_title);
        descView = findViewById(R.id.txt_ads_desc);
        adNameView = findViewById(R.id.ad_name);
        topLineView = findViewById(R.id.ads_top_line);
        // Cached so that showOrHideTopLine can restore the unfolded margin without converting
        // again.
        topLineMargin = DensityUtils2.dp2px(context, 40.0F);
        vipFreeAdsView = findViewById(R.id.vip_free_ads_tv);
        vipFreeAdsLayout = findViewById(R.id.vip_free_ads_layout);
    }

    @Override
    public void bindView(int pageType, Object data) {
        super.bindView(pageType, data);
        // Null data is a show failure, so the listener gets false and the view is hidden. Non-null
        // data of a type other than WelcomeData is ignored and leaves visibility unchanged.
        if (data == null) {
            callbackAdShowFail();
            return;
        }
        if (data instanceof WelcomeData) {
            processKDads((WelcomeData) data);
        }
    }

    private void processKDads(WelcomeData welcomeData) {
        // Only template "16" is rendered. Any other template or invalid data is reported as a
        // show failure.
        if (welcomeData != null && welcomeData.isValid() && welcomeData.mData.mTplId.equals("16")) {
            // Without a title view nothing can be rendered, so the ad fails before any listener or
            // tracker call.
            if (titleView == null) {
                callbackAdShowFail();
                return;
            }
            // An empty title fails the ad. An empty description or advertiser name only leaves
            // that view's previous text in place, because the setters below skip empty values.
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.title)) {
                callbackAdShowFail();
                return;
            }

            // The view is made visible and the listener gets true before the text is set and
            // before exposure is reported.
            setVisibility(View.VISIBLE);
            if (adsListener != null) {
                adsListener.onAdStateChanged(true);
            }
            setTitle(welcomeData.mData.mTplData.mAndroid.title);
            setDesc(welcomeData.mData.mTplData.mAndroid.description);
            setAdName(welcomeData.mData.mTplData.mAndroid.mAdReplier);
            setOnClickListener(new AdClickListener(this, welcomeData));
            // Exposure URLs are reported only on this successful path, once for each bindView call
            // with template "16" data.
            AdTracker.getInstance().reportUrls(welcomeData.mData.mTplData.mAndroid.mExposureUrl);

            if (adsListener != null)
                adsListener.onAdError(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
            return;
        }
        callbackAdShowFail();
    }

    /**
     * Lets other code run the same hide-and-notify path on a given view, which must not be null.
     */
    public static void notifyAdShowFail(TwoLinesTxtAdView adsView) {
        adsView.callbackAdShowFail();
    }

    /**
     * Shared failure path: it notifies the listener with false if one is set, then hides the view
     * with GONE so that it takes no layout space.
     */
    private void callbackAdShowFail() {
        if (adsListener != null) {
            adsListener.onAdStateChanged(false);
        }

        setVisibility(View.GONE);
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // Html.fromHtml turns markup in the title into styled text instead of showing the tags
            // literally.
            titleView.setText(Html.fromHtml(title));
        }

    }

    private void setDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(Html.fromHtml(desc));
        }

    }

    private void setAdName(String mAdReplier) {
        if (!TextUtils.isEmpty(mAdReplier)) {
            adNameView.setText(mAdReplier);
        }
    }

    public void setAdsStyle(String adsStyle) {
        this.adsStyle = adsStyle;
        showOrHideTopLine();
    }

    @Override
    public void setFold(boolean fold) {
        super.setFold(fold);
        showOrHideTopLine();
    }

    //根据样式和折叠状态显示或隐藏顶部线
    private void showOrHideTopLine() {
        if (topLineView != null) {
            // Style "0" also sets the margin, 0 when folded and topLineMargin when unfolded. Style
            // "1" shows the line only while folded and leaves its margin alone. Any other value,
            // including null, hides the line.
            if ("0".equals(adsStyle)) {
                topLineView.setVisibility(View.VISIBLE);
                // The cast requires the line's parent to be a LinearLayout. Setting the params
                // back makes the changed margin take effect in the next layout pass.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLineView.getLayoutParams();
                params.topMargin = fold ? 0 : topLineMargin;
                topLineView.setLayoutParams(params);
            } else if ("1".equals(adsStyle) && fold) {
                topLineView.setVisibility(View.VISIBLE);
            } else {
                topLineView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setIsNight(boolean night) {
        super.setIsNight(night);
        Resources res = getResources();
        if (res != null) {
            // At night all three texts share one color. By day the title uses a different color
            // from the description and the name.
            if (night) {
                titleView.setTextColor(res.getColor(R.color.ads_color_83868a));
                descView.setTextColor(res.getColor(R.color.ads_color_83868a));
                adNameView.setTextColor(res.getColor(R.color.ads_color_83868a));

            } else {
                titleView.setTextColor(res.getColor(R.color.color_333333));
                descView.setTextColor(res.getColor(R.color.color_999999));
                adNameView.setTextColor(res.getColor(R.color.color_999999));

            }
        }
    }

    @Override
    public void setShowVipFreeAds(boolean showVipFreeAds) {
        // Each call with true binds a click handler to this view and records a stat event. A call
        // with false only hides the layout with GONE.
        if (showVipFreeAds) {
            vipFreeAdsLayout.setVisibility(VISIBLE);
            vipFreeAdsView.setOnClickListener(new VipFreeClickListener(TwoLinesTxtAdView.this));
            AccountManager.getInstance().getStatService().addAct("6991", "act_id", "6991");
        } else {
            vipFreeAdsLayout.setVisibility(GONE);
        }
        Logger.log("--------广告关闭-5---TwoLinesTxtAdView-showVipFreeAds:" + showVipFreeAds);
    }

}
