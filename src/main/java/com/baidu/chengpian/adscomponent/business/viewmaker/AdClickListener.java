/*
 * Handles a click on an ad view and turns it into navigation plus click tracking. The constructor
 * used decides which view field is set, and onClick checks those fields in a fixed order to pick
 * one handler. Each handler does three things in turn. First it opens the ad's deeplink when the
 * tracker allows it. Otherwise it passes the landing link to the view's listener, or reports a
 * show failure and stops when that link is empty. Then it sends the click URLs and the report URL,
 * and finally it sends an ad event to the listener.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;

import account.AccountManager;

import tracker.AdTracker;

public class AdClickListener implements View.OnClickListener {
    /**
     * Set only by the one-argument constructor. The fallback path in onClick reads both the ad
     * data and the LeftImgAdTwo view from it.
     */
    public AdLoadCallback adLoadCallback;
    public SearchTxtAdView searchTxtAdView;
    public WelcomeData welcomeData;
    /** A ThreeImgAdView or a TwoLinesTxtAdView. */
    public WKAdView adView;
    /**
     * Kept apart from adView, so onClick checks it only after both adView type checks have failed.
     */
    private TxtAdView txtAdView;

    /**
     * A listener built this way reaches the fallback at the end of onClick, which needs this
     * callback to be non-null.
     */
    public AdClickListener(final AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    public AdClickListener(SearchTxtAdView searchTxtAdView, WelcomeData welcomeData) {
        this.searchTxtAdView = searchTxtAdView;
        this.welcomeData = welcomeData;
    }

    public AdClickListener(ThreeImgAdView adView, WelcomeData welcomeData) {
        this.adView = adView;
        this.welcomeData = welcomeData;
    }

    public AdClickListener(TwoLinesTxtAdView adView, WelcomeData welcomeData) {
        this.adView = adView;
        this.welcomeData = welcomeData;
    }

    public AdClickListener(TxtAdView view, WelcomeData data) {
        this.txtAdView = view;
        this.welcomeData = data;
    }


    @Override
    public void onClick(final View v) {
        // The checks run in priority order and each returns early. Each constructor sets at most
        // one view field, so exactly one handler runs.
        if (searchTxtAdView != null) {
            onSearchTxtAdClick(v);
            return;
        }
        if (adView instanceof ThreeImgAdView) {
            onThreeImgAdClick(v);
            return;
        }
        if (adView instanceof TwoLinesTxtAdView) {
            onTwoLinesTxtAdClick(v);
            return;
        }
        if (txtAdView != null) {
            onTxtAdClick(v);
            return;
        }
        // 点击上报+跳转
        if (AdTracker.getInstance().isDeeplinkAd(this.adLoadCallback.welcomeData)) {
            AdTracker.getInstance().openDeeplink(
                    AccountManager.getInstance().getAppService().getCurrentContext(),
                    this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.deeplink
            );
        } else {
            // With no deeplink and no landing link, the ad is hidden and the method returns before
            // any click reporting.
            if (TextUtils.isEmpty(this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
                LeftImgAdTwo.hideAdFrom(this.adLoadCallback.leftImgAdTwo);
                return;
            }

            if (this.adLoadCallback.leftImgAdTwo.adsListener != null) {
                // The cast requires the ad view to have been inflated with an Activity context,
                // otherwise it throws ClassCastException.
                this.adLoadCallback.leftImgAdTwo.adsListener.showAd(
                        ((Activity) this.adLoadCallback.leftImgAdTwo.getContext()),
                        this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl
                );
            }
        }

        // Reporting runs after either a deeplink or a link hand-off, and it does not depend on
        // adsListener being present.
        AdTracker.getInstance().reportUrls(this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().reportUrl(this.adLoadCallback.welcomeData.mData.mReportUrl);

        if (this.adLoadCallback.leftImgAdTwo.adsListener != null) {
            // The landing link is passed even when a deeplink was opened instead, so it may be
            // empty in that case.
            this.adLoadCallback.leftImgAdTwo.adsListener.onAdEvent(
                    this.adLoadCallback.welcomeData.mData.mAdId,
                    this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl,
                    this.adLoadCallback.welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }

    private void onSearchTxtAdClick(View view) {

        // Reports failure through SearchTxtAdView's static helper, so an empty link never reaches
        // the tracking calls below.
        if (tracker.AdTracker.getInstance().canOpenDeeplink(welcomeData)) {
            tracker.AdTracker.getInstance().openDeeplink(account.AccountManager.getInstance().getAppProvider().getContext(), welcomeData.mData.mTplData.mAndroid.deeplink);
        } else {
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
                SearchTxtAdView.notifyAdShowFail(searchTxtAdView);
                return;
            }
            if (searchTxtAdView.adsListener != null) {
                searchTxtAdView.adsListener.showAd((Activity) searchTxtAdView.getContext(), welcomeData.mData.mTplData.mAndroid.mLinkUrl);
            }
        }

        tracker.AdTracker.getInstance().reportUrls(welcomeData.mData.mTplData.mAndroid.mClickUrls);
        tracker.AdTracker.getInstance().reportUrl(welcomeData.mData.mReportUrl);
        if (searchTxtAdView.adsListener != null) {
            searchTxtAdView.adsListener.onAdEvent(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }

    private void onThreeImgAdClick(View v) {
        // The deeplink here opens with the application context, while the other handlers use
        // context getters from other services.
        if (tracker.AdTracker.getInstance().canOpenDeeplink(welcomeData)) {
            // 跳转deeplink
            tracker.AdTracker.getInstance().openDeeplink(account.AccountManager.getInstance().getAppProvider().getAppContext(), welcomeData.mData.mTplData.mAndroid.deeplink);
        } else if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
            // The cast is guaranteed, because onClick routed here only after the instanceof
            // ThreeImgAdView check.
            ThreeImgAdView.notifyShowFail((ThreeImgAdView) adView);
            return;
        } else {
            //普通跳转广告
            if (adView.adsListener != null) {
                adView.adsListener.showAd((Activity) adView.getContext(),
                        welcomeData.mData.mTplData.mAndroid.mLinkUrl);
            }
        }

        // 统计点击链接
        tracker.AdTracker.getInstance().sendTrackingUrls(welcomeData.mData.mTplData.mAndroid.mClickUrls);

        // 统计reportUrl
        tracker.AdTracker.getInstance().sendReportUrl(welcomeData.mData.mReportUrl);

        if (adView.adsListener != null) {
            adView.adsListener.onAdEvent(welcomeData.mData.mAdId,
                    welcomeData.mData.mTplData.mAndroid.mLinkUrl,
                    welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }

    private void onTwoLinesTxtAdClick(View v) {
        if (AdTracker.getInstance().canOpenDeeplink(welcomeData)) {
            AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getCommonService().getContext(), welcomeData.mData.mTplData.mAndroid.deeplink);
        } else {
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
                // The cast is guaranteed by the instanceof TwoLinesTxtAdView check in onClick.
                TwoLinesTxtAdView.notifyAdShowFail((TwoLinesTxtAdView) adView);
                return;
            } else {
                if (adView.adsListener != null) {
                    adView.adsListener.showAd(((Activity) adView.getContext()), welcomeData.mData.mTplData.mAndroid.mLinkUrl);
                }
            }
        }

        AdTracker.getInstance().reportUrls(welcomeData.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().reportUrl(welcomeData.mData.mReportUrl);

        if (adView.adsListener != null) {
            adView.adsListener.onAdEvent(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }

    private void onTxtAdClick(View view) {
        if (AdTracker.getInstance().canOpenDeeplink(welcomeData)) {
            AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getAppInterface().getContext(), welcomeData.mData.mTplData.mAndroid.deeplink);
        } else {
            if (TextUtils.isEmpty(welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
                // Returns before tracking, matching the other handlers, so a click on an ad with
                // no usable target is not counted.
                TxtAdView.dispatchAdShowFail(txtAdView);
                return;
            } else if (txtAdView.adsListener != null) {
                txtAdView.adsListener.showAd((Activity) txtAdView.getContext(), welcomeData.mData.mTplData.mAndroid.mLinkUrl);
            }
        }
        AdTracker.getInstance().trackUrls(welcomeData.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().reportUrl(welcomeData.mData.mReportUrl);
        if (txtAdView.adsListener != null) {
            txtAdView.adsListener.onAdEvent(welcomeData.mData.mAdId, welcomeData.mData.mTplData.mAndroid.mLinkUrl, welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
