/*
 * Handles the empty-state button of a works tab. It first checks that the host activity is still
 * usable and logs the click, then opens a creation page chosen by the current sub-tab's key. The
 * keys goods, builder, video and arGoods wrap a web page under ApiConfig's base URL in an
 * app-scheme deep link with display flags. The key document opens a deep link directly, and any
 * other key opens nothing.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import stats3.StatisticsLogger;

/**
 * 空按钮点击事件
 */
public class EmptyBtnClickListener implements View.OnClickListener {
    public final MyWorksBaseTabFragment fragment;

    public EmptyBtnClickListener(
            MyWorksBaseTabFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Returns before logging, so nothing is recorded or opened for an invalid host activity.
        if (CommonUtils2.isActivityInvalid(MyWorksBaseTabFragment.getHostActivity(fragment))) {
            return;
        }
        // Logging needs a selected sub-tab and happens before the host-activity null check below,
        // so a click can be logged even when nothing is then opened.
        if (fragment.mCurrSelectedSubTab != null) {
            StatisticsLogger.logTabEvent("10510",
                    fragment.mCurrSelectedSubTab.tabKey);
        }

        // Nothing is opened without both a sub-tab and a host activity.
        if (fragment.mCurrSelectedSubTab == null || MyWorksBaseTabFragment.getClickHostActivity(fragment) == null) {
            return;
        }

        // The four web branches differ only in page path and flags: goods adds
        // is_need_login=false, builder adds keyboard=1 and isUseImmersiveKeyboardAdjust=false,
        // video adds isNewHades=true, and arGoods sets isback=true where the others use false.
        if ("goods".equals(fragment.mCurrSelectedSubTab.tabKey)) {
            String targetUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/millethome?from=jgw";
            // The web address is placed last, after url=, as it stands without encoding; the flags
            // before it are fixed per tab.
            String publishUrl = "bdchengpian://chengpian/operation?type=5"
                    + "&openType=1"
                    + "&naviHidden=true"
                    + "&isback=false"
                    + "&isShowAigcBall=2"
                    + "&is_need_login=false"
                    + "&disableBounce=1"
                    + "&loadingBgHex=%232E2B2B"
                    + "&url="
                    + targetUrl;

            // Each branch passes the activity from its own static accessor, and every one of those
            // accessors returns the same mContext.
            ServiceRegistry.getInstance().getShelfManager().openUrl(MyWorksBaseTabFragment.getGoodsHostActivity(fragment), publishUrl);

        } else if ("builder".equals(fragment.mCurrSelectedSubTab.tabKey)) {
            String targetUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/nekospacepinchpic?skid=9";
            String publishUrl = "bdchengpian://chengpian/operation?type=5"
                    + "&openType=1"
                    + "&naviHidden=true"
                    + "&isback=false"
                    + "&isShowAigcBall=2"
                    + "&disableBounce=1"
                    + "&keyboard=1"
                    + "&isUseImmersiveKeyboardAdjust=false"
                    + "&loadingBgHex=%23413D39"
                    + "&url="
                    + targetUrl;

            ServiceRegistry.getInstance().getShelfManager().openUrl(MyWorksBaseTabFragment.getBuilderHostActivity(fragment), publishUrl);
        } else if ("video".equals(fragment.mCurrSelectedSubTab.tabKey)) {
            String targetUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/nekospacelivewaterfall";
            String publishUrl = "bdchengpian://chengpian/operation?type=5"
                    + "&openType=1"
                    + "&isback=false"
                    + "&naviHidden=true"
                    + "&isShowAigcBall=2"
                    + "&isNewHades=true"
                    + "&disableBounce=1"
                    + "&loadingBgHex=%232E2B2B"
                    + "&url="
                    + targetUrl;
            ServiceRegistry.getInstance().getShelfManager().openUrl(MyWorksBaseTabFragment.getVideoHostActivity(fragment), publishUrl);
        } else if ("arGoods".equals(fragment.mCurrSelectedSubTab.tabKey)) {
            String targetUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/arhome";
            String publishUrl = "bdchengpian://chengpian/operation?type=5"
                    + "&openType=1"
                    + "&naviHidden=true"
                    + "&isback=true"
                    + "&isShowAigcBall=2"
                    + "&disableBounce=1"
                    + "&loadingBgHex=%232E2B2B"
                    + "&url="
                    + targetUrl;
            ServiceRegistry.getInstance().getShelfManager().openUrl(MyWorksBaseTabFragment.getArGoodsHostActivity(fragment), publishUrl);
        } else if ("document".equals(fragment.mCurrSelectedSubTab.tabKey)) {
            // Unlike the other keys, document opens its own deep link directly and wraps no web
            // page.
            String targetUrl = "bdchengpian://chengpian/operation?type=1008&location=home";
            ServiceRegistry.getInstance().getShelfManager().openUrl(MyWorksBaseTabFragment.getDocumentHostActivity(fragment), targetUrl);
        }

    }
}
