/*
 * Shows a text ad in the search hot layout from bound WelcomeData. bindView hands WelcomeData to
 * processKDads, which checks the data, the template and the title. If they pass, it makes the view
 * visible, sets the title, attaches AdClickListener and reports the exposure URLs. Each failed
 * check goes through callbackAdShowFail, which tells adsListener false and hides the view.
 * initView must run before binding, since processKDads needs titleView. setShowVipFreeAds toggles
 * a VIP ad-free strip whose clicks go to VipFreeAdsClickListener.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.AccountManager;

import tracker.AdTracker;

public class SearchTxtAdView extends WKAdView {
    public TextView vipFreeAdsText;
    public View vipFreeAdsLayout;
    public WKTextView titleView;

    public SearchTxtAdView(Context context) {
        super(context);
    }

    public SearchTxtAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTxtAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static entry point that lets other code trigger the private failure path: the listener gets
     * false and the view is hidden.
     */
    public static void notifyAdShowFail(SearchTxtAdView adView) {
        adView.callbackAdShowFail();
    }

    @Override
    public void initView(Context context) {
        titleView = (WKTextView) findViewById(R.id.tv_ads_title);
        vipFreeAdsText = findViewById(R.id.vip_free_ads_tv);
        vipFreeAdsLayout = findViewById(R.id.vip_free_ads_layout);
    }


    /**
     * When adsListener is null, the failure only hides the view.
     */
    private void callbackAdShowFail() {
        if (adsListener != null) {
            adsListener.onAdStateChanged(false);
        }
        setVisibility(View.GONE);
    }

    /**
     * Only template id "16" is handled. Null, invalid or other templates are reported as show
     * failures.
     */
    private void processKDads(WelcomeData welcomeData) {

        // Short-circuit && means isValid and mData are read only when welcomeData is non-null.
        if (welcomeData != null && welcomeData.isValid() && welcomeData.mData.mTplId.equals("16")) {
            // titleView is null if initView has not run or the layout has no tv_ads_title.
            if (titleView == null) {
                callbackAdShowFail();
                return;
            }
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.title)) {
                callbackAdShowFail();
                return;
            }

            // Visibility and the true callback come only after both checks pass, so this method
            // never reports true and then fails.
            setVisibility(View.VISIBLE);
            if (adsListener != null) {
                adsListener.onAdStateChanged(true);
            }

            setTitle(welcomeData.mData.mTplData.mAndroid.title);
            setOnClickListener(new AdClickListener(this, welcomeData));
            // Exposure URLs are reported on every successful bind, so binding the same data again
            // reports them again.
            AdTracker.getInstance().reportUrls(welcomeData.mData.mTplData.mAndroid.mExposureUrl);
            if (adsListener != null) {
                adsListener.onAdError(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
            }
        } else {
            callbackAdShowFail();
        }
    }


    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }


    @Override
    public void bindView(int type, Object object) {
        // A non-null object of any other type is ignored: no callback is made and visibility is
        // unchanged.
        if (object == null) {
            callbackAdShowFail();
            return;
        }
        if (object instanceof WelcomeData) {
            processKDads((WelcomeData) object);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_hot_ads;
    }

    @Override
    public void setShowVipFreeAds(boolean showVipFreeAds) {
        // Showing the strip records a statistics action on every call, while hiding it records
        // nothing.
        if (showVipFreeAds) {
            vipFreeAdsLayout.setVisibility(VISIBLE);
            vipFreeAdsText.setOnClickListener(new VipFreeAdsClickListener(this));
            AccountManager.getInstance().getStatisticsApi().addAct("6991","act_id","6991");
        } else {
            vipFreeAdsLayout.setVisibility(GONE);
        }
        Logger.log("--------广告关闭-3---SearchTxtAdView-showVipFreeAds:" + showVipFreeAds);
    }




}
