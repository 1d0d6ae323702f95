/*
 * Handles a tap on a big-image ad. It opens the deeplink when AdTracker allows one; otherwise it
 * passes the link URL to the listener's showAd. It then sends the click tracking URLs, the report
 * URL and an onAdEvent. All values come through the AdLoadCallback, whose adView is set on the
 * BigImgAdView path that creates this listener.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import account.AccountManager;

import tracker.AdTracker;

public class ClickListener implements View.OnClickListener {
    public final AdLoadCallback callback;

    public ClickListener(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (AdTracker.getInstance().canOpenDeeplink(callback.data)) {
            AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getContextProvider().getCurrentContext(),
                    callback.data.mData.mTplData.mAndroid.deeplink);
        } else {
            // With no usable deeplink and an empty link URL, the card is hidden and the click is
            // neither tracked nor reported.
            if (TextUtils.isEmpty(callback.data.mData.mTplData.mAndroid.mLinkUrl)) {
                BigImgAdView.notifyAdShowFail(callback.adView);
                return;
            }

            if (callback.adView.adsListener != null) {
                // The view's context must be an Activity here, or the cast throws.
                callback.adView.adsListener.showAd((Activity) callback.adView.getContext(),
                        callback.data.mData.mTplData.mAndroid.mLinkUrl);
            }
        }

        AdTracker.getInstance().sendTrackingUrls(callback.data.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().sendReportUrl(callback.data.mData.mReportUrl);

        if (callback.adView.adsListener != null) {
            callback.adView.adsListener.onAdEvent(callback.data.mData.mAdId,
                    callback.data.mData.mTplData.mAndroid.mLinkUrl,
                    callback.data.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
