/*
 * Handles the response of a VIP open request. A body with status code 0 refreshes the cache
 * manager and, if requested, shows a success toast. Transport failures and any other code change
 * nothing.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import app.account.ServiceRegistry;
import app.download.StatusCallback;

import component.toolkit.utils.toast.WenkuToast;

public class VipOpenResultCallback extends StatusCallback {
    private final CommonHadesH5Activity activity;
    /**
     * Chosen by the caller to decide whether a success is announced to the user.
     */
    private final boolean showSuccessToast;

    public VipOpenResultCallback(CommonHadesH5Activity activity,boolean showSuccessToast){
        this.activity = activity;
        this.showSuccessToast = showSuccessToast;
    }

    @Override
    public void onFailure(int code,String message){
    }

    @Override
    public void onSuccess(int code,String result){
        // A null or malformed body, or one without a status, throws here and is only logged.
        try{
            BasicErrorModel model = JSON.parseObject(result,BasicErrorModel.class);
            if(model.mStatus.mCode == 0){
                if(showSuccessToast)
                    WenkuToast.show("开启成功，您可在设置页关闭");
                ServiceRegistry.getInstance().getCacheManager().refresh();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
