/*
 * Renders a three-image ad from a WelcomeData bean. bindView passes the data to processKDads.
 * processKDads validates the template, the views and the image field, then reports success to
 * adsListener and fills in the title and description. It then parses the image field as a JSON
 * array of exactly three URLs, loads one into each ImageView, attaches a click handler and sends
 * the exposure tracking URLs. Every failed check goes through callbackAdShowFail. Fields filled by
 * initView are read by the binding, night-mode, pay-line and VIP-free methods.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.AccountManager;

import tracker.AdTracker;

public class ThreeImgAdView extends WKAdView {

    /**
     * three pic ad view.
     */
    public ImageView adImageOne;
    public ImageView adImageTwo;
    public ImageView adImageThree;
    public WKTextView titleView;
    public WKTextView descView;
    public WKTextView flagView;
    public View payLineView;
    public View dividerView;
    public TextView vipFreeTextView;
    public View vipFreeLayout;

    public ThreeImgAdView(Context context) {
        super(context);
    }

    /**
     * Lets callers outside the instance trigger the same failure path as a failed bind.
     */
    public static void notifyShowFail(ThreeImgAdView view) {
        view.callbackAdShowFail();
    }

    /**
     * Reports false to the listener when one is set, and hides the view with GONE so it takes no
     * layout space.
     */
    private void callbackAdShowFail(){
        if (adsListener != null) {
            adsListener.onAdStateChanged(false);
        }
        setVisibility(View.GONE);
    }

    private void processKDads(WelcomeData kdWelcomeData) {

        // Rejects null or invalid data and any template id other than "16".
        if (kdWelcomeData == null||!kdWelcomeData.isValid()||!kdWelcomeData
                .mData.mTplId.equals("16")) {
            callbackAdShowFail();
            return;
        }

        // Only these two views are checked here; both come from initView.
        if (adImageOne == null || titleView == null) {
            callbackAdShowFail();
            return;
        }

        // mImageUrl holds JSON array text rather than a single URL, so it is parsed further down.
        if (TextUtils.isEmpty(kdWelcomeData.mData.mTplData.mAndroid.mImageUrl)) {
            callbackAdShowFail();
            return;
        }

        // The view is shown and success reported before the images are parsed, so a later parse
        // failure reports true and then false.
        setVisibility(View.VISIBLE);
        if (adsListener != null) {
            adsListener.onAdStateChanged(true);
        }

        setTitle(kdWelcomeData.mData.mTplData.mAndroid.title);
        setDescript(kdWelcomeData.mData.mTplData.mAndroid.description);

        try{
            JSONArray jsonArray =
                    JSON.parseArray(kdWelcomeData.mData.mTplData.mAndroid.mImageUrl);
            // Example: the array ["a","b","c"] loads a, b and c into the three images in order,
            // while a two-element array goes to the failure path.
            if(jsonArray != null && jsonArray.size() == 3){
                String imgUrl1 = jsonArray.getString(0);
                String imgUrl2 = jsonArray.getString(1);
                String imgUrl3 = jsonArray.getString(2);
                AccountManager.getInstance().getImageLoader().loadImage(adImageOne, imgUrl1);
                AccountManager.getInstance().getImageLoader().loadImage(adImageTwo, imgUrl2);
                AccountManager.getInstance().getImageLoader().loadImage(adImageThree, imgUrl3);
            }else{
                callbackAdShowFail();
                return;
            }
        } catch (Exception e){
            e.printStackTrace();
            callbackAdShowFail();
            return;
        }


        // The click handler and exposure tracking are reached only after all three image loads
        // were requested.
        setOnClickListener(new AdClickListener(this, kdWelcomeData));

        //展示统计
        AdTracker.getInstance().sendTrackingUrls(kdWelcomeData.mData.mTplData.mAndroid.mExposureUrl);
        // Hands the ad id, link URL and advertiser to the listener's onAdError after exposure
        // tracking.
        if (adsListener != null) {
            adsListener.onAdError(kdWelcomeData.mData.mAdId,
                    kdWelcomeData.mData.mTplData.mAndroid.mLinkUrl,
                    kdWelcomeData.mData.mTplData.mAndroid.mAdvertiser);
        }
    }

    /**
     * An empty description hides the divider but leaves any earlier text in descView.
     */
    private void setDescript(String content) {
        if (!TextUtils.isEmpty(content)) {
            dividerView.setVisibility(VISIBLE);
            descView.setText(content);
        } else {
            dividerView.setVisibility(GONE);
        }
    }

    /**
     * Title text is parsed as HTML; an empty title keeps whatever titleView already showed.
     */
    private void setTitle(String content) {
        if (!TextUtils.isEmpty(content)) {
            titleView.setText(Html.fromHtml(content));
        }
    }


    @Override
    public void bindView(int sceneId, Object data) {
        super.bindView(sceneId, data);
        // The super call above runs even when data is null.
        if (data == null) {
            callbackAdShowFail();
            return;
        }
        // Non-null data of another type gets neither a success nor a failure callback.
        if (data instanceof WelcomeData) {
            processKDads((WelcomeData) data);
        }
    }

    @Override
    public void initView(Context context) {
        super.initView(context);

        // These ids belong to the three_pic_ads layout returned by getLayoutId.
        adImageOne = (ImageView) findViewById(R.id.reader_ads_image1);
        adImageTwo = (ImageView) findViewById(R.id.reader_ads_image2);
        adImageThree = (ImageView) findViewById(R.id.reader_ads_image3);
        titleView = (WKTextView) findViewById(R.id.reader_ads_title);
        descView = (WKTextView) findViewById(R.id.ad_desc);
        flagView = (WKTextView) findViewById(R.id.ad_flag);
        payLineView = findViewById(R.id.ads_top_pay_line);
        dividerView = findViewById(R.id.dec_divider);
        vipFreeTextView  = (TextView) findViewById(R.id.vip_free_ads_tv);
        vipFreeLayout = findViewById(R.id.vip_free_ads_layout);
    }


    @Override
    public int getLayoutId() {
        return R.layout.three_pic_ads;
    }

    @Override
    public void setIsNight(boolean isNight) {
        super.setIsNight(isNight);
        Resources res = getResources();
        // With no Resources, colors stay as they were.
        if (res == null) {
            return;
        }

        // Night mode uses one muted grey for all text and the divider.
        if (isNight) {
            titleView.setTextColor(res.getColor(R.color.ads_color_83868a));
            descView.setTextColor(res.getColor(R.color.ads_color_83868a));
            flagView.setTextColor(res.getColor(R.color.ads_color_83868a));
            payLineView.setBackgroundColor(res.getColor(R.color.ads_color_2c2c2c));
            dividerView.setBackgroundColor(res.getColor(R.color.ads_color_83868a));
        } else {
            titleView.setTextColor(res.getColor(R.color.color_333333));
            descView.setTextColor(res.getColor(R.color.color_c1c1c1));
            flagView.setTextColor(res.getColor(R.color.color_c1c1c1));
            payLineView.setBackgroundColor(res.getColor(R.color.color_e7e7e7));
            dividerView.setBackgroundColor(res.getColor(R.color.color_d1d1d1));
        }
    }

    @Override
    public void setIsXreader(boolean isXreader) {
        super.setIsXreader(isXreader);
    }

    @Override
    public void setShowPayLine(boolean showPayLine) {
        super.setShowPayLine(showPayLine);
        // Reads the showPayLine field set by the super call rather than the parameter.
        if (this.showPayLine){
         payLineView.setVisibility(VISIBLE);
        }else {
            payLineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setShowVipFreeAds(boolean showVipFreeAds) {
        // Each show attaches a new VipFreeClickListener and records a stats act with a fixed id.
        if (showVipFreeAds) {
            vipFreeLayout.setVisibility(VISIBLE);
            vipFreeTextView.setOnClickListener(new VipFreeClickListener(this));
            AccountManager.getInstance().getStatsService().addAct("6991", "act_id", "6991");
        } else {
            vipFreeLayout.setVisibility(View.GONE);
        }
        Logger.log("--------广告关闭-4---ThreeImgAdView-showVipFreeAds:" + showVipFreeAds);
    }
}
