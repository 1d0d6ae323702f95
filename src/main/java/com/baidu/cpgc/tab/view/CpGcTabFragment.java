/*
 * Hosts the square tab's web page inside the shared H5 fragment and builds its real layout only at
 * lazy init. initViews only finds the ViewStub and calls lazyInit(). onLazyInitView then inflates
 * the stub, runs the parent setup, registers the shelf listener and the type-53 event handler, and
 * creates and refreshes the presenter. onDestroyView undoes those registrations. URL loading, tab
 * changes and login callbacks drive the page, while onPause/onResume keep the paused flag that
 * isShow combines with the parent's visibility flag.
 */
package com.baidu.cpgc.tab.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;
import com.baidu.cpgc.R;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.SapiUtils;

import component.toolkit.utils.CommonFunctionUtils;
import component.toolkit.utils.NetworkUtils;

import app.account.ServiceRegistry;
import app.publish.CommunityPresenter;

import java.lang.reflect.Field;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import contract.CommunityView;
import handler.CommunityEventHandler;

/**
 * description:导航栏 - 广场 Fragment控制器
 **/
public class CpGcTabFragment extends CommonHadesH5Fragment implements CommunityView, ILoginListener {

    /**
     * Created in onLazyInitView and set back to null in onDestroyView, so it is null before lazy
     * init and after the view is destroyed.
     */
    public CommunityPresenter tabController;

    /**
     * Set true in onPause and false in onResume; read only by isShow.
     */
    public boolean paused;
    /** 视图占位符 */
    public ViewStub layoutStub;
    // 事件处理
    public EventHandler eventHandler = new CommunityEventHandler(this);
    public View.OnClickListener clickListener = new ClickListener(this);

    /**
     * The bundle passes through CommonFunctionUtils.parseUrl with the "url" key before it becomes
     * the arguments, so the fragment keeps the processed bundle.
     */
    public static CpGcTabFragment newInstance(Bundle bundle) {
        CpGcTabFragment fragment = new CpGcTabFragment();
        CommonFunctionUtils.parseUrl(bundle, "url");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getModuleId() {
        // The same id is passed to loadWebUrl in loadUrl, so the two values must change together.
        return "30006";
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void initViews() {
        // Only finds the stub here; the inflate happens in onLazyInitView, which needs this field
        // to be set first.
        layoutStub = mContainer.findViewById(R.id.cp_gc_tab_layout_stub);
        lazyInit();
    }

    @Override
    public void onHidden() {
        super.onHidden();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cpgc_tab_layout_stub;
    }

    @Override
    public void loadUrl(String url) {
        notifyStartLoadUrl();
        H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyView, webView);
        if (mAgentWeb != null) {
            url = appendLogId(url);
            // A return value of exactly 1 counts as success; any other value is recorded as a
            // failed load.
            boolean success = ServiceRegistry.getInstance().getSettingsManager().loadWebUrl(mAgentWeb, url, "30006", this) == 1;
            addActOfLoadUrl(success);
        } else {
            // With no web agent nothing is loaded, and the attempt is recorded as error "-11"
            // instead.
            addActOfLoadError("-11", "WebView为空");
        }
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != tabController) {
            tabController = null;
        }
        // Removes the shelf listener registered in onLazyInitView.
        ServiceRegistry.getInstance().getShelfManager().unregisterListener(this);
        // Removes the handler under the same event type 53 that registerEventHandler used.
        EventDispatcher.getInstance().removeEventHandler(53, eventHandler);
        try {
            // Clears the private child fragment manager field of the AndroidX Fragment by
            // reflection; any failure, such as a missing field, is swallowed.
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);

        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isShow() {
        // True only while the parent reports the fragment visible and it sits between onResume and
        // onPause.
        return mIsVisiable && !paused;
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void onLoadStart(String url) {
        super.onLoadStart(url);
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        super.onLoadFinish(success, url);
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(int mode) {
        LogUtils2.printLog("------登录登出---广场登录成功------");
        super.onLoginSuccess(mode);
        // Runs after the parent's login handling and starts a cache sync with the flag set to
        // true.
        ServiceRegistry.getInstance().getCacheManager().syncData(true, new RequestCallback(this));
    }

    @Override
    public void onLogoutSuccess() {
        super.onLogoutSuccess();
        LogUtils2.printLog("------登录登出---广场登出成功------");
    }

    public void showLoadingView(boolean show) {

    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void getExtraData(Bundle extraData) {
        super.getExtraData(extraData);
        // 已登录但 cookie 中没有 BDUSS 时，重新发起网页登录认证
        String bduss = SapiUtils.getCookieBduss();

        if (ProtocolManager.getInstance().getLoginProvider().isLogin() && TextUtils.isEmpty(bduss)) {
            SapiAccountManager.getInstance().getAccountService().webLogin(getContext());
        }
    }

    @Override
    public void onTabChange() {
        // With no network the call does nothing, so the page is not asked to refresh.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }

        // Only a tab the user can see, with a live WebView, asks the front end to run its
        // "refreshData" method.
        if (getUserVisibleHint() && webView != null) {
            LogUtils2.printLog("------请求h5刷新界面数据---onTabChange--广场----");
            WebViewUtils.callFeMethod(webView, "refreshData", null, null);
        }
    }

    /**
     * Lets code outside this class reach the private handleEvent for a given fragment.
     */
    public static void dispatchEvent(CpGcTabFragment fragment, Event event) {
        fragment.handleEvent(event);
    }

    public static class ClickListener implements View.OnClickListener {
        private final CpGcTabFragment  fragment;

        public ClickListener(CpGcTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
        }
    }

    public static class RequestCallback extends ResultCallback {
        private final CpGcTabFragment fragment;

        public RequestCallback(CpGcTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int type, Object data) {
        }

        @Override
        public void onError(int code, Object data) {
        }
    }

    @Override
    public void onLazyInitView() {
        try {
            // The stub is inflated before super.initViews() so the parent's setup works on the
            // inflated layout. A second inflate throws, and the catch then skips the later
            // registrations and presenter creation.
            layoutStub.inflate();
            super.initViews();
            ServiceRegistry.getInstance().getShelfManager().registerListener(this);
            registerEventHandler();
            updateEmptyView();
            tabController = new CommunityPresenter(this);
            tabController.refresh();
        } catch (Exception ex) {

        }
    }

    private void updateEmptyView() {
        if (null == emptyView) {
            return;
        }

        // The empty view is shown while the network is down and hidden otherwise; for example,
        // offline at lazy init it becomes VISIBLE.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(53, eventHandler);
    }

    /**
     * 处理事件总线事件
     */
    private void handleEvent(Event event) {
        // Events are dropped once the host activity is finishing; a null context does not stop
        // handling.
        if (null != mContext && mContext.isFinishing()) {
            return;
        }
        event.getType();
    }
}
