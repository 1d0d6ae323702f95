/*
 * Click handler for a WelcomeData ad row. WelcomeAdCallback installs it only after the ad image
 * has loaded. A tap takes one of three routes: open the deeplink when AdTracker says it can, else
 * pass the link URL to the ads listener, else hide the row as a failed show and stop. The first
 * two routes then report the click URLs and the report URL through AdTracker and give the listener
 * the ad id, link URL and advertiser. All values are read through the callback's welcomeData at
 * tap time, so the callback must stay reachable.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import account.AccountManager;

import tracker.AdTracker;

public class LeftImgNewAdView$WelcomeAdCallback$AdClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LeftImgNewAdView$WelcomeAdCallback welcomeCallback;

    public LeftImgNewAdView$WelcomeAdCallback$AdClickListener(LeftImgNewAdView$WelcomeAdCallback welcomeAdCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {welcomeAdCallback};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Bit 1 of the flag lets the hook do the construction, leaving welcomeCallback
            // unassigned.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.welcomeCallback = welcomeAdCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/adscomponent/business/viewmaker/LeftImgNewAdView$2$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A deeplink takes priority over the link URL. It is opened with the app-wide Context from
        // AccountManager rather than the row's own Context, so no Activity cast is needed on this
        // route.
        if (AdTracker.getInstance().canOpenDeeplink(this.welcomeCallback.welcomeData)) {
            AdTracker tracker = AdTracker.getInstance();
            tracker.openDeeplink(AccountManager.getInstance().getAppService().getContext(), this.welcomeCallback.welcomeData.mData.mTplData.mAndroid.deeplink);
        } else if (!TextUtils.isEmpty(this.welcomeCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl)) {
            if (this.welcomeCallback.adView.adsListener != null) {
                this.welcomeCallback.adView.adsListener.showAd((Activity) this.welcomeCallback.adView.getContext(), this.welcomeCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl);
            }
        } else {
            // With neither a deeplink nor a link URL, the row is hidden through callAdShowFail.
            // The return skips all click reporting, so a tap that leads nowhere is never counted.
            LeftImgNewAdView.callAdShowFail(this.welcomeCallback.adView);
            return;
        }
        // The click URLs go as a batch through reportUrls, while mReportUrl is a single URL. Both
        // fire only after the deeplink or the listener call has been made.
        AdTracker.getInstance().reportUrls(this.welcomeCallback.welcomeData.mData.mTplData.mAndroid.mClickUrls);
        AdTracker.getInstance().reportUrl(this.welcomeCallback.welcomeData.mData.mReportUrl);
        if (this.welcomeCallback.adView.adsListener != null) {
            this.welcomeCallback.adView.adsListener.onAdEvent(this.welcomeCallback.welcomeData.mData.mAdId, this.welcomeCallback.welcomeData.mData.mTplData.mAndroid.mLinkUrl, this.welcomeCallback.welcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }
}
