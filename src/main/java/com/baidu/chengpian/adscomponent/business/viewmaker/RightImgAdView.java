/*
 * Shows one ad row with an image, a title and an optional description, filled from one of three
 * sources chosen by the runtime type of the object passed to bindView: an SDK AdData, a
 * WelcomeData template response, or a self-run ad entity. Each source path checks its data and
 * views, makes the row visible, fills text and image, installs a click listener and reports a show
 * event. Any failed check ends in callbackAdShowFail, which tells the listener and hides the row.
 * For WelcomeData, the click listener and exposure tracking wait until the image has loaded,
 * through WelcomeAdCallback. The setters and bind paths use views looked up in initView, so they
 * expect it to have run first.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.app.Activity;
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
import com.baidu.chengpian.adscomponent.business.model.AdStategyEntity;
import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.AccountManager;

import tracker.AdTracker;

import stats2.ResultCallback;

import ad.AdData;

public class RightImgAdView extends WKAdView {
    /**
     * These are filled by initView from the layout named in getLayoutId and stay null until then.
     */
    public View divider, payLine, vipFreeLayout;
    public TextView adFlag, vipFreeText;
    public WKTextView titleView, descView;
    public ImageView adImage;

    public RightImgAdView(Context context) {
        super(context);
    }

    public RightImgAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RightImgAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setShowPayLine(boolean showPayLine) {
        // The superclass stores the flag, and the visibility is read back from this.showPayLine,
        // so it follows whatever value the superclass kept.
        super.setShowPayLine(showPayLine);
        if (this.showPayLine) {
            payLine.setVisibility(VISIBLE);
        } else {
            payLine.setVisibility(GONE);
        }
    }

    @Override
    public void setIsNight(boolean isNight) {
        super.setIsNight(isNight);
        Resources res = getResources();
        // Night mode uses one grey for all three texts and the divider, while day mode gives the
        // title a darker color than the description and the ad flag.
        if (res != null) {
            if (isNight) {
                titleView.setTextColor(res.getColor(R.color.ads_color_83868a));
                descView.setTextColor(res.getColor(R.color.ads_color_83868a));
                adFlag.setTextColor(res.getColor(R.color.ads_color_83868a));
                payLine.setBackgroundColor(res.getColor(R.color.ads_color_2c2c2c));
                divider.setBackgroundColor(res.getColor(R.color.ads_color_83868a));
            } else {
                titleView.setTextColor(res.getColor(R.color.color_222222));
                descView.setTextColor(res.getColor(R.color.color_c1c1c1));
                adFlag.setTextColor(res.getColor(R.color.color_c1c1c1));
                payLine.setBackgroundColor(res.getColor(R.color.color_e7e7e7));
                divider.setBackgroundColor(res.getColor(R.color.color_d1d1d1));
            }
        }
    }

    @Override
    public void setIsXreader(boolean isXreader) {
        super.setIsXreader(isXreader);
    }

    @Override
    public void setShowVipFreeAds(boolean show) {
        // Each call with true installs a new click listener and records the statistics event
        // again, so repeated calls log repeatedly.
        if (show) {
            vipFreeLayout.setVisibility(VISIBLE);
            vipFreeText.setOnClickListener(new VipFreeClickListener(this));
            AccountManager.getInstance().getStatisticsService().addAct("6991", "act_id", "6991");
        } else {
            vipFreeLayout.setVisibility(GONE);
        }
        Logger.log("--------广告关闭-2---RightImgAdView--showVipFreeAds:" + show);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        // An ID missing from the layout leaves its field null; the bind paths check only adImage
        // and titleView before using them.
        adImage = findViewById(R.id.reader_ads_image);
        titleView = findViewById(R.id.reader_ads_title);
        descView = findViewById(R.id.ad_desc);
        payLine = findViewById(R.id.ads_top_pay_line);
        adFlag = findViewById(R.id.ad_flag);
        divider = findViewById(R.id.dec_divider);
        vipFreeText = findViewById(R.id.vip_free_ads_tv);
        vipFreeLayout = findViewById(R.id.vip_free_ads_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.right_pic_ads;
    }

    // Ad type 87 is the user-center slot; every other type is reported as a reader recommendation
    private void reportWmClick(int adType) {
        if (adType == 87) {
            AccountManager.getInstance().getStatisticsService().addAct("user_center_ads_wm_click", "act_id", 5801);
        } else {
            AccountManager.getInstance().getStatisticsService().addAct("reader_recom_ads_wm_click", "act_id", 5798, "adType", adType, "adPage", pageType);
        }
    }

    /**
     * Uses the same slot split as reportWmClick, but for self-run ad clicks; the non-87 branch
     * also sends the inherited pageType.
     */
    private void reportSelfAdClick(int adType) {
        if (adType == 87) {
            AccountManager.getInstance().getStatisticsService().addAct("self_ads_wm_usercenter_click", "act_id", 5816);
        } else {
            AccountManager.getInstance().getStatisticsService().addAct("self_ads_wm_recom_click", "act_id", 5813, "adType", adType, "adPage", pageType);
        }
    }

    /**
     * These show counterparts run once per successful bind, at the end of the matching source
     * path.
     */
    private void reportWmAdShow(int adType) {
        if (adType == 87) {
            AccountManager.getInstance().getStatisticsService().addAct("user_center_ads_wm_show", "act_id", 5800);
        } else {
            AccountManager.getInstance().getStatisticsService().addAct("reader_recom_ads_wm_show", "act_id", 5797, "adType", adType, "adPage", pageType);
        }
    }

    private void reportSelfAdShow(int adType) {
        if (adType == 87) {
            AccountManager.getInstance().getStatisticsService().addAct("self_ads_wm_usercenter_show", "act_id", 5815);
        } else {
            AccountManager.getInstance().getStatisticsService().addAct("self_ads_wm_recom_show", "act_id", 5812, "adType", adType, "adPage", pageType);
        }
    }

    /**
     * Here adType is the bind position, passed through unchanged by bindView, so binding at
     * position 87 selects the user-center statistics.
     */
    private void processSelfAds(AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity data, int adType) {
        if (data == null) {
            callbackAdShowFail();
            return;
        }
        if (adImage == null || titleView == null) {
            callbackAdShowFail();
            return;
        }

        setVisibility(VISIBLE);
        // An empty title keeps whatever text the view already holds from an earlier bind, while
        // the image is always requested.
        if (!TextUtils.isEmpty(data.mTitle)) {
            titleView.setText(data.mTitle);
        }
        AccountManager.getInstance().getImageLoader().displayImage(adImage, data.mPicUrl);
        setOnClickListener(new SelfAdClickListener(this, data, adType));
        reportSelfAdShow(adType);
    }

    private void processKDads(WelcomeData data) {
        // The isValid check runs before mData is dereferenced, relying on short-circuit
        // evaluation; only template id "16" is accepted.
        if (data == null || !data.isValid() || !data.mData.mTplId.equals("16")) {
            callbackAdShowFail();
            return;
        }


        if (adImage == null || titleView == null) {
            callbackAdShowFail();
            return;
        }


        // Without an image URL there is nothing to show, so the row fails instead of showing text
        // alone.
        if (TextUtils.isEmpty(data.mData.mTplData.mAndroid.mImageUrl)) {
            callbackAdShowFail();
            return;
        }

        // The listener hears success before the image loads. If loading then fails,
        // WelcomeAdCallback.onError calls callbackAdShowFail, so the listener can receive true and
        // then false.
        setVisibility(VISIBLE);
        if (adsListener != null) {
            adsListener.onAdStateChanged(true);
        }
        setTitle(data.mData.mTplData.mAndroid.title);
        setDescript(data.mData.mTplData.mAndroid.description);
        // No click listener is set here; WelcomeAdCallback.onSuccess installs one once the image
        // has loaded.
        AccountManager.getInstance().getImageLoader().displayImageWithCallback(adImage,
                data.mData.mTplData.mAndroid.mImageUrl,
                new WelcomeAdCallback(this, data));
    }

    @Override
    public void bindView(int position, Object info) {
        super.bindView(position, info);
        if (info == null) {
            callbackAdShowFail();
            return;
        }
        // Position means something different on each path: the SDK path uses it for the click
        // listener and the show report, the self-ad path uses it as the ad type, and the
        // WelcomeData path ignores it. For example, bindView(87, entity) reports
        // self_ads_wm_usercenter_show.
        if (info instanceof AdData) {
            loadByAdSDK(position, (AdData) info);
        } else if (info instanceof WelcomeData) {
            processKDads((WelcomeData) info);
        } else if (info instanceof AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity) {
            processSelfAds((AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity) info, position);
        } else {
            callbackAdShowFail();
        }
    }

    private void loadByAdSDK(int adPosition, AdData adData) {
        // Availability is checked against this view's context before any view is touched, so an
        // unavailable ad hides the row at once.
        if (!adData.isAdAvailable(getContext())) {
            callbackAdShowFail();
            return;
        }

        if (adImage == null || titleView == null) {
            callbackAdShowFail();
            return;
        }
        setVisibility(VISIBLE);
        if (adsListener != null) {
            adsListener.onAdStateChanged(true);
        }
        String title = adData.getTitle();
        String desc = adData.getDescription();
        setTitle(title);
        setDescript(desc);
        // The view is handed to the ad object before the image request and the click listener.
        adData.registerView(this);
        // The main image URL is preferred, with the icon URL used when it is empty; the icon URL
        // is passed even if it is also empty.
        if (!TextUtils.isEmpty(adData.getImageUrl())) {
            AccountManager.getInstance().getImageLoader().displayImage(adImage, adData.getImageUrl());
        } else {
            AccountManager.getInstance().getImageLoader().displayImage(adImage, adData.getIconUrl());
        }
        setOnClickListener(new ShowAdClickListener(this, adData, adPosition));
        reportWmAdShow(adPosition);
    }


    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // The title is parsed as HTML so markup in it renders. An empty title leaves the
            // previous text in place.
            titleView.setText(Html.fromHtml(title));
        }
    }

    private void setDescript(String descript) {
        // The divider appears only together with a description. An empty description hides the
        // divider but leaves descView's old text unchanged.
        if (!TextUtils.isEmpty(descript)) {
            divider.setVisibility(VISIBLE);
            descView.setText(descript);
        } else {
            divider.setVisibility(GONE);
        }

    }

    /**
     * Shared by every failure path, including the WelcomeData click path when no link URL exists:
     * it notifies the listener with false and then hides the whole row.
     */
    private void callbackAdShowFail() {
        if (adsListener != null) {
            adsListener.onAdStateChanged(false);
        }
        setVisibility(GONE);
    }

    /**
     * A static nested class holding an explicit reference to the view, so it can reach the private
     * reporting method.
     */
    private static class ShowAdClickListener implements OnClickListener {
        private final RightImgAdView adView;
        private final AdData adData;
        private final int adType;

        private ShowAdClickListener(RightImgAdView adView, AdData adData, int adType) {
            this.adView = adView;
            this.adData = adData;
            this.adType = adType;
        }

        @Override
        public void onClick(View view) {
            // The SDK handles the click first, and then the statistic is recorded with the bind
            // position as the ad type.
            adData.handleClick(view);
            adView.reportWmClick(adType);
        }
    }

    private static class SelfAdClickListener implements OnClickListener {
        private final RightImgAdView adView;
        private final int adType;
        private final AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity entity;

        private SelfAdClickListener(RightImgAdView adView, AdStategyEntity.DataEntity.SelfAdsEntity.AndroidAdsEntity entity, int adType) {
            this.adView = adView;
            this.entity = entity;
            this.adType = adType;
        }

        @Override
        public void onClick(View v) {

            if (adView.adsListener != null) {
                // The cast requires the view's context to be an Activity. Without a listener only
                // the statistic is sent.
                Activity activity = (Activity) adView.getContext();
                adView.adsListener.onAdAction(activity, entity.mLinkType, entity.mRouterUrl);
            }
            adView.reportSelfAdClick(adType);
        }
    }

    private static class WelcomeAdClickListener implements OnClickListener {
        private final WelcomeAdCallback callback;

        private WelcomeAdClickListener(WelcomeAdCallback callback) {
            this.callback = callback;

        }

        @Override
        public void onClick(View view) {

            // A deeplink is preferred when the tracker allows it; otherwise the link URL goes to
            // the listener. An empty link URL hides the row and returns before any click tracking
            // below is sent.
            if (AdTracker.getInstance().canOpenDeeplink(callback.data)) {

                AdTracker.getInstance().openDeeplink(AccountManager.getInstance().getCommonService().getAppContext(), callback.data.mData.mTplData.mAndroid.deeplink);
            } else {
                if (TextUtils.isEmpty(callback.data.mData.mTplData.mAndroid.mLinkUrl)) {
                    callback.adView.callbackAdShowFail();
                    return;
                }
                if (callback.adView.adsListener != null) {

                    Activity activity = (Activity) callback.adView.getContext();
                    callback.adView.adsListener.showAd(activity, callback.data.mData.mTplData.mAndroid.mLinkUrl);
                }
            }
            // Click URLs, the report URL and the listener event are sent after either the deeplink
            // branch or the link-URL branch.
            AdTracker.getInstance().reportUrls(callback.data.mData.mTplData.mAndroid.mClickUrls);
            AdTracker.getInstance().sendReportUrl(callback.data.mData.mReportUrl);
            if (callback.adView.adsListener != null) {
                callback.adView.adsListener.onAdEvent(callback.data.mData.mAdId,
                        callback.data.mData.mTplData.mAndroid.mLinkUrl,
                        callback.data.mData.mTplData.mAndroid.mAdvertiser);
            }
        }
    }

    private static class WelcomeAdCallback extends ResultCallback {
        private final WelcomeData data;
        private final RightImgAdView adView;

        private WelcomeAdCallback(RightImgAdView adView, WelcomeData data) {
            this.adView = adView;
            this.data = data;
        }

        @Override
        public void onSuccess(int adPosition, Object adInfo) {
            // The click listener is attached only once the image has loaded, so a failed load
            // never makes the row clickable for this ad.
            adView.setOnClickListener(new WelcomeAdClickListener(this));
            // Exposure URLs are reported here, after the image has loaded, rather than in
            // processKDads.
            AdTracker.getInstance().reportUrls(data.mData.mTplData.mAndroid.mExposureUrl);
            if (adView.adsListener != null) {
                adView.adsListener.onAdError(data.mData.mAdId,
                        data.mData.mTplData.mAndroid.mLinkUrl,
                        data.mData.mTplData.mAndroid.mAdvertiser);
            }
        }

        @Override
        public void onError(int adPosition, Object adInfo) {
            // A failed image load goes through the shared failure path, which hides the row.
            adView.callbackAdShowFail();
        }
    }

    private static class VipFreeClickListener implements OnClickListener {
        private final RightImgAdView adView;

        public VipFreeClickListener(RightImgAdView adView) {
            this.adView = adView;
        }

        @Override
        public void onClick(View v) {
            // The pay screen opens only when a listener exists, but the click statistic is
            // recorded either way.
            if (adView.adsListener != null) {
                adView.adsListener.openPayActivity();
            }
            AccountManager.getInstance().getStatisticsService().addAct("6992", "act_id", "6992");
        }
    }
}
