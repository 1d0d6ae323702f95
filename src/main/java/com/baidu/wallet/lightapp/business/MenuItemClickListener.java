/*
 * Maps taps on browser menu items to actions by item id: 32 shares the current page, 33 refreshes
 * it and 34 closes it via the activity's handleCloseEvent; other ids do nothing. The share and
 * refresh actions each also log a statistics event with the current URL stripped of its
 * parameters.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.apollon.utils.CheckUtils;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.base.widget.BdMenuItem;
import com.baidu.wallet.lightapp.base.LightAppWrapper;
import com.baidu.wallet.lightapp.base.datamodel.LightAppShareModel;
import com.baidu.wallet.lightapp.business.offlinecache.LangbridgeCacheManager;

import java.util.Arrays;

public class MenuItemClickListener implements BdMenuItem.OnItemClickListener {

    public final LightappBrowseActivity activity;

    public MenuItemClickListener(LightappBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(BdMenuItem item) {
        switch (item.getItemId()) {
            case 32: {
                DXMSdkSAUtils.onEventWithValues("#callShare", Arrays.asList(CheckUtils.stripUrlParams(activity.mCurUrl)));
                LightappBrowseActivity.ShareCallbackImpl cb = new LightappBrowseActivity.ShareCallbackImpl();
                cb.addStatics(activity.mCurUrl);
                // The page title fills both of the share model's first two fields, and the web
                // view's URL is the link.
                LightAppShareModel share = new LightAppShareModel(activity.mWebView.getTitle(),
                        activity.mWebView.getTitle(), activity.mWebView.getUrl(), null);
                LightAppWrapper.getInstance().callShare(activity.getActivity(),
                        share, cb);
            }
            break;
            case 33: {
                ILightappInvokerCallback refreshCallback = activity.mBusinessClient != null ?
                        activity.mBusinessClient.getH5Refresh() : null;
                DXMSdkSAUtils.onEventWithValues("Light_App_Refrash", Arrays.asList(CheckUtils.stripUrlParams(activity.mCurUrl)));
                // If the business client supplies an H5 refresh callback, the page handles refresh
                // itself through onBDWalletPageRefresh. Otherwise the cache manager is notified,
                // the web view reloads and finishedError is reset.
                if (refreshCallback != null) {
                    activity.executeJsFunction("onBDWalletPageRefresh", null);
                } else {
                    LangbridgeCacheManager.getInstance().onLangbridgeRefresh(activity.getActivity(), activity.mCurUrl);
                    activity.mWebView.reload();
                    activity.finishedError = false;
                }
            }
            break;
            case 34: {
                activity.handleCloseEvent();
            }
            break;
            default:
                break;
        }
    }
}
