/*
 * Receives the share URL requested by shareUserHome and opens the share panel for the user's home
 * page through the settings manager. It uses the activity captured when the request started.
 */
package com.baidu.cp.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;

import app.account.ServiceRegistry;

import java.util.Arrays;

class ShareLinkHandler implements CommunityUserPresenter.OnShareUrlListener {
    private final Activity activity;
    private final CommunityUserPresenter presenter;
    private final String userName;

    ShareLinkHandler(CommunityUserPresenter communityUserPresenter, String name, Activity hostActivity) {
        this.presenter = communityUserPresenter;
        this.userName = name;
        this.activity = hostActivity;
    }

    @Override
    public void onResult(String shareUrl) {
        // A null or empty URL, which is what a failed request delivers, ends here without opening
        // anything.
        if (!TextUtils.isEmpty(shareUrl)) {
            H5ShareBean h5ShareBean = new H5ShareBean();
            h5ShareBean.contentType = 0;
            h5ShareBean.directType = 0;
            h5ShareBean.directCallback = 0;
            h5ShareBean.platform = Arrays.asList(12, 11, 21, 22);
            h5ShareBean.uiType = 1;
            h5ShareBean.webUrl = shareUrl;
            h5ShareBean.source = "cp_home_page_guest";
            // The user name passed to shareUserHome is placed after the @ in the title.
            h5ShareBean.title = String.format("@%s 的个人主页", this.userName);
            h5ShareBean.desc = "发现一个有趣的小伙伴~快来看看吧";
            ServiceRegistry.getInstance().getSettingsManager().share(this.activity, h5ShareBean, new ShareCallback(this));
        }
    }
}
