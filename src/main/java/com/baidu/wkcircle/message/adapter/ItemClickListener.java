/*
 * Handles a tap on one circle message row. It opens the detail screen for the row's dynamic,
 * pointed at a reply, with both trailing arguments set to "0". It then logs a statistics event
 * chosen by the row's option.
 */
package com.baidu.wkcircle.message.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.detail.WkCircleDetailActivity;
import com.baidu.wkcircle.message.bean.MessageListBean;

public class ItemClickListener implements View.OnClickListener {

    private final MessageListAdapter adapter;
    private final MessageListBean.DataBean.ListBean bean;

    public ItemClickListener(MessageListAdapter adapter, MessageListBean.DataBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String replyId = "";
        // The root reply id wins when present. For example, rootReplyId "" and replyId "r5" gives
        // "r5", while rootReplyId "r1" gives "r1" whatever replyId holds.
        if (TextUtils.isEmpty(bean.rootReplyId)) {
            replyId = bean.replyId;
        } else {
            replyId = bean.rootReplyId;
        }
        // The adapter's context must be an Activity, or this cast throws ClassCastException.
        WkCircleDetailActivity.start((Activity) MessageListAdapter.getContext(adapter), bean.dynamicId,
                replyId, "0", "0");
        // Options other than "like" and "reply" open the detail screen but log nothing.
        if (TextUtils.equals(bean.option, "like")) {
            BdStatisticsService.getInstance().logEvent("6824");
        } else if (TextUtils.equals(bean.option, "reply")) {
            BdStatisticsService.getInstance().logEvent("6826");
        }
    }
}
