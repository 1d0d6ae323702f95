/*
 * Receives the page's getShareInfo reply as a JSON string and copies its fields into the helper.
 * It then shows the dialog, attaches a DialogShareListener, records an action and posts a share
 * status of 1.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

class DocInfoCallback implements ValueCallback<String> {

    final CpDocEditShareHelper helper;

    DocInfoCallback(CpDocEditShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            // A reply that fails to parse throws before the dialog is shown, and the catch ends
            // the flow silently.
            JSONObject docInfo = JSON.parseObject(value);
            CpDocEditShareHelper.setDocId(helper, docInfo.getString("docId"));
            // Title and url from the page fill in only empty fields, so values already set take
            // precedence; docId and shareTime are always overwritten.
            if (TextUtils.isEmpty(CpDocEditShareHelper.getDocTitle(helper))) {
                CpDocEditShareHelper.setDocTitle(helper, docInfo.getString("docTitle"));
            }
            if (TextUtils.isEmpty(CpDocEditShareHelper.getShareUrl(helper))) {
                CpDocEditShareHelper.setShareUrl(helper, docInfo.getString("shareUrl"));
            }
            CpDocEditShareHelper.setShareTime(helper, docInfo.getString("shareTime"));
            CpDocEditShareHelper.getDialog(helper).showDialog(0);
            // Comes after showDialog, because the dialog ignores listeners until its adapters
            // exist.
            CpDocEditShareHelper.getDialog(helper).setListener(new DialogShareListener(this));
            BdStatisticsService.getInstance().trackAction("10107");
            CpDocEditShareHelper.callRequestShareStatus(helper, 1);
        }  catch (Exception e) {
            // do nothing
        }
    }
}
