/*
 * Handles the reply to the pay-channel config request: it takes the "cpDomainNaName" scene JSON,
 * searches its "pay_channel_config" array for the "bdylysf" entry, and shows that entry's op_text
 * as the sub-description of the owning panel's ylysfItem. Any parse error is caught and printed,
 * so the row keeps its current text.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

public class ChannelConfigCallback extends StatusCallback {

    private final WalletPayView walletPayView;

    public ChannelConfigCallback(WalletPayView walletPayView) {
        this.walletPayView = walletPayView;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject cpJson = SceneDataParser.extractSceneJson(content, "cpDomainNaName");
            // A missing scene or key leaves ylysfItem as it was.
            if (cpJson == null || !cpJson.containsKey("pay_channel_config")) {
                return;
            }
            JSONArray channelArray = cpJson.getJSONArray("pay_channel_config");
            for (int i = 0; i < channelArray.size(); ++i) {
                JSONObject channelInfo = channelArray.getJSONObject(i);
                String channelId = channelInfo.getString("pay_channel");
                String opText = channelInfo.getString("op_text");
                if ("bdylysf".equals(channelId)) {
                    walletPayView.ylysfItem.setSubDescText(opText);
                    // Only the first "bdylysf" entry is used; later entries with the same id are
                    // ignored.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
