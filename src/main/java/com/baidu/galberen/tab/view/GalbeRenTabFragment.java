/*
 * Hosts a web page for a skill tab. initViews only finds a layout stub. Lazy init inflates it,
 * registers with the shelf manager and the event dispatcher under id 53, shows an empty view when
 * offline and starts a TabsPresenter refresh. switchSkillTab stores the tab for loadUrl to append
 * and posts a task. callSkillTab sends the tab to the page through a switchSkillTab JS call.
 * onDestroyView undoes both registrations and drops the presenter, and paused together with
 * mIsVisiable decides isShow.
 */
package com.baidu.galberen.tab.view;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.galberen.R;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.SapiUtils;

import component.toolkit.utils.CommonFunctionUtils;
import component.toolkit.utils.NetworkUtils;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.util5.TaskExecutor2;

import galberen.SkillTabCallback;

import galberen.list.TabsPresenter;

/**
 * PackageName : com.baidu.galberen.tab.view
 **/

public class GalbeRenTabFragment extends CommonHadesH5Fragment implements SkillTabCallback, ILoginListener {

    /**
     * Found in initViews but inflated only in onLazyInitView.
     */
    public ViewStub layoutStub;
    public TabsPresenter presenter;
    /**
     * Set in onPause and cleared in onResume; isShow needs it false.
     */
    public boolean paused;

    /**
     * Holds the last tab from switchSkillTab; loadUrl appends it only when it is non-empty and
     * isSkillPage holds.
     */
    public String mSkillTab;

    public static GalbeRenTabFragment newInstance(Bundle bundle) {

        GalbeRenTabFragment fragment = new GalbeRenTabFragment();

        // Stamps the caller's bundle in place, so the bundle must be non-null.
        bundle.putLong("start_time", System.currentTimeMillis());

        CommonFunctionUtils.parseUrl(bundle, "url");

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cp_find_tab_layout_stub;
    }

    @Override
    public String getModuleId() {
        return "30005";
    }

    /**
     * The same instance is added and removed under id 53, so removal in onDestroyView matches the
     * registration.
     */
    public EventHandler eventHandler = new SkillTabEventHandler(this);

    public static void dispatchEvent (GalbeRenTabFragment host, Event event) {
        host.handleEvent(event);
    }

    private void handleEvent(Event event) {
        // Events that arrive after the activity starts finishing are dropped.
        if (mContext != null && mContext.isFinishing()) {
            return;
        }
        event.getType();
    }

    public static void forwardSkillTab (GalbeRenTabFragment host, String tabs) {
        host.callSkillTab(tabs);
    }

    //region lifecycle
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void initViews() {
        layoutStub = (ViewStub) mContainer.findViewById(R.id.cp_find_tab_layout_stub);
        // Defers the rest of setup to onLazyInitView.
        lazyInit();
    }

    @Override
    public void onLazyInitView() {
        try {
            // The stub is inflated before super.initViews so base setup works on the inflated
            // layout. If any step throws, the remaining steps are skipped without notice.
            layoutStub.inflate();
            super.initViews();
            ServiceRegistry.getInstance().getShelfManager().registerListener(this);
            registerEventHandler();
            updateEmptyView();
            initData();
        } catch (Exception e) {
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter = null;
        }
        // Runs even when lazy init never ran, so unregistering must accept a listener that was
        // never added.
        ServiceRegistry.getInstance().getShelfManager().unregisterListener(this);
        EventDispatcher.getInstance().removeEventHandler(53, eventHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause () {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        // The web view is resumed before the base onResume runs.
        if (webView != null) {
            webView.onResume();
        }

        super.onResume();
        paused = false;
    }

    public boolean isShow() {
        if (mIsVisiable && !paused) {
            return true;
        }
        return false;
    }
    //endregion

    //region error view
    public final void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        // Uses the host app context, so the check works even when mContext is not set.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Each call replaces the presenter with a fresh one bound to this fragment.
        presenter = new TabsPresenter(this);
        presenter.refresh();
    }
    //endregion

    //region event handler
    public final void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(53, eventHandler);
    }
    //endregion

    //region load url
    @Override
    public void loadUrl(String url) {
        notifyStartLoadUrl();
        String newUrl;
        // "?" is used only when jumpUrl is set and the url has no query. For example, a url with
        // query a=1 becomes url&start_time=123. Note that when jumpUrl is empty, "&" is used even
        // if the url has no query.
        if (!TextUtils.isEmpty(jumpUrl) && TextUtils.isEmpty(Uri.parse(url).getQuery())) {
            newUrl = url + "?start_time=" + System.currentTimeMillis();
        } else {
            newUrl = url + "&start_time=" + System.currentTimeMillis();
        }

        if (!TextUtils.isEmpty(mSkillTab) && isSkillPage()) {
            // Always added with "&", after start_time.
            newUrl += "&skillTab=" + mSkillTab;
        }

        H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyView, webView);
        if (mAgentWeb != null) {
            String logUrl = appendLogId(newUrl);
            // A log id is appended before loading, and a result of 1 is recorded as a successful
            // load.
            int loadResult = ServiceRegistry.getInstance().getSettingsManager().loadWebUrl(mAgentWeb, logUrl, "30005", this);
            addActOfLoadUrl(loadResult == 1);
        } else {
            // With no mAgentWeb nothing loads; a load error with code -11 is recorded instead.
            addActOfLoadError("-11", "WebView为空");
        }
    }
    //endregion

    //region login listener
    @Override
    public void onLoginSuccess(int result) {
        LogUtils.d("------登录登出---广场登录成功------");
        super.onLoginSuccess(result);
        // After the base class handles login, cached data is fetched with a LoginCallback, whose
        // results are ignored.
        ServiceRegistry.getInstance().getCacheManager().fetchData(new LoginCallback(this));
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
        LogUtils.d("------登录登出---广场登出成功------");
        super.onLogoutSuccess();
    }

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        String bduss = SapiUtils.getCookieBduss();
        // If the login provider reports a logged-in user but the BDUSS cookie is empty, a web
        // login is started so the page gets the cookie.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin() && TextUtils.isEmpty(bduss)) {
            SapiAccountManager.getInstance().getAccountService().webLogin(getContext());
        }
    }
    //endregion

    //region set show / not show
    @Override
    public void onVisiable() {
        super.onVisiable();
    }
    //endregion

    //region load url state
    @Override
    public void onLoadStart(String url) {
        LogUtils.d("------onLoadStart------------------onLoadStart");
        super.onLoadStart(url);
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        super.onLoadFinish(success, url);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        LogUtils.d("------onLoadStart------------------stopLoading");
    }

    public void showLoadingView(boolean show) {
    }

    @Override
    public void showErrorView () {
    }
    //endregion

    //region load url js
    @Override
    public void onTabChange() {

        // Offline tab changes skip the refresh entirely.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }

        // Only a user-visible fragment with a web view asks the page to run refreshData.
        if (this.getUserVisibleHint() && webView != null) {
            LogUtils.d("------请求h5刷新界面数据---onTabChange---技能---");
            WebViewUtils.callJsFunction(webView, "refreshData", null, null);
        }
    }
    //endregion

    @Override
    public void switchSkillTab (String tabs) {
        // The tab is stored before the task is posted, so a loadUrl that runs first still carries
        // it.
        mSkillTab = tabs;
        TaskExecutor2.post(new SwitchSkillTabTask(this, tabs));
    }

    public final void callSkillTab(String tabs) {

        // Nothing is sent without an agent or with an empty tab value.
        if (mAgentWeb == null || TextUtils.isEmpty(tabs)) {
            return;
        }

        JSONObject object = new JSONObject();
        // The page receives a payload of the form {"skillTab": tabs}.
        object.put("skillTab", tabs);

        naCallJs(mAgentWeb, "switchSkillTab", object, null);
    }
}
