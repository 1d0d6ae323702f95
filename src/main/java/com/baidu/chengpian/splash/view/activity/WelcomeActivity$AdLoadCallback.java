/*
 * Image-load callback for one splash ad. On success it applies the ad bean's display options to
 * the activity's views and wires the ad click; on failure it only logs.
 */
package com.baidu.chengpian.splash.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.splash.model.WelcomeDataResponse;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.base.AiCheckBase;

public class WelcomeActivity$AdLoadCallback extends AiCheckBase {
    public final WelcomeActivity activity;
    public final WelcomeDataResponse.DataBean.AdBean bean;

    /**
     * bean may be null; each use of it below is guarded.
     */
    public WelcomeActivity$AdLoadCallback(WelcomeActivity activity, WelcomeDataResponse.DataBean.AdBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onError(int error, Object t) {
        LogUtils2.log("广告加载失败");
    }

    @Override
    public void onSuccess(int id, Object t) {
        LogUtils2.log("广告加载成功");

        if (bean != null) {
            activity.setAdTagVisible(bean.showAdTag);
        }

        // The jump area is shown only when showButton is set, with buttonText or a default label
        // when that is empty. Otherwise it is GONE, so the listener attached below gets no clicks.
        // showAdViews also reveals the skip button and fades in the logo.
        if (activity.jumpAdLayout != null && bean != null) {
            boolean isShow = bean.showButton;
            activity.jumpAdLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                String buttonText = bean.buttonText;
                if (TextUtils.isEmpty(buttonText)) {
                    buttonText = "点击跳转至详情页";
                }
                activity.adJumpDesc.setText(buttonText);
            }
            activity.showAdViews(true);
            activity.jumpAdLayout.setOnClickListener(new WelcomeActivity$AdLoadCallback$AdClickListener(this));
        }
    }
}
