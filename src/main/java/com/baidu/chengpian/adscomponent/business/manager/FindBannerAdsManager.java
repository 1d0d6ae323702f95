/*
 * Loads one ad for the find page's banner carousel and reports its exposures and clicks.
 * initBannerAds stores the listener in the shared bannerListener field, checks the preference
 * switch and network, then asks the ad service for a banner; WelcomeAdCallback turns an accepted
 * response into a CarouselModel.BannerItem, or delivers null. adShowSendReport posts exposure
 * tracking to the main thread, and onAdClick opens a deeplink or passes the link to bannerListener
 * before sending click reports, so the link case depends on initBannerAds having run first. Most
 * methods first ask MagiRain to intercept and skip their body when it does.
 */
package com.baidu.chengpian.adscomponent.business.manager;

import android.text.TextUtils;

import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import account.AccountManager;

import tracker.AdTracker;

import services.ServiceLocator;

import stats2.ResultCallback;

public class FindBannerAdsManager {
    /**
     * Replaced by each initBannerAds call; onAdClick uses it to open links and to signal the
     * no-target case, and both steps are skipped while it is null.
     */
    public BannerAdsListener bannerListener;

    /**
     * Holder idiom: the instance is built when this class is first initialized, on the first
     * getInstance call, and JVM class initialization runs that only once.
     */
    private static class SingletonLoader {
        public static final FindBannerAdsManager instance = new FindBannerAdsManager();

        public static FindBannerAdsManager getInstance() {
            return instance;
        }
    }

    public static FindBannerAdsManager getInstance() {
        // When intercepted, the interceptor's return value is handed back instead of the
        // singleton.
        if (MagiRain.interceptMethod(null, new Object[0], "com/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager", "getInstance", "Lcom/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager;", "")) {
            return (FindBannerAdsManager) MagiRain.doReturnElseIfBody();
        }
        return SingletonLoader.getInstance();
    }


    /**
     * Public, so instances other than the singleton can exist, each with its own bannerListener.
     */
    public FindBannerAdsManager() {
    }

    /**
     * onBannerResult receives null whenever no ad should show (switch off, no network, error or
     * rejected data); onLinkOpen receives the link of a clicked ad that has no deeplink.
     */
    public interface BannerAdsListener {
        void onBannerResult(CarouselModel.BannerItem adData);

        void onLinkOpen(String linkUrl);
    }

    private boolean isShowAd() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager", "isShowAd", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Without network the ad is never shown, whatever the switch says.
        if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
            return false;
        }
        // A missing "find_page_banner_ads_switch" preference defaults to false, so the ad stays
        // hidden until the value is stored as true.
        return PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).getBoolean("find_page_banner_ads_switch", false);
    }

    /**
     * 添加曝光上报后续处理
     */
    public void adShowSendReport(CarouselModel.AdBannerData adBannerData) {
        if (MagiRain.interceptMethod(this, new Object[]{adBannerData}, "com/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager", "adShowSendReport", "V", "Lcom/baidu/chengpian/uniformcomponent/model/CarouselModel$AdBannerData;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The report runs later on the main thread, after this method returns; the null check on
        // the data happens inside the task.
        MainThreadHandler.post(new ExposureReportTask(this, adBannerData));
    }

    private static class ExposureReportTask implements Runnable {
        private final FindBannerAdsManager manager;
        private final CarouselModel.AdBannerData adData;

        ExposureReportTask(FindBannerAdsManager manager, CarouselModel.AdBannerData adData) {
            this.manager = manager;
            this.adData = adData;
        }

        @Override
        public void run() {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager$2", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Null ad data is skipped; otherwise the exposure URLs go to AdTracker and act 6072
            // records the ad id, link URL and advertiser.
            if (adData != null) {
                AdTracker.getInstance().reportUrls(adData.mExposureUrl);
                Logger.d("广告", "------6072---广告展示打点--展示上报:");
                AccountManager.getInstance().getReporter().addAct("find_doc_banner_ad_item_show", "act_id", 6072, "type", adData.mAdId, "type1", adData.mLinkUrl, "type2", adData.mAdvertiser);
            }
        }
    }

    private static class WelcomeAdCallback extends ResultCallback {
        private final FindBannerAdsManager manager;
        private final BannerAdsListener adListener;

        WelcomeAdCallback(FindBannerAdsManager manager, BannerAdsListener adListener) {
            this.manager = manager;
            this.adListener = adListener;
        }

        @Override
        public void onSuccess(int code, Object data) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), data}, "com/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager$1", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
            } else if (data == null || (data instanceof WelcomeData)) {
                WelcomeData welcomeData = (WelcomeData) data;
                // isValid is checked before mTplId is read. Only template id "16" is accepted: for
                // example "16" goes on to checkAd, while "15" gives onBannerResult(null).
                if (welcomeData == null || !welcomeData.isValid() || !welcomeData.mData.mTplId.equals("16")) {
                    if (this.adListener != null) {
                        this.adListener.onBannerResult(null);
                    }
                } else if (!AdTracker.getInstance().checkAd(welcomeData) || this.adListener == null) {
                } else {
                    // Flattens the Android template fields plus the top-level report URL, template
                    // id and ad id into one AdBannerData, which onAdClick and ExposureReportTask
                    // later read.
                    CarouselModel.BannerItem bannerItem3 = new CarouselModel.BannerItem();
                    CarouselModel.AdBannerData androidEntity = new CarouselModel.AdBannerData();
                    WelcomeData.DataEntity dataEntity = welcomeData.mData;
                    androidEntity.mDevice = dataEntity.mTplData.mAndroid.mDevice;
                    androidEntity.mType = dataEntity.mTplData.mAndroid.mType;
                    androidEntity.mStartTime = dataEntity.mTplData.mAndroid.mStartTime;
                    androidEntity.mExpireTime = dataEntity.mTplData.mAndroid.mExpireTime;
                    androidEntity.mImage = dataEntity.mTplData.mAndroid.mImage;
                    androidEntity.mAdInterval = dataEntity.mTplData.mAndroid.mAdInterval;
                    androidEntity.mLinkPageType = dataEntity.mTplData.mAndroid.mLinkPageType;
                    androidEntity.mStartupWaiting = dataEntity.mTplData.mAndroid.mStartupWaiting;
                    androidEntity.mAdvertiser = dataEntity.mTplData.mAndroid.mAdvertiser;
                    androidEntity.mClickUrl = dataEntity.mTplData.mAndroid.mClickUrl;
                    androidEntity.mLinkUrl = dataEntity.mTplData.mAndroid.mLinkUrl;
                    androidEntity.mImageUrl = dataEntity.mTplData.mAndroid.mImageUrl;
                    androidEntity.mContactInfo = dataEntity.mTplData.mAndroid.mContactInfo;
                    androidEntity.mExposureUrl = dataEntity.mTplData.mAndroid.mExposureUrl;
                    androidEntity.mClickUrls = dataEntity.mTplData.mAndroid.mClickUrls;
                    androidEntity.supportDeeplink = dataEntity.mTplData.mAndroid.supportDeeplink;
                    androidEntity.deeplink = dataEntity.mTplData.mAndroid.deeplink;
                    androidEntity.title = dataEntity.mTplData.mAndroid.title;
                    androidEntity.description = dataEntity.mTplData.mAndroid.description;
                    androidEntity.mReportUrl = dataEntity.mReportUrl;
                    androidEntity.mTplId = dataEntity.mTplId;
                    androidEntity.mAdId = dataEntity.mAdId;
                    bannerItem3.mAndroidEntity = androidEntity;
                    bannerItem3.mImgUrl = androidEntity.mImageUrl;
                    // The name is the label followed by the ad id, so ad id 123 gives "广告id:123".
                    bannerItem3.mName = "广告id:" + welcomeData.mData.mAdId;
                    adListener.onBannerResult(bannerItem3);
                }
            } else if (this.adListener != null) {
                this.adListener.onBannerResult(null);
            }
        }

        @Override
        public void onError(int code, Object data) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), data}, "com/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager$1", "onError", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Any load error ends with a null banner, the same signal as "no ad".
            if (this.adListener != null) {
                this.adListener.onBannerResult(null);
            }
        }
    }

    public void initBannerAds(BannerAdsListener adListener) {
        if (MagiRain.interceptMethod(this, new Object[]{adListener}, "com/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager", "initBannerAds", "V", "Lcom/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager$BannerAdsListener;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Stored before any check, so onAdClick can use it even when no ad gets loaded.
        this.bannerListener = adListener;
        if (!isShowAd()) {
            if (adListener != null) {
                adListener.onBannerResult(null);
            }
        } else if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
            if (adListener != null) {
                adListener.onBannerResult(null);
            }
        } else {
            // The callback keeps its own copy of this listener, so a later initBannerAds call does
            // not redirect a result that is still pending.
            ServiceLocator.getInstance().getAdService().loadBanner(100, new WelcomeAdCallback(this, adListener));
        }
    }

    public void onAdClick(CarouselModel.AdBannerData item) {
        if (MagiRain.interceptMethod(this, new Object[]{item}, "com/baidu/chengpian/adscomponent/business/manager/FindBannerAdsManager", "onAdClick", "V", "Lcom/baidu/chengpian/uniformcomponent/model/CarouselModel$AdBannerData;")) {
            MagiRain.doElseIfBody();
        } else if (item != null) {
            // A deeplink wins over the link URL: with both set, the deeplink opens and onLinkOpen
            // is not called.
            if (!TextUtils.isEmpty(item.deeplink)) {
                Logger.d("广告", "---------广告点击---deeplink类型:");
                AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getAppProvider().getAppContext(), item.deeplink);
            } else if (!TextUtils.isEmpty(item.mLinkUrl)) {
                // With no bannerListener the link is not opened, but the click is still reported
                // below.
                if (this.bannerListener != null) {
                    this.bannerListener.onLinkOpen(item.mLinkUrl);
                }
            } else {
                // No target to open: nothing is reported for this click
                if (this.bannerListener != null) {
                    this.bannerListener.onBannerResult(null);
                }
                return;
            }
            // Reached in both the deeplink case and the link case: click URLs, the report URL and
            // act 6073 are all sent.
            Logger.d("广告", "------6073---广告点击打点---点击上报:");
            AdTracker.getInstance().reportUrls(item.mClickUrls);
            AdTracker.getInstance().sendReport(item.mReportUrl);
            AccountManager.getInstance().getReporter().addAct("find_doc_banner_ad_item_click", "act_id", 6073, "type", item.mAdId, "type1", item.mLinkUrl, "type2", item.mAdvertiser);
        }
    }
}
