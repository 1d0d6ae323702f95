/*
 * Fragment for a user-center tab whose layout is inflated late. initViews only finds a ViewStub
 * and posts DelayInitViewsTask, which inflates it, looks up the widgets, creates the
 * UserCenterPresenter and registers for login and dispatcher events. Many click handlers share one
 * pattern: when the presenter reports no login, they call jumpWithLogin with an entrance code, and
 * onLoginSuccess maps that code back to the same destination. The presenter calls back through the
 * UserCenterCallback methods to fill views. The small Runnable and listener classes in this
 * package reach fragment state through the static accessors.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.RechargeVipTipEntity;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.about.view.AboutActivity;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;
import com.baidu.chengpian.usercenter.entity.UsercenterItemConfig;
import com.baidu.chengpian.usercenter.entity.VipYhHistoryEntity;
import com.baidu.chengpian.usercenter.main.model.implementation.UserInfoModel;
import com.baidu.chengpian.usercenter.main.view.widget.ShareModelsLoginDialog;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterBannerView;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterCarouselView;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterDataLibGuideDialog;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterOnlySignInGuideView;
import com.baidu.chengpian.usercenter.main.view.widget.UserCenterTopView;
import com.baidu.chengpian.usercenter.main.view.widget.VipHistoryYhDialog;
import com.baidu.chengpian.usercenter.main.view.widget.datalibguide.UserCenterDataLibEntity;
import com.baidu.chengpian.usercenter.main.view.widget.datalibguide.UserCenterDataLibView;
import com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionAdapter;
import com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionEntity;
import com.baidu.chengpian.usercenter.main.view.widget.functionview.UserCenterFunctionView;
import com.baidu.chengpian.usercenter.main.view.widget.toolsview.UserCenterToolsView;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.share.ShareStorage;

import app.account.ServiceRegistry;
import app.api.ShareInfoApi;
import app.config3.ApiConfig;
import app.privacy.PrivacyControlHelper;
import app.stat2.StatisticsApi;
import app.usercenter.listener.UserCenterCallback;
import app.httpclient.HttpClientManager2;

import component.toolkit.utils.LogUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import service.passport.utils.LoginSdkHelper;
import service.passport.utils.PassportManager;

import usercenter.presenter.UserCenterPresenter;

/**
 * Also serves as click listener for the top view and the sign-in guide view, as login listener,
 * and as handler for dispatcher event types 34, 122, 123, 194 and 200.
 */
public class NewAdministrateFragment extends BaseFragment implements UserCenterCallback, UserInfoModel.UserInfoListener,
        ILoginListener, View.OnClickListener, EventHandler {
    /**
     * Found in initViews and inflated in delayInitViews; the widget fields looked up there stay
     * null until that inflation has run.
     */
    public ViewStub viewStub;

    public ScrollView scrollView;

    public LinearLayout statusBarLayout;

    public UserCenterTopView topView;

    /**
     * Created in delayInitViews and null before that, so refreshUserData, onResume and many
     * handlers check it first. onDestroyView detaches it with setView(null).
     */
    public UserCenterPresenter presenter;

    public UserCenterBannerView bannerView;

    public UserCenterCarouselView carouselView;

    public UserCenterToolsView toolsView;

    public UserCenterFunctionView functionView;

    /**
     * Sends function-grid taps to onFunctionItemClick; delayInitViews sets it on functionView.
     */
    public UserCenterFunctionAdapter.OnFunctionItemClickListener functionItemClickListener =
            (entity, position) -> onFunctionItemClick(entity, position);
    public UserCenterDataLibView dataLibView;

    public Dialog dialog;
    public UserInfo userInfo;
    public boolean isFirstTab = true;

    /**
     * Filled by loadFirstLastItem from the item config. Function items 6 and 10 open them; while
     * they are empty those items only send their tracking action.
     */
    public String firstItemRouteUrl;
    public String lastItemRouteUrl;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Built on the first showShareModelsDialog call and reused afterwards. onLoginSuccess
     * dismisses it if it is showing.
     */
    public ShareModelsLoginDialog shareModelsDialog;

    public int currentIndex = -1;

    public boolean isLoadingFinished = false;

    public FrameLayout adContainer;
    public View adBottomDivider;

    /**
     * Passed as the flag to refreshUserInfo from refreshUserData and event 123; onHidden and
     * onTabChange reset it to false.
     */
    public boolean isRefreshPending;

    /**
     * The last non-null entry from refreshUserCenterDataLibData, read by DataLibGuideShowTask for
     * its toastMsg. A null entry hides the view but keeps this value, so refreshDataLibGuide also
     * checks the view's visibility.
     */
    public UserCenterDataLibEnterEntity.DataBean dataLibEntity;

    /**
     * Set by a login that started from entrance 21, cleared by refreshVipState.
     */
    public boolean isLoginPending = false;
    /**
     * True only when the VIP-history load came from dispatcher event 122; click-triggered loads
     * clear it first. It is passed to VipHistoryYhDialog.
     */
    public boolean isVipYhPending;

    public boolean isHfVip;
    /**
     * Read from the "is_vip" preference in refreshUserData. In refreshVipState it decides between
     * the VIP center and the profile page.
     */
    public boolean isVip;

    /**
     * Set true by VipCardAnimationTask, so onTabChange stops posting the button animation once one
     * has run.
     */
    public boolean isDelayedRefresh;

    public String tabName = "personal";
    public String pageName = "userCenter";
    /**
     * When empty or null, the avatar click falls back to onAccountClick and function item 7 opens
     * a fixed route through PrivacyControlHelper.
     */
    public String avatarRouteUrl;
    /**
     * Last value from refreshTaskRewardInfo, sent as rewardName when the reward button is tapped.
     */
    public String taskRewardInfo;

    public UserCenterOnlySignInGuideView onlySignInGuideView;

    /**
     * Lets only one fission-entrance request run at a time; FissionEntranceCallback clears it on
     * success and on failure.
     */
    public boolean isFissionLoading;

    /**
     * Static accessors used by the helper Runnables and callbacks. isPageVisible and
     * isPageVisibleFlag both read mIsVisiable, and getHostActivity and getOwnerActivity both
     * return mContext.
     */
    public static UserCenterDataLibEnterEntity.DataBean getDataLibEntity(NewAdministrateFragment fragment) {
        return fragment.dataLibEntity;
    }

    public static UserCenterDataLibView getDataLibView(NewAdministrateFragment fragment) {
        return fragment.dataLibView;
    }

    public static UserCenterPresenter getPresenter(NewAdministrateFragment fragment) {
        return fragment.presenter;
    }

    public static UserCenterTopView getTopView(NewAdministrateFragment fragment) {
        return fragment.topView;
    }

    public static void setDelayedRefresh(NewAdministrateFragment fragment, boolean delayedRefresh) {
        fragment.isDelayedRefresh = delayedRefresh;
    }

    public static void setFissionLoading(NewAdministrateFragment fragment, boolean loading) {
        fragment.isFissionLoading = loading;
    }

    public static void callAccountClick(NewAdministrateFragment fragment) {
        fragment.onAccountClick();
    }

    public static BaseFragmentActivity getHostActivity(NewAdministrateFragment fragment) {
        return fragment.mContext;
    }

    public static boolean isPageVisible(NewAdministrateFragment fragment) {
        return fragment.mIsVisiable;
    }

    public static BaseFragmentActivity getOwnerActivity(NewAdministrateFragment fragment) {
        return fragment.mContext;
    }

    public static boolean isPageVisibleFlag(NewAdministrateFragment fragment) {
        return fragment.mIsVisiable;
    }

    /**
     * Returns the page to the logged-out state: logs out if the presenter still reports a login,
     * refreshes login state, clears the bind and pass-auth flags, scrolls to the top and blanks
     * the income text. Does nothing before the presenter exists. Called from onError and
     * signInFailedNotLogin.
     */
    public final void resetPage() {
        if (presenter != null) {
            if (presenter.isLogin()) {
                presenter.logout();
            }
            presenter.refreshLoginState();
            presenter.clearBindState();
            presenter.resetPassAuthFlag();
            if (null != scrollView) {
                scrollView.smoothScrollTo(0, 0);
            }
            if (functionView != null) {
                functionView.showMyIncome("");
            }
        }
    }

    /**
     * 1 when logged in; 0 when logged out or before the presenter exists. Sent as the type or
     * isLogin field of several events.
     */
    public final int getLoginState() {
        return presenter != null && presenter.isLogin() ? 1 : 0;
    }

    /**
     * Uses the global login provider rather than the presenter, so it works before inflation.
     * Returns one of three fixed labels: logged out, logged in with isVipPayDoc true, or logged in
     * otherwise.
     */
    public final String getMemberTypeText() {
        return ProtocolManager.getInstance().getLoginProvider().isLogin() ? (WKConfig.getInstance().isVipPayDoc() ? "会员" : "非会员用户") : "未登录";
    }

    /**
     * The sign-in task's status as a string when logged in and a task is known, otherwise "0". For
     * example, a status of 2 gives "2".
     */
    public final String getTaskStatusText() {
        return ProtocolManager.getInstance().getLoginProvider().isLogin() && SignInReminderManager.getInstance().signInTask != null ? String.valueOf(SignInReminderManager.getInstance().signInTask.mTaskStatus) : "0";
    }

    /**
     * Empty when logged out. When logged in it is the recharge-VIP string if isVipPayDoc is true,
     * otherwise one of two strings picked by isHfVip. Used as the button text in
     * VipHistoryYhDialog.
     */
    public final String getVipButtonText() {
        return ProtocolManager.getInstance().getLoginProvider().isLogin() ? (WKConfig.getInstance().isVipPayDoc() ? getString(R.string.account_recharge_vip) : isHfVip ? getString(R.string.account_hf_vip) : getString(R.string.account_hf_open_vip)) : "";
    }

    /**
     * Logged out: starts login with entrance 19. Logged in: opens the account dialog.
     * onLoginSuccess has no branch for 19, so after login the page only refreshes.
     */
    public final void onAccountClick() {
        if (presenter != null) {
            if (!presenter.isLogin()) {
                presenter.jumpWithLogin(this, mContext, 19);
                BdStatisticsService.getInstance().sendEvent("na_user_not_login", "act_id", 5707);
            } else {
                BdStatisticsService.getInstance().sendEvent("account_item_click", "act_id", 5218, "type", 1);
                presenter.openAccountDialog(getActivity());
            }
        }
    }

    /**
     * Entrance 49 makes onLoginSuccess open the income page once login succeeds.
     */
    public final void onIncomeClick() {
        if (presenter != null) {
            if (!presenter.isLogin()) {
                presenter.jumpWithLogin(this, mContext, 49);
            } else {
                presenter.openIncome(getActivity());
            }
        }
    }

    /**
     * Entrance 20 makes onLoginSuccess open the coupons page after login.
     */
    public final void onDownloadTicketClick() {
        if (presenter != null) {
            if (!presenter.isLogin()) {
                presenter.jumpWithLogin(this, mContext, 20);
            } else {
                presenter.openCoupons(getActivity());
            }
        }
    }

    /**
     * Entrance 21 only sets isLoginPending in onLoginSuccess; the VIP purchase page is not opened
     * after login.
     */
    public final void onVipCenterClick() {
        if (presenter != null) {
            if (!presenter.isLogin()) {
                presenter.jumpWithLogin(this, mContext, 21);
            } else {
                presenter.openVipPurchase(getActivity());
            }
        }
    }

    /**
     * Entrance 22 makes onLoginSuccess call this method again, which then takes the logged-in
     * branch.
     */
    public final void onVoucherClick() {
        if (presenter != null) {
            if (presenter.isLogin()) {
                presenter.openCardPack(getActivity());
            } else {
                presenter.jumpWithLogin(this, mContext, 22);
            }
        }
    }

    /**
     * Needs presenter and topView to exist, so delayInitViews must have run. The route URL is
     * looked up from topView by label. The event is sent on both branches, and entrance 80 calls
     * this method again after login.
     */
    public final void onWelfareClick() {
        if (!presenter.isLogin()) {
            presenter.jumpWithLogin(this, mContext, 80);
        } else {
            presenter.openUrl(getActivity(), topView.onRouteUrlGet("福利社"));
        }
        BdStatisticsService.getInstance().sendEvent("6490", "act_id", "6490", "isLogin", getLoginState(), "isVip", isVip);
    }

    /**
     * Entrance 81 calls this method again after login. The destination is a fixed in-app route
     * rather than one from the config.
     */
    public final void onVoucherCenterClick() {
        if (!presenter.isLogin()) {
            presenter.jumpWithLogin(this, mContext, 81);
        } else {
            String url = "bdchengpian://chengpian/operation?type=5&openType=1&title=领券中心&openurl=https://app.example/san-home/voucher_center";
            presenter.openUrl(getActivity(), url);
        }
    }

    /**
     * Rapid repeat taps are ignored. When logged out it only shows a toast and does not start
     * login. The route is the in-app scheme prefix followed by the API base URL and a fixed path.
     */
    public final void onInviteFriendClick() {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (!presenter.isLogin()) {
            WenkuToast.show("请登录！");
        } else {
            BdStatisticsService.getInstance().trackAction("7479");
            String url = ApiConfig.ApiEndpoints.baseUrl + "h5apptopic/browse/inviteuser";
            final String route = "bdchengpian://chengpian/operation?type=5&openType=1&url=".concat(url);
            presenter.openUrl(getActivity(), route);
            BdStatisticsService.getInstance().trackAction("8357");
        }
    }

    /**
     * Logged out behaves like the avatar tap; logged in goes on to refreshVipState.
     */
    public final void onLoginControlClick() {
        if (presenter != null) {
            if (!presenter.isLogin()) {
                onAccountClick();
            } else {
                refreshVipState();
            }
        }
    }

    /**
     * Clears isLoginPending. Only while the fragment is attached, it sends VIP users to the VIP
     * center and others to the profile page, each with its own report.
     */
    private void refreshVipState() {
        isLoginPending = false;
        if (isAdded()) {
            if (isVip) {
                onVipCenterClick();
                reportVipClick();
            } else {
                openProfilePage();
                reportVipStatus();
            }
        }
    }

    /**
     * Entrance 83 makes onLoginSuccess open the prizes page directly.
     */
    public final void onPersonalInfoClick() {
        if (presenter != null) {
            if (!presenter.isLogin()) {
                presenter.jumpWithLogin(this, mContext, 83);
            } else {
                presenter.openPrizes(mContext);
            }
        }
    }

    /**
     * Entrance 73 calls this method again after login. The page-show event is sent on every call,
     * including the one that starts login.
     */
    public final void onMemberPrivilegeClick() {
        if (!presenter.isLogin()) {
            presenter.jumpWithLogin(this, mContext, 73);
        } else {
            presenter.openUrl(getActivity(), topView.onRouteUrlGet("会员专享"));
        }

        BdStatisticsService.getInstance().sendEvent("vip_channel_page_show", "act_id", 6254);
    }

    /**
     * When logged out it shows a toast instead of starting login.
     */
    public final void onTicketClaimClick() {
        if (!presenter.isLogin()) {
            WenkuToast.show("请登录！");
        } else {
            presenter.openPrivilegeDetail(getActivity());
        }
    }

    public final void onSettingClick() {
        if (null != presenter) {
            presenter.openSettings(getActivity());
        }
    }

    /**
     * The event is sent even when the presenter is still null.
     */
    public final void onSignInGuideClick() {
        if (null != presenter) {
            presenter.openSignInCenter(mContext);
        }
        BdStatisticsService.getInstance().sendEvent("7269", "act_id", "7269", "type", getTaskStatusText());
    }

    public final void openProfilePage() {
        if (null != presenter) {
            presenter.openVip(getActivity());
        }
    }

    /**
     * Entrance 72 calls this method again after login. The event carries the current login state
     * and isVip.
     */
    public final void onWeeklySelectionClick() {
        if (!presenter.isLogin()) {
            presenter.jumpWithLogin(this, mContext, 72);
        } else {
            presenter.openUrl(getActivity(), topView.onRouteUrlGet("每周精选"));
        }
        BdStatisticsService.getInstance().sendEvent("6491", "act_id", "6491", "isLogin", getLoginState(), "isVip", isVip);
    }

    /**
     * Uses the global login provider and the shelf manager, not the presenter. Logged out starts
     * login with entrance 289, which onLoginSuccess sends back here. Logged in passes a
     * NewUserGiftCallback that toasts the result, hides the card on both outcomes and refreshes
     * user info on success.
     */
    public final void onVipCardClick() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(getActivity(), 289);
        } else {
            ServiceRegistry.getInstance().getShelfManager().bindDataCallback(new NewUserGiftCallback(this));
        }
    }


    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The stub must already be inflated; called from delayInitViews.
     */
    public final void initCarouselView() {
        carouselView = mContainer.findViewById(R.id.user_center_carousel_view);
        carouselView.loadData();
    }

    /**
     * Handles function-grid taps by entity id; a null entity or an id not listed does nothing.
     * Some ids also send events or write preferences, such as id 12, which records that the invite
     * entry was tapped.
     */
    public final void onFunctionItemClick(UserCenterFunctionEntity entity, int pos) {
        if (entity != null) {
            int id = entity.id;
            if (id == 3) {
                if (presenter != null) {
                    presenter.openOrders(this, mContext);
                }
            } else if (id == 11) {
                onIncomeClick();
                BdStatisticsService.getInstance().sendEvent("my_income_click", "act_id", 6096);
            } else if (id == 12) {
                onInviteFriendClick();
                PrefsStore.getInstance().saveBoolean("key_user_tab_invitation_friend_clicked", true);
            } else if (id == 5) {
                onVoucherClick();
                BdStatisticsService.getInstance().sendEvent("admin_my_card", "act_id", 5254, "type", getLoginState());
            } else if (id == 6) {
                if (!TextUtils.isEmpty(firstItemRouteUrl)) {
                    presenter.openUrl(getActivity(), firstItemRouteUrl);
                }
                BdStatisticsService.getInstance().trackAction("6787");
            } else if (id == 10) {
                BdStatisticsService.getInstance().trackAction("7444");
                if (!TextUtils.isEmpty(lastItemRouteUrl)) {
                    presenter.openUrl(getActivity(), lastItemRouteUrl);
                }
            } else if (id == 7) {
                // The title is compared with a string resource only to choose between two tracking
                // actions; the navigation that follows is the same.
                if (entity.title.equals(getString(R.string.function_my_store))) {
                    BdStatisticsService.getInstance().trackAction("6426");
                } else {
                    BdStatisticsService.getInstance().trackAction("6723");
                }
                // Without a stored avatar route it opens a fixed route through
                // PrivacyControlHelper; otherwise it opens avatarRouteUrl as an H5 page.
                if (TextUtils.isEmpty(avatarRouteUrl)) {
                    PrivacyControlHelper.openPage(mContext, "bdchengpian://chengpian/operation?url=https://activity.example/ndactivity/inkfish&type=1");
                } else {
                    ServiceRegistry.getInstance().getSettingsManager().openH5Page(getContext(), "知识店铺", avatarRouteUrl, 0);
                }
            } else if (id == 13) {
                ProtocolManager.getInstance().getHostProvider().route((Activity) getContext(), "bdchengpian://chengpian/operation?type=194&isFocus=0&source=newDoc");
            } else if (id == 4) {
                onPersonalInfoClick();
                BdStatisticsService.getInstance().trackAction("7443");
            } else if (id == 9) {
                onSettingClick();
                BdStatisticsService.getInstance().trackAction("7049");
                BdStatisticsService.getInstance().sendEvent("goto_setting", "act_id", 5382);
            }
        }
    }

    /**
     * Called from DelayInitViewsTask and onResume, and returns early before the presenter exists.
     * It reloads user info with isRefreshPending as the flag, reads isVip from preferences,
     * refreshes login state, loads the banner and starts the fission-entrance request.
     */
    public final void refreshUserData() {
        if (presenter == null) {
            return;
        }
        refreshUserInfo(isRefreshPending);
        isVip = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("is_vip", false);
        presenter.refreshLoginState();
        BdStatisticsService.getInstance().onActivityReady(mContext);
        presenter.loadBanner();
        BdStatisticsService.getInstance().sendEvent("6412", "act_id", 6412);
        fetchFissionEntrance();
    }

    public final void refreshStoreConfig() {
        if (functionView != null) {
            functionView.openStoreConfig();
        }
        return;
    }


    public final void reportVipClick() {
        BdStatisticsService.getInstance().sendEvent("my_vip_click", "act_id", 5378,
                "type", "1");
    }

    /**
     * Works only when logged in. onVisiable calls it with true: if the guide-shown count is 0 or
     * less, it waits 5 s through DelayedDataLibGuideTask, which calls back with false. A positive
     * count or a false argument goes straight to presenter.handleMessage. Example: first visit,
     * count 0, so the call is delayed; 5 s later the page is still visible, so handleMessage runs.
     * Nothing is posted while mContainer is null.
     */
    public final void checkDataLibGuide(boolean fromActivity) {
        if (presenter != null && presenter.isLogin()) {
            if (UserCenterDataLibGuideDialog.getShowUserCenterDataLibGuideTimes() > 0 || !fromActivity) {
                presenter.handleMessage("userCenter");
            } else {
                if (fromActivity) {
                    if (null != mContainer) {
                        mContainer.postDelayed(new DelayedDataLibGuideTask(this), 5000);
                    }
                }
            }
        }
    }

    /**
     * Run once by DelayInitViewsTask. It inflates the stub, binds the widgets, creates the
     * presenter and starts its config and data-library loads, sizes the status-bar spacer, and
     * registers the login listener and five event types. Any exception is only printed and skips
     * the steps after it, so later fields and the presenter may stay null.
     */
    public void delayInitViews() {
        try {
            // A ViewStub can be inflated only once; a second call throws, and the exception is
            // caught below.
            viewStub.inflate();
            statusBarLayout = mContainer.findViewById(R.id.administrate_status_bar);
            scrollView = mContainer.findViewById(R.id.sv_root);

            topView = mContainer.findViewById(R.id.user_center_view);
            adContainer = mContainer.findViewById(R.id.fl_ad_container);
            adBottomDivider = mContainer.findViewById(R.id.ad_bottom_divider);
            bannerView = mContainer.findViewById(R.id.user_center_banner_view);
            onlySignInGuideView = mContainer.findViewById(R.id.user_center_only_signin_guideview);
            onlySignInGuideView.setOnClickListener(this);
            dataLibView = mContainer.findViewById(R.id.user_center_datalib_guideview);

            initCarouselView();

            toolsView = mContainer.findViewById(R.id.user_center_tools_view);
            functionView = mContainer.findViewById(R.id.user_center_function_view);
            functionView.setOnFunctionItemClickListener(functionItemClickListener);

            initCoreViews();

            scrollView.setHorizontalFadingEdgeEnabled(false);
            topView.setItemOnclickListener(this);
            // Created after the widget lookups, so presenter callbacks such as loadFirstLastItem
            // and isLogin find their views already set.
            presenter = new UserCenterPresenter(this, getContext());

            presenter.loadItemConfig();
            presenter.loadUserCenterConfig();

            statusBarLayout.setVisibility(View.VISIBLE);
            int statusHeight = ProcessUtils.getDeviceLevel(getContext());
            ViewGroup.LayoutParams layoutParams = statusBarLayout.getLayoutParams();
            layoutParams.height = statusHeight;
            statusBarLayout.setLayoutParams(layoutParams);
            LoginSdkHelper.addLoginListener(this);
            presenter.refreshDataLib();

            // The same five types are handled in onEvent and removed in onDestroyView; adding one
            // here needs both of those changes.
            EventDispatcher.getInstance().addEventHandler(34, this);
            EventDispatcher.getInstance().addEventHandler(122, this);
            EventDispatcher.getInstance().addEventHandler(123, this);
            EventDispatcher.getInstance().addEventHandler(194, this);
            EventDispatcher.getInstance().addEventHandler(200, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null model or a missing or finishing activity. The dialog and its
     * listeners are built on the first call only, so later calls show the dialog built with the
     * first model.
     */
    public final void showShareModelsDialog(ShareStorage.StorageModel model) {
        if (model == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        if (shareModelsDialog == null) {
            shareModelsDialog = new ShareModelsLoginDialog(mContext, model, new ShareModelsLoginListener(this));
            shareModelsDialog.setOnDismissListener(new ShareModelsDismissListener(this));
        }
        shareModelsDialog.show();
    }

    /**
     * Acts only when the page is visible, an entry is stored and the data-library view is shown.
     * It then posts DataLibGuideShowTask 300 ms ahead, which checks visibility again. Triggered by
     * new data-library data and by dispatcher event 200.
     */
    public final void refreshDataLibGuide() {
        if (mContext == null || !mIsVisiable || dataLibEntity == null || dataLibView == null
            || dataLibView.getVisibility() != View.VISIBLE) {
            return;
        }
        TaskExecutor2.postDelayed(new DataLibGuideShowTask(this), 300);
    }

    /**
     * A call made while a request is in flight is dropped and its callback is never invoked. The
     * flag set here is cleared only by FissionEntranceCallback.
     */
    public void fetchFissionEntranceData(final int entranceType, @NonNull final ResultCallback callback) {
        if (isFissionLoading) {
            return;
        }
        isFissionLoading = true;
        ShareInfoApi shareInfoApi = new ShareInfoApi();
        HttpClientManager2 httpClientManager = HttpClientManager2.getInstance();
        httpClientManager.getWithParams(shareInfoApi.getUrl(), shareInfoApi.getCommonParams(),
                new FissionEntranceCallback(this, entranceType, callback));
    }

    /**
     * A null entity shows nothing. The dialog is held in a local variable rather than the dialog
     * field, so dismissDialog in onHidden does not close it.
     */
    public final void showVipHistoryDialog(VipYhHistoryEntity entity) {
        if (entity != null) {
            String vipMemberText = getVipButtonText();
            Dialog dialog = new VipHistoryYhDialog(getActivity(), entity, vipMemberText, isVipYhPending);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_administrate_new_stub;
    }


    public void gotoMyWkbPage() {
    }

    public final void reportTaskStatus() {
        BdStatisticsService.getInstance().sendEvent("7268", "act_id", "7268", "type", getTaskStatusText());
    }

    /**
     * Runs only while attached and the user-visible hint is set. Type 1 asks for showInUserTab,
     * which ShareInvitationCallback turns into "1" or "0" for the invite entry.
     */
    public final void fetchFissionEntrance() {
        if (isAdded() && getUserVisibleHint()) {
            fetchFissionEntranceData(1, new ShareInvitationCallback(this));
        }
    }

    /**
     * Only finds the stub here. The heavy work is posted 200 ms later through DelayInitViewsTask,
     * so presenter and widgets are still null when this returns.
     */
    @Override
    public void initViews() {
        super.initViews();
        LogUtils2.d("启动速度", "-----NewAdministrateFragment-------获取viewstub对象-------------");
        viewStub = mContainer.findViewById(R.id.activity_administrate_stub);
        TaskExecutor2.postDelayed(new DelayInitViewsTask(this), 200);
    }

    /**
     * Uses both topView and presenter; both are set by the time delayInitViews has created the
     * presenter that calls this.
     */
    @Override
    public void isLogin(boolean isLogin, String userAccount) {
        topView.loginChanged(isLogin, presenter.getString(R.string.uc_account, userAccount));
    }

    public final void onLoginStateChanged() {

    }

    /**
     * An item is used only when its platform is not "2", display is "1" and a route URL is
     * present. The first item prefers newRouteUrl and falls back to routeUrl; the last item reads
     * routeUrl only. Example: platform "1", display "1", empty newRouteUrl, routeUrl set, so
     * routeUrl is stored and the title shown. An item that fails keeps any earlier stored URL. The
     * tools row is shown for a non-empty icon list and is never hidden here.
     */
    @Override
    public void loadFirstLastItem(final UsercenterItemConfig itemConfig) {
        if (null != itemConfig.mFirstItem) {
            String routeUrl = itemConfig.mFirstItem.newRouteUrl;
            if (TextUtils.isEmpty(routeUrl)) {
                routeUrl = itemConfig.mFirstItem.routeUrl;
            }
            if (!"2".equals(itemConfig.mFirstItem.platform)
                    && "1".equals(itemConfig.mFirstItem.display)
                    && !TextUtils.isEmpty(routeUrl)) {
                firstItemRouteUrl = routeUrl;
                if (functionView != null) {
                    functionView.showVip(itemConfig.mFirstItem.title);
                }
            }
        }
        if (null != itemConfig.mLastItem) {
            if (!"2".equals(itemConfig.mLastItem.platform)
                    && "1".equals(itemConfig.mLastItem.display)
                    && !TextUtils.isEmpty(itemConfig.mLastItem.routeUrl)) {
                lastItemRouteUrl = itemConfig.mLastItem.routeUrl;
                if (functionView != null) {
                    functionView.showVoucher(itemConfig.mLastItem.title);
                }
            }
        }
        if (null != itemConfig.mToolsIcon) {
            List<IconList> toolsIconList = itemConfig.mToolsIcon.iconList;
            if (null != toolsIconList && toolsIconList.size() > 0) {
                toolsView.setVisibility(View.VISIBLE);
                toolsView.updateData(itemConfig.mToolsIcon.iconList);
            }
        }
    }

    @Override
    public void loadVipYhData(VipYhHistoryEntity entity) {
        showVipHistoryDialog(entity);
    }

    /**
     * Ignores rapid repeat taps, then acts on the view id. The literal ids 10001 to 10004 lead to
     * weekly selection, member privilege, welfare and voucher center. Only the about entry sets
     * stringId, so only that tap also logs setting_action.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        int stringId = -1;
        int viewId = v.getId();
        if (viewId == R.id.about_layout) {
            Intent intent = new Intent();
            intent.setClass(mContext, AboutActivity.class);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            }
            stringId = R.string.stat_setting_about;
        } else if (viewId == R.id.rl_account_card) {
            // Login goes through the shelf manager without an entrance code, so onLoginSuccess has
            // nothing specific to resume.
            if (!presenter.isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().login(getActivity());
            } else {
                openProfilePage();
            }
            BdStatisticsService.getInstance().sendEvent("6780", "act_id", "6780", "type", getLoginState());
        } else if (viewId == R.id.account_av) {
            onAccountClick();
            BdStatisticsService.getInstance().sendEvent("6777", "act_id", "6777", "type", getLoginState());
        } else if (viewId == R.id.btn_login_control) {
            onLoginControlClick();
        } else if (viewId == R.id.rl_download_ticket) {
            // The tag, when present, is cast to int: 0 opens download tickets, 1 the ticket-claim
            // page, any other value nothing. With no tag it falls back to download tickets. The
            // tracking action is sent in every case.
            Object object = v.getTag();
            if (null != object) {
                int tag = (int) object;
                if (tag == 0) {
                    onDownloadTicketClick();
                } else if (tag == 1) {
                    onTicketClaimClick();
                }
            } else {
                onDownloadTicketClick();
            }
            BdStatisticsService.getInstance().trackAction("6785");
        } else if (viewId == R.id.rl_wk_yhq) {
            // Tag 0 opens the voucher center and tag 1 the voucher page; with no tag it opens the
            // voucher page.
            Object object = v.getTag();
            if (null != object) {
                int tag = (int) object;
                if (tag == 0) {
                    onVoucherCenterClick();
                } else if (tag == 1) {
                    onVoucherClick();
                }
            } else {
                onVoucherClick();
            }
            BdStatisticsService.getInstance().trackAction("6786");
        } else if (viewId == R.id.rl_wk_coin) {
            gotoMyWkbPage();
            BdStatisticsService.getInstance().trackAction("6784");
        } else if (viewId == 10001) {
            onWeeklySelectionClick();
        } else if (viewId == 10002) {
            onMemberPrivilegeClick();
        } else if (viewId == 10003) {
            onWelfareClick();
        } else if (viewId == 10004) {
            onVoucherCenterClick();
        } else if (viewId == R.id.tv_yh_txt) {
            // When the top view reports the VIP-history entry, it loads the history marked as not
            // event-driven; otherwise it opens the profile page.
            if (topView.isShowVipYh()) {
                isVipYhPending = false;
                presenter.loadVipYhHistory();
                BdStatisticsService.getInstance().trackAction("6782");
            } else {
                openProfilePage();
            }
        } else if (viewId == R.id.user_center_only_signin_guideview) {
            onSignInGuideClick();
        } else if (viewId == R.id.tv_award_get) {
            BdStatisticsService.getInstance().sendEvent("7588", "act_id", "7588", "rewardName",
                    taskRewardInfo, "isVip", WKConfig.getInstance().isVipPayDoc());
            ServiceRegistry.getInstance().getShelfManager().routeTo(getActivity(), "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1");
        } else if (viewId == R.id.cons_vip_card) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            BdStatisticsService.getInstance().trackAction("8178");
            onVipCardClick();
        } else if (viewId == R.id.cl_vip_info_root_container || viewId == R.id.cl_open_vip_container) {
            onLoginControlClick();
            BdStatisticsService.getInstance().sendEvent("8538", "act_id", "8538", "type", getMemberTypeText());
        } else if (viewId == R.id.tv_subtitle_left) {
            // The tag string picks the action. Both reward tags route to the same shop tab, and
            // any other tag, including null, opens the profile page.
            Object object = v.getTag();
            if ("vip_rights".equals(object)) {
                ServiceRegistry.getInstance().getShelfManager().routeTo(getActivity(), "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1");
                BdStatisticsService.getInstance().sendEvent("8537", "act_id", "8537", "type", getMemberTypeText());
            } else if ("vip_task_reward".equals(object)) {
                ServiceRegistry.getInstance().getShelfManager().routeTo(getActivity(), "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1");
            } else if ("vip_expire_reward".equals(object)) {
                isVipYhPending = false;
                presenter.loadVipYhHistory();
                BdStatisticsService.getInstance().trackAction("6782");
            } else {
                openProfilePage();
            }
        } else if (viewId == R.id.cl_avatar_container) {
            // With no stored avatar route it falls back to the account flow; otherwise it opens
            // the route as an H5 page with an empty title.
            if (TextUtils.isEmpty(avatarRouteUrl)) {
                onAccountClick();
            } else {
                ServiceRegistry.getInstance().getSettingsManager().openH5Page(getContext(), "", avatarRouteUrl, 0);
            }
            BdStatisticsService.getInstance().sendEvent("8531", "act_id", "8531");
        } else if (viewId == R.id.cl_user_name_container) {
            // With isVipPayDoc it goes to the VIP center, which handles login itself; otherwise it
            // logs in through the shelf manager or opens the profile page.
            if (WKConfig.getInstance().isVipPayDoc()) {
                onVipCenterClick();
            } else {
                if (!presenter.isLogin()) {
                    ServiceRegistry.getInstance().getShelfManager().login(getActivity());
                } else {
                    openProfilePage();
                }
            }
            BdStatisticsService.getInstance().sendEvent("8532", "act_id", "8532", "type", getMemberTypeText());
        } else if (viewId == R.id.ll_download_ticket_container) {
            if (WKConfig.getInstance().isVipPayDoc()) {
                onTicketClaimClick();
            } else {
                onDownloadTicketClick();
            }
            BdStatisticsService.getInstance().sendEvent("8533", "act_id", "8533");
        } else if (viewId == R.id.ll_coupon_container) {
            onVoucherClick();
            BdStatisticsService.getInstance().sendEvent("8534", "act_id", "8534");
        } else if (viewId == R.id.ll_coin_container) {
            gotoMyWkbPage();
            BdStatisticsService.getInstance().sendEvent("8535", "act_id", "8535");
        } else if (viewId == R.id.ll_bean_container) {
            if (null != presenter) {
                presenter.openSignInCenter(mContext);
            }
            BdStatisticsService.getInstance().sendEvent("8536", "act_id", "8536");

        }
        if (-1 != stringId) {
            StatisticsApi.logEventId("setting_action", stringId);
        }
    }

    /**
     * Undoes what delayInitViews registered: the login listener and all five event types, and it
     * detaches the presenter. The topView null check covers the case where inflation never ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (topView != null) {
            topView.onDestroy();
        }

        LoginSdkHelper.removeLoginListener(this);

        EventDispatcher.getInstance().removeEventHandler(34, this);
        EventDispatcher.getInstance().removeEventHandler(122, this);
        EventDispatcher.getInstance().removeEventHandler(123, this);
        EventDispatcher.getInstance().removeEventHandler(194, this);
        EventDispatcher.getInstance().removeEventHandler(200, this);
        if (presenter != null) {
            presenter.setView(null);
        }

        try {
            // Sets Fragment's private mChildFragmentManager field to null through reflection. Any
            // Throwable here is ignored, so a missing field is silent.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (Throwable throwable) {

        }
    }

    /**
     * Only these two error codes reset the page to the logged-out state; other codes are ignored.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        if (errorCode == 200001 || errorCode == 212302) {
            resetPage();
        }
    }

    /**
     * 34 reloads user info with the flag false and 123 with isRefreshPending. 122 marks the next
     * VIP-history load as event-driven before starting it. 194 updates the sign-in guide, and 200
     * retries the data-library guide.
     */
    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case 34:
                refreshUserInfo(false);
                break;
            case 123:
                refreshUserInfo(isRefreshPending);
                break;
            case 122:
                isVipYhPending = true;
                if (null != presenter) {
                    presenter.loadVipYhHistory();
                }
                break;
            case 194:
                if (null != onlySignInGuideView) {
                    onlySignInGuideView.updateBean();
                }
                break;
            case 200:
                refreshDataLibGuide();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the refresh flag and closes the dialog held in the dialog field.
     */
    @Override
    public void onHidden() {
        super.onHidden();
        isRefreshPending = false;
        dismissDialog();

    }

    public void onIncome(String money) {
        if (functionView != null) {
            functionView.showMyIncome(money);
        }
    }

    @Override
    public void onLoginFailed() {
    }

    /**
     * Resumes the action that asked for login: the entrance code given to jumpWithLogin or
     * startLogin picks the destination. For example, 49 from onIncomeClick opens income. This part
     * runs only when the presenter and activity exist. Afterwards it reloads the data-library
     * entry and config, refreshes user info and closes the share-models dialog.
     */
    @Override
    public void onLoginSuccess(int entrance) {
        if (presenter != null && null != mContext) {
            if (entrance == 20) {
                presenter.openCoupons(mContext);
            } else if (entrance == 21) {
                // Only marks the login as pending; no page is opened here for this entrance.
                isLoginPending = true;
            } else if (entrance == 22) {
                onVoucherClick();
            } else if (entrance == 23) {
                presenter.openOrders(this, mContext);
            } else if (entrance == 16) {
                presenter.openSignInCenterPage(this, mContext, "");
            } else if (entrance == 48) {
                presenter.openFindAnswerUpload(mContext);
            } else if (entrance == 49) {
                presenter.openIncome(mContext);
            } else if (entrance == 51) {
                presenter.openBeans(this, mContext);
            } else if (entrance == 68) {
                gotoMyWkbPage();
            } else if (entrance == 72) {
                // Entrances 72, 73, 80, 81 and 289 call the original click handler again, which
                // now takes its logged-in branch and repeats its report if it has one.
                onWeeklySelectionClick();
            } else if (entrance == 73) {
                onMemberPrivilegeClick();
            } else if (entrance == 80) {
                onWelfareClick();
            } else if (entrance == 81) {
                onVoucherCenterClick();
            } else if (entrance == 83) {
                presenter.openPrizes(mContext);
            } else if (entrance == 119) {
                presenter.openSignInCenter(mContext);
            } else if (entrance == 289) {
                onVipCardClick();
            }

            refreshUserCenterConfig2();
            presenter.refreshLoginState();
        }
        // Login-type report: entrance 10 gives 1, 11 gives 2, 12 gives 3 and 54 gives 4. Other
        // entrances send nothing.
        if (entrance == 10 || entrance == 11 || entrance == 12 || entrance == 54) {
            int loginType = 1;
            if (entrance == 10) {
                loginType = 1;
            } else if (entrance == 11) {
                loginType = 2;
            } else if (entrance == 12) {
                loginType = 3;
            } else if (entrance == 54) {
                loginType = 4;
            }
            BdStatisticsService.getInstance().sendEvent("my_wenku_login_success", "act_id", 5185, "type", loginType);
        }
        onLoginStateChanged();

        if (presenter != null) {
            presenter.refreshDataLib();
            presenter.loadUserCenterConfig();
        }
        refreshUserInfo(false);
        if (shareModelsDialog != null && shareModelsDialog.isShowing()) {
            shareModelsDialog.dismiss();
        }
    }

    /**
     * Ignored when detached. Otherwise it clears userInfo, scrolls to the top, blanks income and
     * sets the invitation to "0", then reloads presenter data and the VIP-card visibility.
     */
    @Override
    public void onLogoutSuccess() {
        if (!isAdded()) {
            return;
        }
        userInfo = null;

        if (null != scrollView) {
            scrollView.smoothScrollTo(0, 0);
        }

        onLoginStateChanged();
        if (functionView != null) {
            functionView.showMyIncome("");
            functionView.showShareInvitation("0");
        }

        if (presenter != null) {
            presenter.refreshDataLib();
            presenter.loadUserCenterConfig();
            presenter.refreshLoginState();
        }
        refreshUserCenterConfig2();
    }

    @Override
    public void onPause() {
        BdStatisticsService.getInstance().onActivityResumed(mContext);
        super.onPause();
    }

    /**
     * Skipped until the presenter exists. User data reloads only when attached and user-visible.
     * The data-library reload runs on every resume, while the config reload runs only when
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            return;
        }
        if (isAdded() && getUserVisibleHint()) {
            refreshUserData();
        }

        if (mIsVisiable) {
            if (carouselView != null && carouselView.getVisibility() == View.VISIBLE) {
                carouselView.itemVisiableStatics();
            }
            if (dataLibView != null && dataLibView.getVisibility() == View.VISIBLE) {
                BdStatisticsService.getInstance().trackAction("7421");
            }
        }
        if (presenter != null) {
            presenter.refreshDataLib();
        }
        if (null != presenter && mIsVisiable) {
            presenter.loadUserCenterConfig();
        }
    }

    /**
     * Resets isRefreshPending and reloads user info. It posts the top-view button animation 500 ms
     * ahead until one has run, checks whether to offer the share-models dialog, and sends the tab
     * reports.
     */
    public void onTabChange() {
        if (isFirstTab && scrollView != null) {
            isFirstTab = false;
        }
        isRefreshPending = false;
        refreshUserInfo(false);
        if (null != topView) {
            if (!isDelayedRefresh) {
                topView.postDelayed(new VipCardAnimationTask(this), 500);
            }
        }

        checkShareModels();
        BdStatisticsService.getInstance().trackAction("6866");
        BdStatisticsService.getInstance().trackAction("7048");
        reportDataLibGuideShown();
        reportTaskStatus();
    }

    public void onTaskRedPoint(boolean isShow, String selectedIcon) {
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        if (null == presenter) {
            return;
        }
        LogUtils2.d("userinfo", "个人中心的userinfo获取");
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        ProtocolManager.getInstance().getHostProvider().onUserCenterVisible();
        if (carouselView != null && carouselView.getVisibility() == View.VISIBLE) {
            carouselView.itemVisiableStatics();
        }
        if (dataLibView != null && dataLibView.getVisibility() == View.VISIBLE) {
            BdStatisticsService.getInstance().trackAction("7421");
        }
        if (presenter != null) {
            presenter.refreshDataLib();
            presenter.loadUserCenterConfig();
        }

        refreshUserCenterConfig2();
        fetchFissionEntrance();
        checkDataLibGuide(true);
    }

    /**
     * A null entity is ignored; bannerView must already be inflated.
     */
    @Override
    public void refreshBannerInfo(final NewCommonDialogEntity commonDialogEntity) {
        if (null == commonDialogEntity) {
            return;
        }
        bannerView.bindData(commonDialogEntity);
    }

    public void refreshHomeDataLibData(UserCenterDataLibEntity.DataBean entity) {
    }

    /**
     * Stored even when the top view is missing, so a later reward-button tap can still report it.
     */
    @Override
    public void refreshTaskRewardInfo(String rewardInfo) {
        taskRewardInfo = rewardInfo;
        if (null != topView) {
            topView.setVipTaskRewardInfo(taskRewardInfo);
        }
    }

    /**
     * Ignored before the view exists. A non-null entry is stored, shown and may bring up the
     * guide; null hides the view but keeps the stored entry.
     */
    @Override
    public void refreshUserCenterDataLibData(UserCenterDataLibEnterEntity.DataBean entity) {
        if (dataLibView == null) {
            return;
        }
        if (entity != null) {
            dataLibEntity = entity;
            dataLibView.setVisibility(View.VISIBLE);
            dataLibView.setDataLibData(entity);
            refreshDataLibGuide();
        } else {
            dataLibView.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the store config entry first. When logged in, it runs RefreshUserInfoTask through
     * TaskExecutor2, passing isAsync as its forceRefresh. The sign-in guide is updated in every
     * case.
     */
    public void refreshUserInfo(final boolean isAsync) {
        refreshStoreConfig();
        if (null != presenter && presenter.isLogin()) {
            TaskExecutor2.execute(new RefreshUserInfoTask(this, isAsync));
        }
        onLoginStateChanged();
        if (null != onlySignInGuideView) {
            onlySignInGuideView.updateBean();
        }
    }

    public void setImage(String path) {
    }

    public void showRechargeVipTipDialog(RechargeVipTipEntity.Data.VipInfo vipInfo) {
    }

    public void showShareInvitation(String status) {
        if (functionView != null) {
            functionView.showShareInvitation(status);
        }
    }

    public void showSignDialog(int type, Object entry, String goldNumber) {
    }

    public void signIn(String response) {
    }

    public void signInFailedNotLogin() {
        resetPage();
    }

    @Override
    public void updateWkCoins(String coins) {
        if (topView != null && !TextUtils.isEmpty(coins)) {
            topView.updateCoinsView(coins);
        }
    }

    /**
     * Type "4" when logged out, "5" when logged in with isHfVip, otherwise "3".
     */
    public final void reportVipStatus() {
        if (presenter != null) {
            String type =
                    !presenter.isLogin() ? "4" : isHfVip ? "5" : "3";
            BdStatisticsService.getInstance().sendEvent("my_vip_click", "act_id", 5378, "type",
                    type);
        }
    }

    /**
     * Asks the shelf manager about the "center" item; VipCardVisibilityCallback then shows or
     * hides the new-user VIP card.
     */
    public final void refreshUserCenterConfig2() {
        ServiceRegistry.getInstance().getShelfManager().bindItemCallback("center", null, new VipCardVisibilityCallback(this));
    }

    /**
     * 检查是否需要拉起账号互通弹窗
     */
    public final void checkShareModels() {
        if (PassportManager.getInstance().isLoggedIn()) {
            // 已登录则直接返回
            return;
        }
        // At most 2 showings in total and at most one per calendar day. ShareModelsCallback
        // updates the count and date only when models arrive. Example: count 1 and last date
        // yesterday, so the query runs; count 2, so it stops here.
        final int SHOW_TIMES_MAX = 2;
        int showedTimes = PrefsStore.getInstance().getInt("key_share_models_dialog_count_tag", 0);
        if (showedTimes >= SHOW_TIMES_MAX) {
            return;
        }
        // 用户当天只拉起一次
        final String today = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
        String lastime = PrefsStore.getInstance().getString("key_share_models_dialog_tag", null);
        if (lastime != null && today.equals(lastime)) {
            return;
        }
        try {
            // Queries the account SDK with 1500 as the first argument. An exception thrown during
            // the call is only logged.
            SapiAccountManager.getInstance().getShareModels(1500, new ShareModelsCallback(this, showedTimes, today));
        } catch (Exception e) {
            LogUtils.e("ERROR", "账号互通, 错误信息:" + e.toString());
        }

    }

    /**
     * 发送引导图展示数据上报
     */
    public final void reportDataLibGuideShown() {
        // The event is not sent once the guide-closed preference is true.
        if (!PrefsStore.getInstance().getBoolean("key_usercenter_datalib_guide_had_close", false)) {
            BdStatisticsService.getInstance().sendEvent("7246", "act_id", "7246");
        }
    }

    public final void initCoreViews() {
    }
}
