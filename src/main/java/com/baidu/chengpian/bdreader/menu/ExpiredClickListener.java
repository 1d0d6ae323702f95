/*
 * Handles clicks on the expired-VIP tips. The close icon only hides them, while the tip text also
 * opens the VIP page and records a click act. Both then save today's close, so the tips stay
 * hidden for the rest of the day.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

import com.baidu.chengpian.readermodule.R;

import account.AccountManager;

public class ExpiredClickListener implements View.OnClickListener {

    private final VipExpiredTipsView tipsView;

    public ExpiredClickListener(VipExpiredTipsView view) {
        tipsView = view;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // 关闭图标或文字点击后都收起提示，点击文字时打开开会员页面
        if (id != R.id.iv_close) {
            // Clicks from any other view return here and leave the tips as they are.
            if (id != R.id.tv_vip_expired) {
                return;
            }
            services.ServiceLocator.getInstance().getWebService().openWebPage(
                    tipsView.getContext(), "橙篇VIP", VipExpiredTipsView.buildVipUrl("220"), 1, true);
            AccountManager.getInstance().getActReporter().addAct("reader_expire_tips_click", "act_id", 6279);
        }
        tipsView.setVisibility(View.GONE);
        tipsView.saveCloseToday();
    }

}
