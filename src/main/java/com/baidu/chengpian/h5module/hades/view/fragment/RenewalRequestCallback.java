/*
 * Handles the reply of a renewal request by choosing which dialog the fragment shows: it parses
 * data.status from the JSON body and shows the service renewal view, the mobile renewal view or
 * the exchange VIP dialog. A request failure or a parse error also falls back to the exchange VIP
 * dialog, while an unlisted status shows nothing.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.view.widget.RenewalView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import app.download.StatusCallback;

class RenewalRequestCallback extends StatusCallback {
    private final CommonHadesH5Fragment fragment;

    RenewalRequestCallback(CommonHadesH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        CommonHadesH5Fragment.invokeExchangeVipDialog(fragment);
    }

    @Override
    public void onSuccess(int code, String result) {
        LogUtils2.log(result);
        try {
            JSONObject resultJson = JSON.parseObject(result);
            JSONObject data = resultJson.getJSONObject("data");
            // fastjson's getIntValue gives 0 for a missing status, which lands in the exchange VIP
            // branch; e.g. 2005 shows the mobile renewal view.
            int status = data.getIntValue("status");
            if (status == 2001
                || status == 2002
                || status == 2003) {
                CommonHadesH5Fragment
                    .invokeShowRenewal(fragment, RenewalView.RenewalType.RENEWAL_TYPE_SERVICE);
            } else if (status == 2004
                || status == 2005
                || status == 2006
                || status == 2007) {
                CommonHadesH5Fragment
                    .invokeShowRenewal(fragment, RenewalView.RenewalType.RENEWAL_TYPE_MOBILE);
            } else if (status == 2009
                || status == 2008
                || status == 20010
                || status == 0) {
                CommonHadesH5Fragment.invokeExchangeVipDialog(fragment);
            }
        } catch (Exception e) {
            // Reached on unparseable JSON, or when data is absent, since getJSONObject then yields
            // null and getIntValue throws.
            e.printStackTrace();
            CommonHadesH5Fragment.invokeExchangeVipDialog(fragment);
        }
    }
}
