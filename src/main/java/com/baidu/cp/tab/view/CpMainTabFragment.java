/*
 * Hosts the home tab: it lazily inflates a ViewStub, puts NewTabPageFragment or ValdeNorFragment
 * into fl_main_container, and forwards tab changes, repeated clicks and visibility hints to that
 * child. initViews finds the stub, registers an event handler for type 53 and joins the shelf
 * manager's listeners; onDestroyView undoes all three. Visibility callbacks switch ActStatistics
 * on and off and count how often the tab is shown. On the third show, a notification-permission
 * guide may be posted. A successful login starts a cache sync.
 */
package com.baidu.cp.tab.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import app.account.ServiceRegistry;
import app.push.NotificationUtils;
import app.stat.ActStatistics;
import app.task.TaskLoader;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.fragment.ValdeNorFragment;
import com.baidu.cp.tab.redesigned.NewTabPageFragment;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.SapiUtils;

import component.toolkit.utils.DateUtils;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import app.loader.LoaderContext;

import stats2.ProtocolManager;

import java.lang.reflect.Field;

/** @description 主页Tab页面 */
public class CpMainTabFragment extends BaseFragment implements LoaderContext, ILoginListener {
  /* 根布局 */
  public ViewStub layoutStub;

  /**
   * Starts at -1, so the first show makes it 0 and the third show makes it 2.
   */
  public int showCount = -1;
  public boolean paused;

  public BaseFragment contentFragment;
  public TaskLoader notificationGuide;
  /**
   * Chooses which child onLazyInitView creates.
   */
  public boolean useNewTab = true;

  @Override
  public void getExtraData(Bundle bundle) {
    super.getExtraData(bundle);
    // check login validation
    // if login, check bduss
    String bduss = SapiUtils.getCookieBduss();
    // The provider reports a login but there is no BDUSS cookie, so a web login is started to
    // restore it.
    if (ProtocolManager.getInstance().getLoginProvider().isLogin() && TextUtils.isEmpty(bduss)) {
      SapiAccountManager.getInstance().getAccountService().webLogin(getContext());
    }
  }

  @Override
  public int getLayoutResourceId() {
    return R.layout.fragment_cp_main_tab_layout_stub;
  }

  @Override
  public void initViews() {
    super.initViews();
    // layoutStub must be set before onLazyInitView runs; otherwise inflate throws, and the catch
    // below hides the failure.
    layoutStub = mContainer.findViewById(R.id.cp_main_tab_layout_stub);
    lazyInit();
    registerEventHandler();
    ServiceRegistry.getInstance().getShelfManager().registerListener(CpMainTabFragment.this);
  }

  @Override
  public void onLazyInitView() {
    // Any exception is swallowed, which can leave contentFragment null. A second inflate of the
    // same ViewStub throws, for example. The forwarding methods null-check the child for this
    // reason.
    try {
      layoutStub.inflate();
      if (useNewTab) {
        contentFragment = new NewTabPageFragment();
      } else {
        contentFragment = new ValdeNorFragment();
      }
      // commitNow attaches the child synchronously, so calls forwarded right afterwards reach an
      // added fragment. AllowingStateLoss avoids the exception thrown after the state has been
      // saved.
      getChildFragmentManager()
          .beginTransaction()
          .replace(R.id.fl_main_container, contentFragment)
          .commitNowAllowingStateLoss();
      notificationGuide = new TaskLoader(this);
      notificationGuide.run();
    } catch (Exception ignored) {
    }
  }

  /* 供事件处理器访问宿主Activity */
  public BaseFragmentActivity getCurrentActivity() {
    return mContext;
  }

  public void showLoadingView(boolean isTransparent) {}

  public void showErrorView() {}

  @Override
  public void onVisiable() {
    super.onVisiable();
    ActStatistics.setStatisticsEnabled(true);
    addShowCount();
    // Both conditions together reduce to showCount == 2, so the guide check runs only on the third
    // show of this instance.
    if (showCount <= 2 && showCount == 2) {
      doShowNotificationSettingDialog();
    }
  }

  @Override
  public void onHidden() {
    super.onHidden();
    ActStatistics.setStatisticsEnabled(false);
  }

  @Override
  public void onPause() {
    super.onPause();
    paused = true;
    ActStatistics.setShown(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    paused = false;
    ActStatistics.setShown(true);
  }

  /** 将Tab切换事件转发给当前内容页 */
  public void onTabChange() {
    if (contentFragment != null) {
      if (contentFragment instanceof ValdeNorFragment) {
        ((ValdeNorFragment) contentFragment).onTabChange();
      } else if (contentFragment instanceof NewTabPageFragment) {
        ((NewTabPageFragment) contentFragment).onTabChange();
      }
    }
  }

  /**
   * Repeated clicks are forwarded only to NewTabPageFragment; ValdeNorFragment does not receive
   * them.
   */
  public void onTabRepeatedClicked() {
    if (contentFragment != null && contentFragment instanceof NewTabPageFragment) {
      ((NewTabPageFragment) contentFragment).onTabRepeatedClicked();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (notificationGuide != null) {
      notificationGuide = null;
    }
    // The child is removed only if it is still added. Nulling it afterwards makes later forwarding
    // calls do nothing.
    if (contentFragment != null && contentFragment.isAdded()) {
      getChildFragmentManager().beginTransaction().remove(contentFragment).commitNowAllowingStateLoss();
      contentFragment = null;
    }
    unregisterEventHandler();
    ServiceRegistry.getInstance().getShelfManager().unregisterListener(this);
    try {
      // Clears androidx Fragment's private mChildFragmentManager through reflection. Any
      // Throwable, such as the field not existing, is ignored.
      Field childFieldManager = Fragment.class.getDeclaredField("mChildFragmentManager");
      childFieldManager.setAccessible(true);
      childFieldManager.set(this, null);
    } catch (Throwable ignored) {
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Built once per fragment instance, so the handler removed in unregisterEventHandler is the same
   * object that was added.
   */
  public EventHandler eventHandler = new TabEventHandler(this);

  private void registerEventHandler() {
    EventDispatcher.getInstance().addEventHandler(53, eventHandler);
  }

  private void unregisterEventHandler() {
    EventDispatcher.getInstance().removeEventHandler(53, eventHandler);
  }

  public int getShowCount() {
    return showCount;
  }

  public void addShowCount() {
    showCount++;
  }

  public boolean isShow() {
    // Visible through onVisiable/onHidden and also between onResume and onPause.
    return mIsVisiable && !paused;
  }

  public void doShowNotificationSettingDialog() {
    boolean isNotificationOpened =
        NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
    boolean isQuiteMode = WKConfig.getInstance().quietMode;
    // The guide is considered only when notifications are off and quiet mode is on.
    if (!isNotificationOpened && isQuiteMode) {
      long lastShowNotificationPermissionTs =
          PrefsStore.getInstance()
              .getLong("key_open_notification_guide_last_show_timestamp", 0L);
      // With the default timestamp of 0 this check never matches. After that, the guide is shown
      // at most once per calendar day.
      if (DateUtils.isSameDate(
          lastShowNotificationPermissionTs, System.currentTimeMillis())) return;
      // Once the stored count is above 1, the guide needs at least 7 days since the last show.
      // With count 2 and a show 3 days ago, the method returns.
      if (PrefsStore.getInstance()
                  .getInt("key_open_notification_guide_show_count", 0)
              > 1
          && DateUtils.daysOfBetweenTimestamps(
                  lastShowNotificationPermissionTs, System.currentTimeMillis())
              < 7) return;
      // isNotificationOpened is always false at this point, so the task will try to show the
      // guide.
      NotificationPermissionTask task =
          new NotificationPermissionTask(CpMainTabFragment.this, isNotificationOpened);
      TaskExecutor2.postDelayed(task, 0L);
    }
  }

  @Override
  public void onLoginSuccess(int loginEntry) {
    LogUtils2.log("------登录登出---主页登录成功------");
    // Syncs cached data, passing true. The callback ignores both outcomes.
    ServiceRegistry.getInstance().getCacheManager().syncData(true, new AsyncCallback(CpMainTabFragment.this));
  }

  @Override
  public void onLoginFailed() {}

  @Override
  public void onLogoutSuccess() {
    System.out.println("------登录登出---主页登出成功------");
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (contentFragment != null) {
      contentFragment.setUserVisibleHint(isVisibleToUser);
    }
  }
}
