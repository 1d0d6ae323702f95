/*
 * Interprets a renewal-status response. Depending on the status code, it either shows the renewal
 * view with a chosen type or falls back to updateOnLiveStatus(). Transport failures and parse
 * errors take the same fallback.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.view.widget.RenewalView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import app.download.StatusCallback;

public class RenewalStatusCallback extends StatusCallback {
    private final CommonHadesH5Activity activity;

    public RenewalStatusCallback(CommonHadesH5Activity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int code,String message){
        activity.updateOnLiveStatus();
    }

    @Override
    public void onSuccess(int code,String result){
        LogUtils.log(result);
        try{
            // A response without a data object makes the next line throw, and the catch turns that
            // into the fallback.
            JSONObject dataJson = JSON.parseObject(result).getJSONObject("data");
            int status = dataJson.getIntValue("status");
            // For example, status 2002 shows the service renewal type and 2006 shows the mobile
            // type. A status in none of the three groups leaves everything as it is.
            if(status == 2001 || status == 2002 || status == 2003){
                activity.showRenewalView(RenewalView.RenewalType.RENEWAL_TYPE_SERVICE);
            }else if(status == 2004 || status == 2005 || status == 2006 || status == 2007){
                activity.showRenewalView(RenewalView.RenewalType.RENEWAL_TYPE_MOBILE);
            }else if(status == 2009 || status == 2008 || status == 20010 || status == 0){
                activity.updateOnLiveStatus();
            }
        }catch (Exception e){
            e.printStackTrace();
            activity.updateOnLiveStatus();
        }
    }

}
