/*
 * Hosts an H5 page in a tab whose real layout is built late. initViews only finds a ViewStub and
 * calls lazyInit. onLazyInitView inflates the stub, runs the parent view setup, registers the
 * login listener and the event handler for type 53, shows or hides the offline view, and starts
 * the presenter. onDestroyView removes those registrations. The paused flag, set by onPause and
 * onResume, is combined with the parent's visibility flag to answer isShow.
 */
package com.baidu.cpworks.tab.view;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpworks.R;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.SapiUtils;

import component.toolkit.utils.CommonFunctionUtils;
import component.toolkit.utils.NetworkUtils;

import app.account.ServiceRegistry;

import java.lang.reflect.Field;

import stats2.ProtocolManager;

import contract.TabView;

import presenter.TabPresenter;

import handler.TabEventHandler;

public class CpWorksTabFragment extends CommonHadesH5Fragment implements TabView, ILoginListener {

    /**
     * Created in initData and dropped in onDestroyView.
     */
    public TabPresenter presenter;

    public ViewStub layoutStub;

    public boolean paused;

    /**
     * The same instance is added and removed under event type 53, so removal matches the
     * registration.
     */
    public EventHandler eventHandler = new TabEventHandler(this);

    /**
     * 刷新空态view：无网络时显示
     */
    private void refreshEmptyView() {
        // emptyView comes from the parent class. Returning here while it is null means the method
        // can run before the layout exists.
        if (emptyView == null) {
            return;
        }
        // Network state is read through the host provider's application context, not this
        // fragment's context.
        final boolean isNetConnected = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext());
        if (!isNetConnected) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public static CpWorksTabFragment newInstance(Bundle bundle) {
        CpWorksTabFragment fragment = new CpWorksTabFragment();
        // Runs before setArguments, so whatever it does to the bundle is in place when the
        // fragment receives it.
        CommonFunctionUtils.parseUrl(bundle, "url");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        final String bduss = SapiUtils.getCookieBduss();
        // webLogin runs only when the user is logged in and the cookie BDUSS is empty. A
        // logged-out user triggers nothing.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            //用户登录状态,但cookie中的bduss丢失了，重新调用webLogin刷一次cookie
            if (TextUtils.isEmpty(bduss)) {
                SapiAccountManager.getInstance().getAccountService().webLogin(getContext());
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cp_works_tab_layout_stub;
    }

    @TargetApi(19)
    @Override
    public void initViews() {
        // The parent's initViews is deferred to onLazyInitView, which runs it after the stub is
        // inflated.
        layoutStub = mContainer.findViewById(R.id.cp_works_tab_layout_stub);
        lazyInit();
    }

    @Override
    public boolean isShow() {
        // True only when visible and not paused, so a visible tab behind a paused activity reports
        // false.
        return mIsVisiable && !paused;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter = null;
        }
        // Undoes the addLoginListener call made in onLazyInitView.
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        //移除事件监听
        EventDispatcher.getInstance().removeEventHandler(53, eventHandler);
        // 通过反射清空子FragmentManager的引用
        try {
            // Any Throwable from the reflective lookup or set is swallowed, so teardown finishes
            // even if the field cannot be reached.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
    }

    @Override
    public void onLazyInitView() {
        try {
            // The stub must be inflated before super.initViews so the parent finds its views. Any
            // exception ends the sequence silently, skipping the steps after it.
            layoutStub.inflate();
            super.initViews();
            ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
            registerEventHandler();
            refreshEmptyView();
            initData();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadFinish(boolean success, String errorMsg) {
        super.onLoadFinish(success, errorMsg);
    }

    @Override
    public void onLoadStart(String url) {
        LogUtils2.log("------onLoadStart------------------"+"onLoadStart");
        super.onLoadStart(url);
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(int pageFrom) {
        super.onLoginSuccess(pageFrom);
        LogUtils2.log("------登录登出---我的作品登录成功------");
        // Starts a cache sync after login. Both handlers of the LoginResultCallback are empty.
        ServiceRegistry.getInstance().getCacheManager().syncData(true, new LoginResultCallback(this));
    }

    @Override
    public void onLogoutSuccess() {
        LogUtils2.log("------登录登出---我的作品登出成功------");
        super.onLogoutSuccess();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        // The WebView is resumed before super.onResume. Focus is requested only when the tab is
        // visible.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
        paused = false;
        if (mIsVisiable && webView != null) {
            webView.requestFocus();
        }
    }

    @Override
    public void onTabChange() {
        // When offline, neither the H5 refresh nor the login dialog happens.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // The H5 refresh needs the user-visible hint and a WebView. The login check below runs
        // regardless of visibility.
        if (getUserVisibleHint() && null != webView) {
            LogUtils2.log("------请求h5刷新界面数据---onTabChange--我的----");
            //通知h5刷新数据
            WebViewUtils.callFeMethod(webView, "refreshData", null, null);
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog(getActivity());
        }
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        // The result of the white-list check is written into ReaderCache by VisibilityListener.
        ServiceRegistry.getInstance().getPaymentManager().checkWhiteListUser(new VisibilityListener(this));
    }

    private void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(53, eventHandler);

    }

    // 供事件处理器回调
    public static void dispatchEvent(CpWorksTabFragment fragment, Event event) {
        // A static entry point that reaches the private handleEvent.
        fragment.handleEvent(event);
    }

    private void handleEvent(Event event) {
        // Events are ignored once the host activity is finishing.
        if (mContext != null && mContext.isFinishing()) {
            return;
        }
        event.getType();
    }

    private void initData() {
        // The presenter receives this fragment as its TabView.
        presenter = new TabPresenter(this);
        presenter.loadData();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView(boolean needShow) {

    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        LogUtils2.log("------onLoadStart------------------"+"stopLoading");
    }
}
