/*
 * Answers the asynchronous white-list check started from the search bar's goods-release action. A
 * true result opens the publishing page, and a false result opens the release application page.
 * Both go through the shelf manager as route strings with a web page address. A failed check shows
 * a toast instead of navigating.
 */
package com.baidu.cpmilletcircle.view;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;

import app.tab2.StateListener;

public class WhiteListCheckCallback implements StateListener {
    public final MelviRelTabTopSearchBar searchBar;
    public final Activity activity;

    public WhiteListCheckCallback(MelviRelTabTopSearchBar searchBar, Activity activity) {
        this.searchBar = searchBar;
        this.activity = activity;
    }

    /**
     * White-listed users go straight to publishing; others to the release application page.
     */
    @Override
    public void onStateChanged(boolean success) {
        // The check can answer after the activity has closed, so nothing opens in that case.
        if (CommonUtils2.isActivityGone(activity)) return;

        StringBuilder wkBrowserBuilder = new StringBuilder("bdchengpian://chengpian/operation?type=5");
        if (success) {
            wkBrowserBuilder.append("&openType=1&isback=false&naviHidden=true&isUseImmersiveKeyboardAdjust=false&isShowAigcBall=2&isNewHades=true&disableBounce=1")
                    .append("&url=").append(ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/publishgoods");
        } else {
            // This route also sets a dark loading background; %23 is the URL-encoded '#' of its
            // hex color.
            wkBrowserBuilder.append("&openType=1&isback=false&naviHidden=true&isShowAigcBall=2&isNewHades=true&disableBounce=1&loadingBgHex=%232E2B2B")
                    .append("&url=").append(ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/applyrelease");
        }
        ServiceRegistry.getInstance().getShelfManager().openRoute(activity, wkBrowserBuilder.toString());
    }

    @Override
    public void onFailure() {
        // The same closed-activity guard applies before showing the error toast.
        if (CommonUtils2.isActivityGone(activity)) return;
        WenkuToast.show("啊哦，网络出了点问题，再试一次吧");
    }
}
