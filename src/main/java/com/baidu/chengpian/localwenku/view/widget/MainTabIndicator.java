/*
 * Builds and drives the bottom tab bar of the main screen. initMainTab reads the configured tab
 * list, creates one tab view per known tab_id and returns the fragment list for the pager, so that
 * tab index, child index and fragment index are the same number. The chosen indexes are written
 * into static position fields on WkBaseTab. onPageSelected and the click listeners compare pages
 * against those fields to pick a fragment hook and a statistics event. The two listener classes
 * reach back into this view through its static accessors, and setViewPager must be called before
 * page changes arrive at onPageSelected. Time spent on each tab is measured from
 * MainFragmentActivity.CURRENT_TAB_TIME and reported on every page change.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.TabsDataBean;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.view.CpMainTabFragment;
import com.baidu.cpcommunity.tab.fragment.CpCommunityTabFragment;
import com.baidu.cpgc.tab.view.CpGcTabFragment;
import com.baidu.cpnewworks.fragment.CpNewMyWorksTabFragment;
import com.baidu.cpworks.tab.view.CpWorksTabFragment;
import com.baidu.searchbox.afx.AlphaVideo;

import app.account.ServiceRegistry;

import app.actions.TabConfigManager;

import app.push.NotificationUtils;

import app.stat2.StatisticsApi;

import app.util5.PrefsStore;

import galberen.SkillTabCallback;

import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the pager's page-change listener, so a swipe or a programmatic
 * setCurrentItem updates tab selection through the same onPageSelected path as a tap.
 */
public class MainTabIndicator extends FrameLayout
        implements ViewPager.OnPageChangeListener {
    /**
     * Set only through setViewPager and null until then; the click listeners use it without a null
     * check, so it must be attached before the first tap.
     */
    public ViewPager viewPager;
    //主Tab
    public WkBaseTab centerTab;

    /**
     * Holds whichever tab was built last for the center_click or creation id; getCenterTab returns
     * this field, not centerTab.
     */
    public WkBaseTab centerClickTab;// 中间按钮

    public WkBaseTab userTab;// 个人中心


    public WkBaseTab findTab;// 资料库

    public WkBaseTab vipTab;// VIP频道

    public WkBaseTab webTab;

    /**
     * Null until initMainTab runs; its indexes are the numbers used as view tags, pager pages and
     * tabViews slots.
     */
    public List<TabsDataBean.TabItem> tabItems;

    public WkBaseTab squareTab; // 社区

    public View tabDivider;

    /**
     * The tab currently shown as selected; the click listener compares the tapped view with it to
     * tell a first tap from a repeated one.
     */
    public View selectedView;

    /**
     * Shared by every tab view: zero width with weight 1, so the LinearLayout splits the bar
     * evenly, e.g. five tabs each get a fifth of the width.
     */
    public LinearLayout.LayoutParams tabLayoutParams;

    public WkBaseTab chatTab; //对话

    public WkBaseTab inspirationTab; //灵感

    public WkBaseTab melviRelTab; //谷圈

    /**
     * Sized to tabItems and indexed by tab position; slots for skipped or unknown items stay null.
     */
    public View[] tabViews;

    public boolean showShop;
    public LinearLayout tabContainer;
    // 主Tab当前选中
    public int currentPage;
    //商城tips提示
    public PopupWindow shopTipsPopup;

    /**
     * One instance of each listener is shared by all tabs; each holds this indicator so it can
     * read and set state through the static accessors below.
     */
    public OnClickListener tabClickListener = new MainTabIndicatorClickListener(this);
    public android.view.View.OnLongClickListener tabLongClickListener= new MainTabIndicatorLongClickListener(this);


    public MainTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Static accessors used by the listener classes; this one returns centerClickTab, the tab
     * built for center_click or creation.
     */
    public static WkBaseTab getCenterTab(MainTabIndicator indicator) {
        return indicator.centerClickTab;
    }

    public static View getSelectedView(MainTabIndicator indicator) {
        return indicator.selectedView;
    }

    public static WkBaseTab getFindTab(MainTabIndicator indicator) {
        return indicator.findTab;
    }

    public static WkBaseTab getInspirationTab(MainTabIndicator indicator) {
        return indicator.inspirationTab;
    }

    public static WkBaseTab getMainTab(MainTabIndicator indicator) {
        return indicator.centerTab;
    }

    public static WkBaseTab getMelviRelTab(MainTabIndicator indicator) {
        return indicator.melviRelTab;
    }

    public static ViewPager getViewPager(MainTabIndicator indicator) {
        return indicator.viewPager;
    }

    public static PopupWindow getShopTipsPopup(MainTabIndicator indicator) {
        return indicator.shopTipsPopup;
    }

    public static List getTabItems(MainTabIndicator indicator) {
        return indicator.tabItems;
    }

    public static WkBaseTab getUserTab(MainTabIndicator indicator) {
        return indicator.userTab;
    }

    public static View[] getTabViews(MainTabIndicator indicator) {
        return indicator.tabViews;
    }

    public static void setSelectedView(MainTabIndicator indicator, View view) {
        indicator.selectedView = view;
    }

    public static boolean needsGuideAt(MainTabIndicator indicator, int tabIndex) {
        return indicator.needsGuide(tabIndex);
    }

    public static void playTabScale(MainTabIndicator indicator, View view) {
        indicator.playTabScaleAnimation(view);
    }

    /**
     * Creates centerTab only once; initMainTab reuses this same instance on every call, while
     * every other tab is built anew each time.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.main_new_tab_layout, this);
        tabContainer = (LinearLayout) findViewById(R.id.tabs);
        tabDivider = findViewById(R.id.tab_delivider);
        centerTab = new CpMainTab(getContext());
        tabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        tabLayoutParams.weight = 1;
        centerTab.setLayoutParams(tabLayoutParams);
        centerTab.setOnClickListener(tabClickListener);
        centerTab.setOnLongClickListener(tabLongClickListener);
    }

    /**
     * tab数为奇数且中间一项 is_center 为1时，使用中间突出样式
     *
     * @return
     */
    public boolean checkShowCenterType() {
        // Example: five items give center index (5 - 1) / 2 = 2, and the result is true only if
        // item 2 has is_center 1; four items always give false.
        if (tabItems.size() % 2 == 1) {
            int center = (tabItems.size() - 1) / 2;
            if (tabItems.get(center).is_center == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any exception from the popup is swallowed, so calling this when the popup is absent or
     * already dismissed has no effect.
     */
    public void dismissShopTips() {
        try {
            if (shopTipsPopup != null && shopTipsPopup.isShowing()) {
                shopTipsPopup.dismiss();
            }
        } catch (Exception e){}
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 根据配置动态加载Tab
     */
    public ArrayList<Fragment> initMainTab() {
        // Filled with list.add(index, ...), so each fragment lands at its tab's index; an insert
        // at i needs every earlier item to have added one entry.
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        tabItems = TabConfigManager.getInstance().loadTabs();
        // Runs before any case below so positions left over from an earlier load are cleared; see
        // resetTabPositions for which fields it covers.
        resetTabPositions();
        tabViews = new View[tabItems.size()];
        // Clearing first lets initMainTab run again without stacking duplicate tab views in the
        // bar.
        tabContainer.removeAllViews();
        for (int i = 0; i < tabItems.size(); i++) {
            TabsDataBean.TabItem tempTabItem = tabItems.get(i);
            // Null items and items without tab_id are skipped, leaving their tabViews slot null
            // and adding no view or fragment.
            if (tempTabItem == null || TextUtils.isEmpty(tempTabItem.tab_id)) {
                continue;
            }
            // Each case follows the same steps: build the tab, attach the shared layout params and
            // listeners, record i in a static position field, add the view at i, store it in
            // tabViews with tag i, insert its fragment at i and pass the item to configTabItem.
            switch (tempTabItem.tab_id) {
                // The main tab reuses the centerTab built in initView and takes its fragment from
                // the registry's payment manager.
                case "mian":
                    WkBaseTab.mainTabPos = i;
                    tabContainer.addView(centerTab, WkBaseTab.mainTabPos);
                    tabViews[WkBaseTab.mainTabPos] = centerTab;
                    tabViews[WkBaseTab.mainTabPos].setTag(WkBaseTab.mainTabPos);
                    list.add(WkBaseTab.mainTabPos, ServiceRegistry.getInstance().getPaymentManager().getFragment());
                    centerTab.configTabItem(tempTabItem);
                    break;
                case "center_click":
                    centerClickTab = new WkTabCenterClick(getContext());
                    centerClickTab.setLayoutParams(tabLayoutParams);
                    centerClickTab.setOnClickListener(tabClickListener);
                    centerClickTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.tabCenterClickPosition = i;
                    tabContainer.addView(centerClickTab, WkBaseTab.tabCenterClickPosition);
                    if (WkBaseTab.tabCenterClickPosition >= 0 && tabViews.length > WkBaseTab.tabCenterClickPosition) {
                        tabViews[WkBaseTab.tabCenterClickPosition] = centerClickTab;
                        tabViews[WkBaseTab.tabCenterClickPosition].setTag(WkBaseTab.tabCenterClickPosition);
                        // Center and creation tabs get an empty Fragment, since tapping them opens
                        // a dialog or sends an event rather than switching the page.
                        list.add(WkBaseTab.tabCenterClickPosition, new Fragment());
                        centerClickTab.configTabItem(tempTabItem);
                    }

                    break;
                case "creation":
                    centerClickTab = new CpCenterCreationTab(getContext());
                    centerClickTab.setLayoutParams(tabLayoutParams);
                    centerClickTab.setOnClickListener(tabClickListener);
                    centerClickTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.tabCenterClickPosition = i;
                    // Appends instead of inserting at i; this is the same slot as i when every
                    // earlier item produced a view.
                    tabContainer.addView(centerClickTab);
                    tabViews[WkBaseTab.tabCenterClickPosition] = centerClickTab;
                    tabViews[WkBaseTab.tabCenterClickPosition].setTag(WkBaseTab.tabCenterClickPosition);
                    list.add(WkBaseTab.tabCenterClickPosition, new Fragment());
                    centerClickTab.configTabItem(tempTabItem);
                    break;
                case "user":
                    userTab = new CpUserTab(getContext());
                    userTab.setLayoutParams(tabLayoutParams);
                    userTab.setOnClickListener(tabClickListener);
                    userTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.userPos = i;
                    tabContainer.addView(userTab, WkBaseTab.userPos);
                    tabViews[WkBaseTab.userPos] = userTab;
                    tabViews[WkBaseTab.userPos].setTag(WkBaseTab.userPos);
                    // cacheFlag picks the user fragment here, and onPageSelected uses the same
                    // flag to pick which fragment type receives onTabChange, so the two must stay
                    // in step.
                    if (WKConfig.getInstance().cacheFlag) {
                        list.add(WkBaseTab.userPos, ServiceRegistry.getInstance().getUpdateChecker().getFragment());
                    } else {
                        list.add(WkBaseTab.userPos, ServiceRegistry.getInstance().getStatsTracker().getFragment());
                    }
                    userTab.configTabItem(tempTabItem);
                    break;
                case "find":
                    findTab = new GalbeRenTab(getContext());
                    findTab.setLayoutParams(tabLayoutParams);
                    findTab.setOnClickListener(tabClickListener);
                    findTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.galbeRenPos = i;
                    tabContainer.addView(findTab, WkBaseTab.galbeRenPos);
                    tabViews[WkBaseTab.galbeRenPos] = findTab;
                    tabViews[WkBaseTab.galbeRenPos].setTag(WkBaseTab.galbeRenPos);
                    list.add(WkBaseTab.galbeRenPos, ServiceRegistry.getInstance().getFontManager().getFragment());
                    findTab.configTabItem(tempTabItem);
                    break;
                case "chat": //对话
                    chatTab = new CpChatTab(getContext());
                    chatTab.setLayoutParams(tabLayoutParams);
                    chatTab.setOnClickListener(tabClickListener);
                    chatTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.chatTabPos = i;
                    // The chat case also records its index in WKConfig.outputCount.
                    WKConfig.getInstance().outputCount = i;
                    tabContainer.addView(chatTab, i);
                    tabViews[i] = chatTab;
                    tabViews[i].setTag(i);
                    list.add(i, ServiceRegistry.getInstance().getAdManager().getFragment());
                    chatTab.configTabItem(tempTabItem);
                    break;
                case "square":
                    squareTab = new CpSquareTab(getContext());
                    squareTab.setLayoutParams(tabLayoutParams);
                    squareTab.setOnClickListener(tabClickListener);
                    squareTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.squareTabPos = i;
                    tabContainer.addView(squareTab, WkBaseTab.squareTabPos);
                    tabViews[WkBaseTab.squareTabPos] = squareTab;
                    tabViews[WkBaseTab.squareTabPos].setTag(WkBaseTab.squareTabPos);
                    // zEnabled picks the square fragment here and is checked again in
                    // onPageSelected to decide which fragment type receives onTabChange.
                    if (WKConfig.getInstance().zEnabled) {
                        list.add(WkBaseTab.squareTabPos, ServiceRegistry.getInstance().getThemeManager().getFragment());
                    } else {
                        list.add(WkBaseTab.squareTabPos, ServiceRegistry.getInstance().getLoginManager().getFragment());
                    }
                    squareTab.configTabItem(tempTabItem);
                    break;
                case "inspiration": //灵感
                    inspirationTab = new CpInspirationTab(getContext());
                    inspirationTab.setLayoutParams(tabLayoutParams);
                    inspirationTab.setOnClickListener(tabClickListener);
                    inspirationTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.inspirationTabPos = i;
                    tabContainer.addView(inspirationTab, WkBaseTab.inspirationTabPos);
                    tabViews[WkBaseTab.inspirationTabPos] = inspirationTab;
                    tabViews[WkBaseTab.inspirationTabPos].setTag(WkBaseTab.inspirationTabPos);
                    list.add(WkBaseTab.inspirationTabPos, ServiceRegistry.getInstance().getNotifier().getFragment());
                    inspirationTab.configTabItem(tempTabItem);
                    break;
                case "shop": //谷圈
                    melviRelTab = new CpMelviRelTab(getContext());
                    melviRelTab.setLayoutParams(tabLayoutParams);
                    melviRelTab.setOnClickListener(tabClickListener);
                    melviRelTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.melviRelTabPos = i;
                    tabContainer.addView(melviRelTab, WkBaseTab.melviRelTabPos);
                    tabViews[WkBaseTab.melviRelTabPos] = melviRelTab;
                    tabViews[WkBaseTab.melviRelTabPos].setTag(WkBaseTab.melviRelTabPos);
                    list.add(WkBaseTab.melviRelTabPos, ServiceRegistry.getInstance().getRouter().getFragment());
                    melviRelTab.configTabItem(tempTabItem);
                    break;
                case "vip":
                    vipTab = new WkTabVipChannel(getContext());
                    vipTab.setLayoutParams(tabLayoutParams);
                    vipTab.setOnClickListener(tabClickListener);
                    vipTab.setOnLongClickListener(tabLongClickListener);
                    WkBaseTab.POSITION_VIP_CHANNEL = i;
                    tabContainer.addView(vipTab, WkBaseTab.POSITION_VIP_CHANNEL);
                    tabViews[WkBaseTab.POSITION_VIP_CHANNEL] = vipTab;
                    tabViews[WkBaseTab.POSITION_VIP_CHANNEL].setTag(WkBaseTab.POSITION_VIP_CHANNEL);
                    list.add(WkBaseTab.POSITION_VIP_CHANNEL, ServiceRegistry.getInstance().getSettingsManager().getRootFragment());
                    // The VIP case also copies the item's vip_index into WKConfig.pageTypeCode.
                    WKConfig.getInstance().pageTypeCode = tempTabItem.vip_index;
                    vipTab.configTabItem(tempTabItem);
                    break;
                // The three web cases differ only in which position field they set; each passes
                // its web_url under "url" to the settings manager's openFragment, and webTab ends
                // up referencing the last web tab built.
                case "web1": {
                    webTab = new WkTabWeb(getContext());
                    webTab.setLayoutParams(tabLayoutParams);
                    webTab.setOnClickListener(tabClickListener);
                    webTab.setOnLongClickListener(tabLongClickListener);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tempTabItem.web_url);
                    WkBaseTab.POSITION_WEB_TAB_ONE = i;
                    tabContainer.addView(webTab, WkBaseTab.POSITION_WEB_TAB_ONE);
                    tabViews[WkBaseTab.POSITION_WEB_TAB_ONE] = webTab;
                    tabViews[WkBaseTab.POSITION_WEB_TAB_ONE].setTag(WkBaseTab.POSITION_WEB_TAB_ONE);
                    list.add(WkBaseTab.POSITION_WEB_TAB_ONE, ServiceRegistry.getInstance().getSettingsManager().openFragment(bundle));
                    webTab.configTabItem(tempTabItem);
                    break;
                }
                case "web2": {
                    webTab = new WkTabWeb(getContext());
                    webTab.setLayoutParams(tabLayoutParams);
                    webTab.setOnClickListener(tabClickListener);
                    webTab.setOnLongClickListener(tabLongClickListener);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tempTabItem.web_url);
                    WkBaseTab.POSITION_WEB_TAB_TWO = i;
                    tabContainer.addView(webTab, WkBaseTab.POSITION_WEB_TAB_TWO);
                    tabViews[WkBaseTab.POSITION_WEB_TAB_TWO] = webTab;
                    tabViews[WkBaseTab.POSITION_WEB_TAB_TWO].setTag(WkBaseTab.POSITION_WEB_TAB_TWO);
                    list.add(WkBaseTab.POSITION_WEB_TAB_TWO, ServiceRegistry.getInstance().getSettingsManager().openFragment(bundle));
                    webTab.configTabItem(tempTabItem);
                    break;
                }
                case "web3": {
                    webTab = new WkTabWeb(getContext());
                    webTab.setLayoutParams(tabLayoutParams);
                    webTab.setOnClickListener(tabClickListener);
                    webTab.setOnLongClickListener(tabLongClickListener);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tempTabItem.web_url);
                    WkBaseTab.POSITION_WEB_TAB_THREE = i;
                    tabContainer.addView(webTab, WkBaseTab.POSITION_WEB_TAB_THREE);
                    tabViews[WkBaseTab.POSITION_WEB_TAB_THREE] = webTab;
                    tabViews[WkBaseTab.POSITION_WEB_TAB_THREE].setTag(WkBaseTab.POSITION_WEB_TAB_THREE);
                    list.add(WkBaseTab.POSITION_WEB_TAB_THREE, ServiceRegistry.getInstance().getSettingsManager().openFragment(bundle));
                    webTab.configTabItem(tempTabItem);
                    break;
                }
                // Unknown tab ids add no view, slot or fragment; a later known item then inserts
                // at an index past the list's end.
                default:

            }
        }
        // Sizing runs after all tabs are added because it depends on the final child count.
        updateTabLayout();
        return list;
    }

    public boolean isShowShop() {
        return showShop;
    }


    /**
     * Called from onPageSelected for the three web positions; position must be inside tabItems,
     * since get is called before the null check on the item.
     */
    public final void reportWebTabClick(int position) {
        if (tabItems == null || tabItems.get(position) == null) {
            return;
        }

        String webUrl = tabItems.get(position).web_url;
        String tabId = tabItems.get(position).tab_id;
        String tabname = tabItems.get(position).tab_name;
        LogUtils2.d("main_tag", "---webUrl：" + webUrl + "----tabId:" + tabId + "---tabname:" + tabname);
        BdStatisticsService.getInstance().sendEvent("wk_web_tab_click", "act_id", 6283, "tabId", tabId,"name", tabname, "url", webUrl);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pages) {
        // Runs only on a real page change; selecting the current page again does nothing, which is
        // why repeated taps are handled in the click listener.
        if (currentPage != pages) {
            // Reported before currentPage changes, so the elapsed time is attributed to the tab
            // being left.
            updateTabTime();
            // Selects the new tab and then clears the old one; tabViews must hold views at both
            // indexes.
            tabViews[pages].setSelected(true);
            tabViews[currentPage].setSelected(false);
            selectedView = tabViews[pages];
            currentPage = pages;
            String eventLabel = null;
            // 通知当前页面的Fragment切换
            if (viewPager != null && viewPager.getAdapter() instanceof FragmentPagerAdapter) {
                // Reads the fragment at the pager's current item, which is then handed to the
                // matching tab's hook below.
                Fragment fragment = ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
                // Each branch compares the page with a static position from initMainTab; a
                // position of -1 never equals a page index, so an absent VIP or web tab simply
                // matches nothing.
                if (pages == WkBaseTab.mainTabPos) {
                    LogUtils2.d("main_tag", "-----------------------点击--首页：" + pages);
                    eventLabel = getContext().getString(R.string.tab_wk_circle);
                    if (fragment instanceof CpMainTabFragment) {
                        ((CpMainTabFragment) fragment).onTabChange();
                    }
                    BdStatisticsService.getInstance().sendEvent("10059","act_id", "10059", "homeSId", 1);
                } else if (pages == WkBaseTab.userPos) {
                    LogUtils2.d("main_tag", "--------------------点击---个人中心：" + pages);
                    eventLabel = getContext().getString(R.string.tab_spec_more);
                    // Must agree with the cacheFlag choice in initMainTab, otherwise the
                    // instanceof check fails and onTabChange is not called.
                    if (WKConfig.getInstance().cacheFlag) {
                        if (fragment instanceof CpNewMyWorksTabFragment) {
                            ((CpNewMyWorksTabFragment) fragment).onTabChange();
                        }
                    } else {
                        if (fragment instanceof CpWorksTabFragment) {
                            ((CpWorksTabFragment) fragment).onTabChange();
                        }
                    }
                    refreshUserTab();
                    BdStatisticsService.getInstance().sendEvent("10062","act_id", "10062", "homeSId", 1);
                } else if (pages == WkBaseTab.squareTabPos) {
                    // Mirrors the zEnabled choice in initMainTab; the community fragment's hook
                    // receives the page index, the other receives none.
                    if (WKConfig.getInstance().zEnabled) {
                        if (fragment instanceof CpCommunityTabFragment) {
                            ((CpCommunityTabFragment) fragment).onTabChange(pages);
                        }
                    } else {
                        if (fragment instanceof CpGcTabFragment) {
                            ((CpGcTabFragment) fragment).onTabChange();
                        }
                    }
                    BdStatisticsService.getInstance().sendEvent("10061","act_id", "10061");
                    eventLabel = "社区";
                } else if (pages == WkBaseTab.POSITION_VIP_CHANNEL) {
                    eventLabel = getContext().getString(R.string.tab_spec_vip);
                    ServiceRegistry.getInstance().getSettingsManager().onTabSelected(fragment);
                    BdStatisticsService.getInstance().sendEvent("vip_tab_click","act_id", 6255);
                } else if (pages == WkBaseTab.POSITION_WEB_TAB_ONE) {
                    eventLabel = getContext().getString(R.string.tab_spec_web1);
                    ServiceRegistry.getInstance().getSettingsManager().onTabSelected(fragment);
                    reportWebTabClick(pages);
                } else if (pages == WkBaseTab.POSITION_WEB_TAB_TWO) {
                    eventLabel = getContext().getString(R.string.tab_spec_web2);
                    ServiceRegistry.getInstance().getSettingsManager().onTabSelected(fragment);
                    reportWebTabClick(pages);
                } else if (pages == WkBaseTab.POSITION_WEB_TAB_THREE) {
                    eventLabel = getContext().getString(R.string.tab_spec_web3);
                    ServiceRegistry.getInstance().getSettingsManager().onTabSelected(fragment);
                    reportWebTabClick(pages);
                } else if (pages == WkBaseTab.galbeRenPos) {
                    LogUtils2.d("main_tag", "-----------------------点击--资料库tab：" + pages);
                    eventLabel = getContext().getString(R.string.tab_spec_data_lib);
                    if (fragment instanceof SkillTabCallback) {
                        ((SkillTabCallback) fragment).onTabChange();
                    }
                    BdStatisticsService.getInstance().sendEvent("10060","act_id", "10060");
                } else if (pages == WkBaseTab.chatTabPos) {
                    LogUtils2.d("main_tag", "-----------------------点击--对话：" + pages);
                    eventLabel = getContext().getString(R.string.tab_spec_chat);
                    if (viewPager.getAdapter() instanceof FragmentPagerAdapter) {
                        ServiceRegistry.getInstance().getAdManager().setFragment(fragment);
                    }
                    BdStatisticsService.getInstance().sendEvent("10390","act_id", "10390");
                } else if(pages == WkBaseTab.inspirationTabPos) {
                    LogUtils2.d("main_tag", "-----------------------点击--灵感：" + pages);
                    eventLabel = getContext().getString(R.string.tab_spec_inspiration);
                    if (viewPager.getAdapter() instanceof FragmentPagerAdapter) {
                        ServiceRegistry.getInstance().getNotifier().setFragment(fragment);
                    }
                    BdStatisticsService.getInstance().sendEvent("10433","act_id", "10433", "homeSId", 1);
                } else if(pages == WkBaseTab.melviRelTabPos) {
                    LogUtils2.d("main_tag", "-----------------------点击--谷圈：" + pages);
                    eventLabel = getContext().getString(R.string.tab_spec_millet_circle);
                    if (viewPager.getAdapter() instanceof FragmentPagerAdapter) {
                        ServiceRegistry.getInstance().getRouter().setFragment(fragment);
                    }
                    BdStatisticsService.getInstance().sendEvent("10456","act_id", "10456", "homeSId", 1);
                }
            }
            // The activity hooks run for every page change, whether or not a branch above matched.
            if (getContext() instanceof MainFragmentActivity) {
                ((MainFragmentActivity) getContext()).hideScreenshotGuideView();
                ((MainFragmentActivity) getContext()).onTabChange(pages);
            }
            LogUtils2.d("main_tag", eventLabel + "----------eventLabel");
            // eventLabel stays null when no branch matches, e.g. the empty center_click page, and
            // then no visit event is logged.
            if (eventLabel != null) {
                StatisticsApi.logEventRaw("visitpage_action", eventLabel);
            }
            // Clears the notification dot on the tab that has just become selected.
            if (selectedView instanceof WkBaseTab) {
                ((WkBaseTab) selectedView).hideTabDot();
            }
        }
    }

    public final void refreshUserTab() {
    }

    /**
     * Resizes the icon views of every child. When checkShowCenterType holds, the middle child gets
     * square 38.3 dp icons with a 5 dp top margin and its animation view is left alone. Every
     * other child, and all children when the condition fails, get 40 by 29.5652 dp icons and the
     * same size for the AlphaVideo view. Both branches set a white background and show the
     * divider.
     */
    public final void updateTabLayout() {
        if (checkShowCenterType()) {
            tabContainer.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                View child = tabContainer.getChildAt(i);
                ImageView disableImgIv, unableImgIv;
                // Middle index from the child count, e.g. (5 - 1) / 2 = 2; checkShowCenterType
                // counts tabItems instead, so the two agree only when every item produced a view.
                if (i == ((tabContainer.getChildCount() - 1) / 2)) {
                    disableImgIv = (ImageView) child.findViewById(R.id.tab_indicator_image);
                    unableImgIv = (ImageView) child.findViewById(R.id.tab_indicator_image2);
                    // Each child must hold both image ids inside a RelativeLayout, or these casts
                    // fail.
                    RelativeLayout.LayoutParams disableImgLayoutParams = (RelativeLayout.LayoutParams) disableImgIv.getLayoutParams();
                    RelativeLayout.LayoutParams unableImgLayoutParams = (RelativeLayout.LayoutParams) unableImgIv.getLayoutParams();
                    int height = DeviceUtils2.dpToPxGlobal(38.3f);
                    disableImgLayoutParams.width = height;
                    unableImgLayoutParams.width  =  height;
                    disableImgLayoutParams.height = height;
                    unableImgLayoutParams.height  = height;
                    disableImgLayoutParams.topMargin = DeviceUtils2.dpToPxGlobal(5);
                    unableImgLayoutParams.topMargin = DeviceUtils2.dpToPxGlobal(5);
                    disableImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
                    unableImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
                    disableImgIv.setLayoutParams(disableImgLayoutParams);
                    unableImgIv.setLayoutParams(unableImgLayoutParams);
                } else {
                    disableImgIv = (ImageView) child.findViewById(R.id.tab_indicator_image);
                    unableImgIv = (ImageView) child.findViewById(R.id.tab_indicator_image2);
                    // Outside the middle slot the AlphaVideo view must also be present, since its
                    // layout params are read without a null check.
                    final AlphaVideo afxImg = (AlphaVideo) child.findViewById(R.id.tab_indicator_afx_av);

                    RelativeLayout.LayoutParams disableImgLayoutParams = (RelativeLayout.LayoutParams) disableImgIv.getLayoutParams();
                    RelativeLayout.LayoutParams unableImgLayoutParams = (RelativeLayout.LayoutParams) unableImgIv.getLayoutParams();

                    RelativeLayout.LayoutParams afxImgLayoutParams = (RelativeLayout.LayoutParams) afxImg.getLayoutParams();
                    int height = DeviceUtils2.dpToPxGlobal(29.5652f);
                    int width= DeviceUtils2.dpToPxGlobal(40);
                    disableImgLayoutParams.width = width;
                    unableImgLayoutParams.width  = width;
                    afxImgLayoutParams.width  = width;
                    disableImgLayoutParams.height = height;
                    unableImgLayoutParams.height  = height;
                    afxImgLayoutParams.height = height;

                    // FIT_XY stretches the icon to the new box, so the 40 by 29.5652 dp ratio is
                    // not preserved from the drawable.
                    disableImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
                    unableImgIv.setScaleType(ImageView.ScaleType.FIT_XY);

                    disableImgIv.setLayoutParams(disableImgLayoutParams);
                    unableImgIv.setLayoutParams(unableImgLayoutParams);
                    afxImg.setLayoutParams(afxImgLayoutParams);
                }

            }
            tabDivider.setVisibility(View.VISIBLE);
        } else {
            tabContainer.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                View child = tabContainer.getChildAt(i);

                ImageView disableImgIv = (ImageView) child.findViewById(R.id.tab_indicator_image);
                ImageView unableImgIv = (ImageView) child.findViewById(R.id.tab_indicator_image2);
                final AlphaVideo afxImg = (AlphaVideo) child.findViewById(R.id.tab_indicator_afx_av);

                RelativeLayout.LayoutParams disableImgLayoutParams = (RelativeLayout.LayoutParams) disableImgIv.getLayoutParams();
                RelativeLayout.LayoutParams unableImgLayoutParams = (RelativeLayout.LayoutParams) unableImgIv.getLayoutParams();

                RelativeLayout.LayoutParams afxImgLayoutParams = (RelativeLayout.LayoutParams) afxImg.getLayoutParams();
                int height = DeviceUtils2.dpToPxGlobal(29.5652f);
                int width= DeviceUtils2.dpToPxGlobal(40);
                disableImgLayoutParams.width = width;
                unableImgLayoutParams.width  = width;
                afxImgLayoutParams.width  = width;
                disableImgLayoutParams.height = height;
                unableImgLayoutParams.height  = height;
                afxImgLayoutParams.height = height;

                disableImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
                unableImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
                disableImgIv.setLayoutParams(disableImgLayoutParams);
                unableImgIv.setLayoutParams(unableImgLayoutParams);
                afxImg.setLayoutParams(afxImgLayoutParams);
            }
            tabDivider.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Only the VIP, user and three web positions are reset to -1; mainTabPos, squareTabPos,
     * chatTabPos, inspirationTabPos, galbeRenPos, melviRelTabPos and tabCenterClickPosition are
     * not reset here.
     */
    public final void resetTabPositions() {
        WkBaseTab.POSITION_VIP_CHANNEL = -1;
        WkBaseTab.userPos = -1;
        WkBaseTab.POSITION_WEB_TAB_ONE = -1;
        WkBaseTab.POSITION_WEB_TAB_TWO = -1;
        WkBaseTab.POSITION_WEB_TAB_THREE = -1;
    }

    /**
     * Casts selectedView to WkBaseTab and shows its scale view; the long-click listener calls this
     * right after setting selectedView.
     */
    public void selected() {
        ((WkBaseTab)selectedView).mScaleView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only for the main tab's position, and it neither clears the previous tab's selected
     * state nor changes currentPage.
     */
    public void selectedOnlineTab(int position){
        if (position == WkBaseTab.mainTabPos) {
            selectedView = centerTab;
            selectedView.setSelected(true);
        }
    }

    /**
     * Updates the count badge on squareTab, and does nothing when that tab was not built.
     */
    public void setFindTabNum(int tabnum) {
        if (squareTab != null) {
            squareTab.setTabNum(tabnum);
        }
    }

    public void setMineTabNum(int tabnum) {
        if (userTab != null) {
            userTab.setTabNum(tabnum);
        }
    }

    /**
     * A null pager, or one without an adapter, is ignored; passing the pager already attached is a
     * no-op; any previous pager is detached before this one gets the listener.
     */
    public void setViewPager(ViewPager pagers) {
        if (pagers == null || pagers.getAdapter() == null) {
            return;
        }
        if (this.viewPager == pagers) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.setOnPageChangeListener(null);
        }
        this.viewPager = pagers;
        pagers.setOnPageChangeListener(this);
    }

    /**
     * True means a guide was triggered; the click listener then returns before switching page, so
     * the tap only shows the guide.
     */
    public final boolean needsGuide(int tabIndex) {
        if (showNotificationGuide(tabIndex)) {
            return true;
        }
        if (checkUserTabGuide(tabIndex)) {
            return true;
        }
        return false;
    }

    /**
     * Anything that is not a WkBaseTab is ignored, and any Throwable from the spring animation is
     * swallowed so a failed animation never breaks tab switching.
     */
    public final void playTabScaleAnimation(View view) {
        if (view == null || !(view instanceof WkBaseTab)) {
            return;
        }
        try {
            ((WkBaseTab) view).onScaleAnimationBySpringWayOne();
        } catch (Throwable throwable) {
        }
    }

    /**
     * 更新计时器时间
     */
    public void updateTabTime() {
        String lastTabId = getCurentTabId();
        // Zero means the timer has not been started; nothing is reported and the timer is not
        // restarted here.
        if (MainFragmentActivity.CURRENT_TAB_TIME == 0) {
            return;
        }
        // Whole seconds since the timer started, e.g. 95,400 ms gives 95; anything under 1000 ms
        // gives 0 and is then dropped by reportTabUseTime.
        int length = (int) ((System.currentTimeMillis() - MainFragmentActivity.CURRENT_TAB_TIME) / 1000);
        reportTabUseTime(lastTabId, length);
        // Restarts the timer so the next report covers only the tab being entered.
        MainFragmentActivity.CURRENT_TAB_TIME = System.currentTimeMillis();

    }

    /**
     * Returns "" when tabItems is null, which reportTabUseTime ignores; currentPage must be inside
     * tabItems.
     */
    private String getCurentTabId() {
        if (tabItems != null && tabItems.get(currentPage) != null) {
            return tabItems.get(currentPage).tab_id;
        } else {
            return "";
        }

    }

    public final boolean showNotificationGuide(int tabIndex) {
        // The square tab is exempt; for any other tab the guide shows at most once, because the
        // preference flag is set when it fires.
        if (tabIndex != WkBaseTab.squareTabPos) {
            boolean isNotificationOn = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider()
                    .getAppContext());
            boolean isHasShowd = PrefsStore.getInstance(WKApplication.instance()).getBoolean(
                    "key_message_open_notification_guide_show", false);
            if (!isNotificationOn && !isHasShowd) {
                // Dispatches event 196 with no payload and stores the shown flag so later taps
                // pass straight through.
                EventDispatcher.getInstance().sendEvent(new Event(196, null));
                PrefsStore.getInstance(WKApplication.instance()).commitBoolean("key_message_open_notification_guide_show", true);
                return true;
            }
        }
        return false;
    }

    /**
     * @param tabIndex
     * @return
     */
    public final boolean checkUserTabGuide(int tabIndex) {
        if (tabIndex == WkBaseTab.userPos) {
            String tabCpMain = WkBaseTab.TAB_CP_MAIN;
        }
        return false;
    }

    /**
     * Drops empty tab ids and durations under one second, so only stays of at least 1 s are sent.
     */
    public final void reportTabUseTime(String mainTabId, int time) {
        if (!TextUtils.isEmpty(mainTabId) && time >= 1) {
            BdStatisticsService.getInstance().sendEvent("home_tab_use_time",
                    "act_id", 10314, "type",mainTabId, "type1", time);
        }
    }
}
