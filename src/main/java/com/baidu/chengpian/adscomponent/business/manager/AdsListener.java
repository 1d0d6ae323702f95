/*
 * Abstract callback through which the ads component hands its actions, visibility changes,
 * placement events, errors, close notices and show requests to a host that implements it.
 */
package com.baidu.chengpian.adscomponent.business.manager;

import android.app.Activity;

import com.baidu.magirain.method.MagiRain;

public abstract class AdsListener {
    public abstract void onAdAction(Activity activity, int action, String message);
    /**
     * Optional hook with an empty default: apart from the MagiRain interception check it does
     * nothing, so subclasses may override it.
     */
    public void openPayActivity(){
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/business/manager/AdsListener", "openPayActivity", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }
    public abstract void onAdStateChanged(boolean visible);

    public abstract void onAdEvent(String placementType, String event, String url);

    public abstract void onAdError(String placementType, String event, String url);

    public abstract void onAdClose();

    public abstract void showAd(Activity activity, String adId);


}
