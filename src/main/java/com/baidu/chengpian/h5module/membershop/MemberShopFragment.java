/*
 * Runs a lazily inflated member shop screen: a ViewPager of web-page tab fragments under a sliding
 * tab strip, three stacked background images that cross-fade while pages scroll, and a recharge
 * tip dialog. Control goes initViews, lazyInit, onLazyInitView, which inflates the stub, registers
 * login and event listeners, binds views and calls initData to ask the presenter for tab labels.
 * The refreshLabelData override turns the received tab list into matching tabs and fragments lists
 * and posts loadFragmentView to the UI thread. currentTabIndex, isVip and tabs are shared by the
 * page-change, resume, statistics and dialog paths. onDestroy removes the listeners that
 * onLazyInitView added.
 */
package com.baidu.chengpian.h5module.membershop;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.MemberShopItemFragment;
import com.baidu.chengpian.h5module.membershop.adapter.MemberShopTabPagerAdapter;
import com.baidu.chengpian.h5module.membershop.model.TabItemBean;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.RechargeVipTipEntity;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import app.statusbar.StatusBarHelper;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import ReaderServices.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import s7.MediaBinder;

import r7.RechargeVipTipPresenter;

import gift.GiftDialogHelper;


/**
 * Acts as the presenter's view, as a login listener and as the scroll listener that every page
 * fragment gets in refreshLabelData.
 */
public class MemberShopFragment extends BaseFragment implements MediaBinder, ILoginListener,
        MemberShopItemFragment.OnScrollListener {
/**
 * Inflated once in onLazyInitView, and every view field below stays null until then.
 */
public ViewStub layoutStub;

public PagerSlidingTabStrip tabStrip;
public ViewPager viewPager;
/**
 * One page fragment per kept tab, where the list index is the pager position and matches tabs.
 */
public ArrayList<BaseFragment> fragments;
public MemberShopTabPagerAdapter pagerAdapter;

// 会员中心的充值提示弹框
public Dialog rechargeVipDialog;
/**
 * The three backgrounds belong to pager positions 0, 1 and 2, and their alphas are blended in
 * onPageScrolled and set outright in showItemBg.
 */
public ImageView bgImage1;
public ImageView bgImage2;
public ImageView bgImage3;
public WKImageView searchIcon;
public WKTextView titleView;
public NetworkErrorView errorView;
public View statusBarView;

// 当前页的index
public int currentTabIndex;
public boolean isVip;
// 为 -1 时按 tab 的 isDefault 选择默认页
public int pendingTabIndex = -1;
/**
 * One-shot scroll flags that go into each page's bundle and into reloadPage, and are cleared after
 * use.
 */
public boolean needScrollToPackage = false;
public boolean needScrollToFeatured = false;
public RechargeVipTipPresenter presenter;
/**
 * Set by onLoginSuccess so that the next onResume returns once without calling refreshPage.
 */
public boolean skipResumeRefresh;
public String anchor;

/**
 * Source tag passed to the presenter's tip request and to the dialog service.
 */
public String vipSourceTag = "vipCenter";
/**
 * Filtered tab beans in pager order, read by getTabId.
 */
public List<TabItemBean.TabsBean> tabs;
public boolean isTitleVisible = true;

/**
 * <pre>
 *     监听会员状态变化的消息，data 为是否会员
 * </pre>
 */
public EventHandler eventHandler = new EventHandler() {
    @Override
    public void onEvent(Event event) {
        // A null payload is ignored, and a payload that is not a Boolean fails the cast inside the
        // try, so isVip keeps its old value.
        if (event.getType() == 324) {
            try {
                if (event.getData() != null) {
                    isVip = (Boolean) event.getData();
                    setBackByUser();
                }
            } catch (Exception e) {
            }
        }
    }
};

@Override
public int getLayoutResourceId() {
    return R.layout.fragment_member_shop_layout_stub;
}

@Override
public void initViews() {
    super.initViews();
    // Only the stub is looked up here, because the real layout exists after onLazyInitView
    // inflates it.
    layoutStub = mContainer.findViewById(R.id.wk_member_shop_layout_stub);
    lazyInit();
}

private void checkNetWork() {
    if (errorView == null) {
        return;
    }
    // Only toggles the error view; retrying goes through the error view's click, which calls
    // initData again.
    if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
        errorView.setVisibility(View.VISIBLE);
    } else {
        errorView.setVisibility(View.GONE);
    }
}

@Override
public void onHidden() {
    super.onHidden();
    hideRechargeVipTipDialog();
}

private void hideRechargeVipTipDialog() {
    if (rechargeVipDialog != null && rechargeVipDialog.isShowing()) {
        rechargeVipDialog.dismiss();
    }
}

// 初始化ViewPager的监听
private void initListener() {
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // For example, at position 0 with offset 0.4, bgImage1 stays at 1, bgImage2 rises to
            // 0.4 and bgImage3 is 0, so dragging toward page 1 fades its background in. Position 1
            // does the same with bgImage3, and positions above 2 change nothing.
            switch (position) {
                case 0:
                    MemberShopFragment.this.bgImage1.setAlpha(1.0f);
                    MemberShopFragment.this.bgImage2.setAlpha(positionOffset);
                    MemberShopFragment.this.bgImage3.setAlpha(0.0f);
                    break;
                case 1:
                    MemberShopFragment.this.bgImage1.setAlpha(0.0f);
                    MemberShopFragment.this.bgImage2.setAlpha(1.0f);
                    MemberShopFragment.this.bgImage3.setAlpha(positionOffset);
                    break;
                case 2:
                    MemberShopFragment.this.bgImage3.setAlpha(1.0f);
                    break;
                default:
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Stored before getTabId so that the statistics and the tip request below see the new
            // tab.
            currentTabIndex = position;
            String tabId = getTabId(currentTabIndex);
            if ("tab1".equals(tabId)) {
                MemberShopFragment.this.setTitleViewVisible(false);
                // 切换后隐藏会员中心的充值提示弹框
                hideRechargeVipTipDialog();
                pageStatistics("6980");
                pageStatistics("6491");
            } else if ("tab2".equals(tabId)) {
                // With isTitleVisible at its default true this passes false, which keeps the tab
                // strip and backgrounds shown.
                MemberShopFragment.this.setTitleViewVisible(isTitleVisible ? false : true);
                pageStatistics("6981");
                pageStatistics("6490");
                // The tip request checks again that the current tab is tab2 and asks the presenter
                // whether a request is allowed.
                requestRechargeVipTip();
            } else if ("tabVipDay".equals(tabId)) {
                MemberShopFragment.this.setTitleViewVisible(false);
                // 切换后隐藏会员中心的充值提示弹框
                hideRechargeVipTipDialog();
                // The vip-day page reloads on every selection, with a null refer.
                refreshPage(null);
                pageStatistics("8420");
            }
        }
    });

    // Retry path: reads the network state again and asks the presenter for labels again.
    this.errorView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            initData();
        }
    });
}

// 初始化状态栏
private void initStatusBar() {
    statusBarView = mContainer.findViewById(R.id.tv_status_bar);
    statusBarView.setVisibility(View.VISIBLE);
    // Sizes the placeholder view to the system status bar height so the content below starts under
    // the bar.
    int statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
    ViewGroup.LayoutParams layoutParams = this.statusBarView.getLayoutParams();
    layoutParams.height = statusBarHeight;
    this.statusBarView.setLayoutParams(layoutParams);
}

private void loadFragmentView() {
    // With a null or empty list nothing happens, and any earlier adapter stays in place.
    if (fragments != null && fragments.size() > 0) {
        // getChildFragmentManager needs the fragment to be attached, so a late label callback
        // after detach stops here.
        if (!isAdded()) {
            return;
        }
        // Keeps every page alive: with 3 tabs the limit is 2. With a single tab the value is 0,
        // which ViewPager raises to 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        pagerAdapter = new MemberShopTabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // showItemBg sets the start page's backgrounds directly instead of waiting for scroll
        // callbacks, and only the second statistics id of each onPageSelected pair is reported for
        // the start tab.
        viewPager.setCurrentItem(currentTabIndex);
        showItemBg(currentTabIndex);
        String tabId = getTabId(currentTabIndex);
        if ("tab1".equals(tabId)) {
            pageStatistics("6491");
        } else if ("tab2".equals(tabId)) {
            pageStatistics("6490");
        } else if ("tabVipDay".equals(tabId)) {
            pageStatistics("8420");
        }
    }
}

/**
 * The page id is sent both as the event and as act_id, together with the login state and the isVip
 * field.
 */
private void pageStatistics(String pageId) {
    BdStatisticsService.getInstance().reportWithParams(pageId, "act_id", pageId, "isLogin",
            AccountManager.getInstance().getLoginManager().isLogin(), "isVip", isVip);
}

private void refreshPage(String refer) {
    // A non-null adapter means loadFragmentView has run, and the range check guards against a
    // stale index after the tabs are rebuilt.
    if (pagerAdapter != null && fragments != null && currentTabIndex >= 0 && currentTabIndex < fragments.size()) {
        BaseFragment baseFragment = fragments.get(currentTabIndex);
        if (baseFragment instanceof MemberShopItemFragment) {
            ((MemberShopItemFragment)baseFragment).reloadPage(((MemberShopItemFragment)baseFragment).getUrl(), needScrollToPackage,
                    needScrollToFeatured, anchor, refer);
            // Cleared only when a page was reloaded, so a later reload does not scroll again.
            needScrollToPackage = false;
            needScrollToFeatured = false;
        }
    }
    // Runs even when no page was reloaded, so the backgrounds follow the current login and vip
    // state.
    setBackByUser();
}

private void registerEvent() {
    // 注册登录监听
    ServiceLocator.getInstance().getLoginService().addLoginListener(this);

    // The same eventHandler instance must be passed to removeEventHandler in unRegisterEvent.
    EventDispatcher.getInstance().addEventHandler(324,
            eventHandler);
}

@Override
public void onLogoutSuccess() {
    setBackByUser();
}

public void setBackByUser() {
    // registerEvent runs before the image views are assigned, so callbacks can arrive while they
    // are null. A logged-in vip gets new_shop_item_bg2 and everyone else gets bg1, and bgImage3 is
    // never changed here.
    if (this.bgImage1 != null && this.bgImage2 != null) {
        int resId = AccountManager.getInstance().getLoginManager().isLogin() && isVip ? R.drawable.new_shop_item_bg2
                : R.drawable.new_shop_item_bg1;
        this.bgImage1.setImageResource(resId);
        this.bgImage2.setImageResource(resId);
    }
}

private void requestRechargeVipTip() {
    // Tips are requested only for tab2, and the presenter's canRequestTip decides whether one is
    // due.
    if ("tab2".equals(getTabId(currentTabIndex))) {
        if (this.presenter != null && presenter.canRequestTip()) {
            this.presenter.requestRechargeVipTip(vipSourceTag);
        }
    }
}

private void setTitleViewVisible(boolean visible) {
    // Showing the title hides the backgrounds, tab strip and search icon, and hiding it restores
    // them through showItemBg.
    if (visible) {
       this.titleView.setVisibility(View.VISIBLE);
       this.bgImage1.setVisibility(View.INVISIBLE);
       this.bgImage2.setVisibility(View.INVISIBLE);
       this.bgImage3.setVisibility(View.INVISIBLE);
       this.tabStrip.setVisibility(View.INVISIBLE);
       this.searchIcon.setVisibility(View.INVISIBLE);
    } else {
        this.titleView.setVisibility(View.INVISIBLE);
        showItemBg(this.currentTabIndex);
        this.tabStrip.setVisibility(View.VISIBLE);
        this.searchIcon.setVisibility(View.VISIBLE);
    }
    if (fragments != null) {
        // Position 2 within range colors the status bar color_ff5665, and other positions get
        // wk_color_282523. A null list leaves the color unchanged.
        if (this.currentTabIndex == 2 && currentTabIndex < fragments.size()) {
            this.statusBarView.setBackgroundColor(getResources().getColor(R.color.color_ff5665));
        } else {
            this.statusBarView.setBackgroundColor(getResources().getColor(
                    R.color.wk_color_282523));
        }
    }
}

/**
 * Index 1 shows only bgImage2, index 2 ends with bgImage1 at 0 and bgImage3 at 1, and any other
 * index, including 0, shows only bgImage1.
 */
private void showItemBg(int index) {
    this.bgImage1.setVisibility(View.VISIBLE);
    this.bgImage2.setVisibility(View.VISIBLE);
    this.bgImage3.setVisibility(View.VISIBLE);
    switch (index) {
        case 1:
            this.bgImage1.setAlpha(0.0f);
            this.bgImage3.setAlpha(0.0f);
            this.bgImage2.setAlpha(1.0f);
            break;
        case 2:
            this.bgImage1.setAlpha(0.0f);
            this.bgImage3.setAlpha(0.0f);
            this.bgImage3.setAlpha(1.0f);
            break;
        default:
            this.bgImage3.setAlpha(0.0f);
            this.bgImage2.setAlpha(0.0f);
            this.bgImage1.setAlpha(1.0f);
    }
}

@Override
public void onLoginSuccess(int loginFromType) {
    // Lets the resume that follows login skip one reload.
    this.skipResumeRefresh = true;
    setBackByUser();
    // Sends event 123 with no data.
    EventDispatcher.getInstance().sendEvent(new Event(123, null));
}

@Override
public void onLoginFailed() {
}

private void unRegisterEvent() {
    // 取消登录监听
    ServiceLocator.getInstance().getLoginService().removeLoginListener(this);

    // Uses the same handler instance that registerEvent added.
    EventDispatcher.getInstance().removeEventHandler(324,
            eventHandler);
}

private void initData() {
    this.checkNetWork();
    // The vip flag comes from the "is_vip" preference and defaults to false when it is absent.
    this.isVip = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).getBoolean("is_vip",
            false);
    // The presenter is created once and reused when the error view triggers a retry.
    if (this.presenter == null) {
        this.presenter = new RechargeVipTipPresenter(this);
    }
    this.presenter.requestLabelData();
}

@Override
public void onLazyInitView() {
    try {
        // ViewStub.inflate throws if it is called twice, and the catch only prints, so a failure
        // partway leaves the remaining views null.
        this.layoutStub.inflate();
        initStatusBar();

        // 注册登录的监听逻辑
        registerEvent();

        this.tabStrip = mContainer.findViewById(R.id.pagerStrip);
        this.viewPager = mContainer.findViewById(R.id.viewpager);
        this.bgImage1 = mContainer.findViewById(R.id.iv_bg1);
        this.bgImage2 = mContainer.findViewById(R.id.iv_bg2);
        this.bgImage3 = mContainer.findViewById(R.id.iv_bg3);
        this.searchIcon = mContainer.findViewById(R.id.iv_search);
        this.titleView = mContainer.findViewById(R.id.tv_title);
        this.errorView = mContainer.findViewById(R.id.error_view);
        // Needs viewPager and errorView to be assigned first, or it throws.
        initListener();

        this.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceLocator.getInstance().getSearchService().startSearch(MemberShopFragment.this.getContext(), "",
                        "vip_channel");
                // Records the tab position and tab id at the moment search was opened.
                BdStatisticsService.getInstance().reportWithParams("6492", "act_id", "6492", "type", currentTabIndex, "tabId", getTabId(currentTabIndex));
            }
        });
        initData();
        BdStatisticsService.getInstance().report("6948");
    } catch (Exception e) {
        e.printStackTrace();
    }
}

@Override
public void onVisiable() {
    super.onVisiable();
    // Every time the fragment becomes visible, isVip is read again from preferences and the
    // backgrounds are updated. The vip-day tab reports nothing here.
    AccountManager.getInstance().getAppProvider().refresh();

    Logger.log("-------------testtest-----onVisiable");
    BdStatisticsService.getInstance().report("6769");
    this.isVip = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).getBoolean("is_vip",
            false);
    setBackByUser();
    String tabId = getTabId(currentTabIndex);
    if ("tab1".equals(tabId)) {
        pageStatistics("6491");
    } else if ("tab2".equals(tabId)) {
        pageStatistics("6490");
    } else if ("tabVipDay".equals(tabId)) {
    }

    // This report uses WKConfig's vip flag as "1" or "0", not the isVip field.
    BdStatisticsService.getInstance().reportWithParams("7607", "act_id", "7607", "isVip", WKConfig.getInstance().isVip() ? "1" : "0");
}

@Override
public void onDestroy() {
    super.onDestroy();

    // 取消登录的监听逻辑
    unRegisterEvent();
    // The presenter may be null if onLazyInitView never reached initData.
    if (this.presenter != null) {
        presenter.destroy();
    }
}

@Override
public void onResume() {
    super.onResume();
    // Consumes the flag so that only one resume is skipped.
    if (skipResumeRefresh) {
        skipResumeRefresh = false;
        return;
    }
    refreshPage("onResume");
}

@Override
public void checkGiftDialog() {
    GiftDialogHelper.check(this);
}

@Override
public void scroll(float progress) {
}

@Override
public void showRechargeVipTipDialog(RechargeVipTipEntity.Data.VipInfo vipInfo) {
    setBackByUser();
    // Skips the dialog while the activity is gone or finishing.
    if (getActivity() != null && !getActivity().isFinishing()) {
        String tabId = getTabId(currentTabIndex);
        // Shows only while this fragment is visible on tab2. The first call only asks the dialog
        // service to create the dialog, and later calls update it and show it if hidden.
        if (isFragmentVisible() && ("tab2".equals(tabId))) {
            if (rechargeVipDialog == null) {
                rechargeVipDialog = ServiceLocator.getInstance().getDialogService().createRechargeVipTipDialog(getActivity(), vipSourceTag,
                        vipInfo);
            } else {
                ServiceLocator.getInstance().getDialogService().updateRechargeVipTipDialog(rechargeVipDialog, vipSourceTag, vipInfo);
                if (!rechargeVipDialog.isShowing()) {
                    rechargeVipDialog.show();
                }
            }
        }
    }
}

public String getTabId(int index) {
    // Returns null for an index past the list, for a null entry, and before any labels have
    // arrived.
    if (this.tabs != null && this.tabs.size() > index) {
        if (tabs.get(index) != null) {
            return tabs.get(index).tabId;
        }
    }
    return null;
}

// 会员 tab 发生变化，刷新
public void onTabChange() {
    // Reloads the current page with the refer "onTabChange", then requests a tip if the current
    // tab is tab2.
    refreshPage("onTabChange");
    requestRechargeVipTip();
}

@Override
public void refreshLabelData(List<TabItemBean.TabsBean> tabList) {
    // A null list keeps the previous tabs and fragments, but loadFragmentView is still posted
    // below.
    if (tabList != null) {
        // Both lists are replaced, so pager positions from before this call no longer apply.
        this.tabs = new ArrayList<>();

        // tabs and fragments only get entries that are non-null, have a webUrl and are not a
        // disabled vip-day tab, so both lists follow pager positions.
        this.fragments = new ArrayList<>();
        Bundle bundle;
        for (int i = 0; i < tabList.size(); i++) {
            TabItemBean.TabsBean tabItem = tabList.get(i);
            if (tabItem == null) {
                continue;
            }
            if (!TextUtils.isEmpty(tabItem.webUrl)) {
                // The vip-day page uses its tabId as its title, while other pages use tabName.
                if ("tabVipDay".equals(tabItem.tabId)) {
                    if (WKConfig.getInstance().isVipDayTabEnabled()) {
                        bundle = new Bundle();
                        bundle.putString("url", tabItem.webUrl);
                        bundle.putBoolean("naviHidden", true);
                        bundle.putString("tab_title", tabItem.tabId);
                    } else {
                        // 未开启时不添加该页，但仍参与默认页的选择
                        bundle = null;
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putString("url", tabItem.webUrl);
                    bundle.putBoolean("naviHidden", true);
                    bundle.putString("tab_title", tabItem.tabName);
                }

                if (bundle != null) {
                    bundle.putString("tab_id", tabItem.tabId);
                    bundle.putBoolean("isImmerseBar", true);
                    // The current flags are copied into each bundle before run() clears them
                    // below.
                    bundle.putBoolean("needScrollToPackage", needScrollToPackage);
                    bundle.putBoolean("needScroollToFeatured", needScrollToFeatured);
                    bundle.putString("anchor", anchor);
                    MemberShopItemFragment baseFragment = MemberShopItemFragment.newInstance(bundle);
                    baseFragment.setOnScrollListener(this);
                    this.fragments.add(baseFragment);
                    this.tabs.add(tabItem);
                }
            }

            // The index is the pager position of the last page added so far, and getTabId reads
            // tabs by that same position. A pending index other than -1 wins on every pass.
            // Otherwise a default tab only applies while currentTabIndex is 0 or below, so a
            // default at position 0 can still be replaced by a later one, but a later default
            // never replaces a positive index.
            if (pendingTabIndex != -1) {
                this.currentTabIndex = pendingTabIndex;
            } else if (tabItem.isDefault && this.currentTabIndex <= 0) {
                // Example with pending -1 and index 0: for tabs [A, B(default), C], fragments has
                // 2 entries after B, so the index becomes 1. For [A, disabled vipDay(default)]
                // only A is in the list, so the index stays 0.
                this.currentTabIndex = Math.max(this.fragments.size() - 1, 0);
            }
        }
    }

    if (getActivity() != null) {
        // loadFragmentView touches views, so it runs on the UI thread, and the flags are reset
        // there after the bundles have taken them.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MemberShopFragment.this.needScrollToPackage = false;
                MemberShopFragment.this.needScrollToFeatured = false;
                loadFragmentView();
            }
        });
    }
}
}
