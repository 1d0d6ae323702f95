/*
 * Turns the reply of the expired-VIP request into one call to VipExpiredTipsView.showExpireTips,
 * which decides what to show. A failed request, an empty body and a body that cannot be read all
 * report (false, 0), and that ends with the tips view hidden.
 */
package com.baidu.chengpian.bdreader.menu;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import callback.JsonCallback;

public class ExpireDataCallback extends JsonCallback {

    private final VipExpiredTipsView tipsView;

    public ExpireDataCallback(VipExpiredTipsView view) {
        tipsView = view;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        super.onFailure(statusCode, message);
        tipsView.showExpireTips(false, 0);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {

        if (TextUtils.isEmpty(responseString)) {
            tipsView.showExpireTips(false, 0);
            return;
        }

        // A missing "data" or nested object throws a NullPointerException, as does an absent
        // boolean when unboxed, and the catch turns both into (false, 0); getIntValue gives 0 for
        // an absent count.
        try {
            JSONObject object = JSON.parseObject(responseString);
            boolean isTenExpire =
                    object.getJSONObject("data").getJSONObject("expireVipArr").getBoolean("is_ten_expire_vip");
            // 读取剩余的下载券个数
            int vipRemainNum =
                    object.getJSONObject("data").getJSONObject("expireRemainDownloadTicketNumArr")
                            .getIntValue("left_total_num");
            tipsView.showExpireTips(isTenExpire, vipRemainNum);
        } catch (Exception e) {
            tipsView.showExpireTips(false, 0);
        }

    }
}
