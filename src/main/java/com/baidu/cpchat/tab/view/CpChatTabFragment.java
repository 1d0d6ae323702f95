/*
 * Hosts the chat tab: its layout starts as a ViewStub, and the lazy-init step inflates it, embeds
 * the chat fragment from the settings manager and creates a DataPresenter that refreshes.
 * initViews finds the stub before calling lazyInit, then registers an event handler for type 53
 * and a login listener. onDestroyView removes both, releases the settings manager and drops the
 * presenter. The paused flag, set by onPause and onResume, is combined with visibility in isShow.
 * Visibility hints go on to the chat fragment, and a login success starts a cache fetch through
 * FragmentCallback.
 */
package com.baidu.cpchat.tab.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import app.account.ServiceRegistry;
import action.SwipeTriggerAction;
import app.presenter.DataPresenter;

import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpchat.R;
import com.baidu.cpchat.tab.widget.AiCreationSwipeLayout;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.SapiUtils;

import stats2.ProtocolManager;

import java.lang.reflect.Field;

import listener.TabChangeListener;

public class CpChatTabFragment extends BaseFragment implements TabChangeListener, ILoginListener {
    /**
     * Assigned in initViews and inflated in onLazyInitView, so initViews must run first; a
     * ViewStub can be inflated only once.
     */
    public ViewStub layoutStub;
    public DataPresenter chatPresenter;
    /**
     * One instance per fragment, so removeEventHandler gets the same object that addEventHandler
     * registered.
     */
    public EventHandler eventHandler = new FragmentEventHandler(this);
    /**
     * True between onPause and onResume.
     */
    public boolean paused;

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);

        String cookieBduss = SapiUtils.getCookieBduss();
        // Logged in but without a BDUSS cookie: restore the web session
        if (ProtocolManager.getInstance().getLoginProvider().isLogin() && TextUtils.isEmpty(cookieBduss)) {
            SapiAccountManager.getInstance().getAccountService().webLogin(getContext());
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cp_chat_tab_layout_stub;
    }

    @Override
    public void initViews() {
        super.initViews();
        // mContainer holds the layout from getLayoutResourceId, which must contain this stub id.
        layoutStub = mContainer.findViewById(R.id.cp_chat_tab_layout_stub);

        lazyInit();
        registerEventHandler();
        // Paired with removeLoginListener in onDestroyView.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
    }

    public boolean isShow() {
        // For example, a visible tab that has been paused returns false.
        return mIsVisiable && !paused;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.chatPresenter != null) {
            this.chatPresenter = null;
        }
        // Undoes the registerListener call made in onLazyInitView.
        ServiceRegistry.getInstance().getSettingsManager().release();

        unregisterEventHandler();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);

        try {
            // Clears the androidx Fragment's private child manager field by reflection; any
            // failure, such as a missing field, is ignored.
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    @Override
    public void onLazyInitView() {
        try {
            // The inflated layout must contain both rl_root_container and fl_aigc_chat_container,
            // which are looked up below.
            layoutStub.inflate();
            AiCreationSwipeLayout swipeLayout = mContainer.findViewById(R.id.rl_root_container);
            swipeLayout.setSwipeTriggerCallback(new SwipeTriggerAction());

            //加载AIGC聊天fragment
            BaseFragment fragment = ServiceRegistry.getInstance().getSettingsManager().getChatFragment();
            // Commits synchronously, so the chat fragment is attached before the listener and
            // presenter are set up, and it does not throw after state has been saved.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_aigc_chat_container, fragment).commitNowAllowingStateLoss();
            //注册AIGC切换监听
            ServiceRegistry.getInstance().getSettingsManager().registerListener(this);

            // Any exception in the steps above skips the rest of them, leaving chatPresenter null.
            this.chatPresenter = new DataPresenter(this);
            chatPresenter.refresh();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(int source) {
        LogUtils2.log("------登录登出---主页登录成功------");
        // The callback holds this fragment for the result of the fetch.
        ServiceRegistry.getInstance().getCacheManager().fetchData(new FragmentCallback(CpChatTabFragment.this));
    }

    @Override
    public void onLogoutSuccess() {
        System.out.println("------登录登出---主页登出成功------");
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    public void onTabChange() {
        ServiceRegistry.getInstance().getSettingsManager().onTabChange();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same fragment source as onLazyInitView; the null check covers a settings manager with no
        // chat fragment.
        Fragment fragment = ServiceRegistry.getInstance().getSettingsManager().getChatFragment();
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    public static void resetChatIfLoggedOut() {
        // A reset is skipped when the click counts as a quick double tap.
        if (!ClickUtils3.isQuickDoubleTap()) {
            ServiceRegistry.getInstance().getSettingsManager().resetChat();
        }
    }

    private void registerEventHandler() {
        // Paired with unregisterEventHandler, which uses the same type and handler.
        EventDispatcher.getInstance().addEventHandler(53, eventHandler);
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(53, eventHandler);
    }

    public void showLoadingView(boolean flag) {
    }

    public void showErrorView() {
    }

    public static void resetChat() {
        // Goes through the same double-tap guard.
        resetChatIfLoggedOut();
    }

    public static BaseFragmentActivity getFragmentActivity(CpChatTabFragment fragment) {
        // Used by FragmentEventHandler to check whether the activity is finishing.
        return fragment.mContext;
    }

    public static BaseFragmentActivity getFragmentActivityForCheck(CpChatTabFragment fragment) {
        return fragment.mContext;
    }
}
