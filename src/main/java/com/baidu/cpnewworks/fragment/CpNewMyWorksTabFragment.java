/*
 * Drives a profile page: a header built from a lazily inflated layout shows the user's avatar,
 * name, counts, membership and shop entries, above a tab strip whose tabs page through child
 * fragments. onLazyInitView inflates the stub, binds the views, creates the presenter and tag
 * manager, registers login and event listeners, and asks the presenter for the tab list. The
 * presenter answers through the onSet... callbacks, and onSetTabsList rebuilds the pager pages and
 * tab views only when the tag list has changed. Each refresh checks the login provider to decide
 * between querying the presenter and resetting views to placeholders, and header content is read
 * from shared config singleton fields. Listener objects created here receive the fragment itself,
 * and static helpers at the end expose its views and state.
 */
package com.baidu.cpnewworks.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cp.user.widget.CpNewWorksLikesCountDialog;
import com.baidu.cp.user.widget.pullextend.CpBotLayerView;
import com.baidu.cp.user.widget.pullextend.CpScrollLayerLayout;
import com.baidu.cpnewworks.adapter.NewMyWorksTabViewPagerAdapter;
import com.baidu.cpnewworks.adapter.ProfileTagAdapter;
import com.baidu.cpnewworks.entity.MyWorksVipInfoEntity;
import com.baidu.cpnewworks.entity.TabRedInfoEntity;
import com.baidu.cpnewworks.presenter.NewMyWorksTabPresenter;
import com.baidu.cpnewworks.view.CpNewMyWorksPageTopBar;
import com.baidu.cpnewworks.view.CpNewMyWorksTabScrollView;
import com.baidu.cpnewworks.view.CpNewMyWorksViewPager;
import com.baidu.cpnewworks.view.CpNewMyWorksViewPagerTagItemView;
import com.baidu.cpworks.R;
import com.google.android.material.tabs.TabLayout;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.config3.DeepLinks;
import app.works.mine.MyWorksTagManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import component.toolkit.utils.DateUtils;
import component.toolkit.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

/**
 * Acts as the login listener for the shelf manager (added in onLazyInitView, removed in
 * onDestroyView) and as the one click listener for the header views, dispatching on view id in
 * onClick.
 */
public class CpNewMyWorksTabFragment extends BaseFragment implements ILoginListener, View.OnClickListener {

    /**
     * Pull-extend container; the pain wall entry and top background scroll it to the bottom by one
     * screen height, and getTabAdapter hands it out.
     */
    public CpScrollLayerLayout scrollLayer;
    /**
     * Bottom layer that receives the background, board and flow images in updateBackgroundImages.
     */
    public CpBotLayerView botLayerView;

    /**
     * Clicks on this icon are acted on only while its alpha is above zero, so taps while it is
     * faded out are ignored.
     */
    public ImageView settingIcon;

    public View statusBarView;
    /**
     * Network error view; its click retries through onRetryClick, and H5Tools toggles it together
     * with loadingView.
     */
    public NetworkErrorView errorView;
    public RelativeLayout loadingView;
    /**
     * Top background image; tapping it behaves the same as the pain wall entry, and getFadeView
     * exposes it.
     */
    public ImageView topBgView;

    /**
     * Top bar that mirrors the user name and whose name alpha is set through
     * updateTopBarNameAlpha.
     */
    public CpNewMyWorksPageTopBar topBar;

    /**
     * Found in initViews and inflated in onLazyInitView; every view field after it stays null
     * until that inflation has run.
     */
    public ViewStub childStub;
    public ConstraintLayout avatarContainer;
    public LinearLayout userStatusContainer;
    public LinearLayout orderSection;
    public ImageView avatarView;
    public ImageView avatarFrameView;
    public TextView userNameView;
    public TextView painWallView;
    /**
     * Following, fans and likes counters show config strings when logged in and "-" when logged
     * out.
     */
    public TextView followingCountView;
    public TextView fansCountView;
    public TextView likesCountView;
    public LinearLayout llFollowing;
    public LinearLayout llFans;
    public LinearLayout llLikes;
    public TextView tvMemberText;
    /**
     * Button text switches between the open and renew strings depending on the membership flag
     * from the presenter.
     */
    public TextView openMemberBtn;
    public LinearLayout llOrder;
    public LinearLayout llCoupon;
    public LinearLayout llShoppingCart;
    public LinearLayout llMore;
    /**
     * Hidden when logged out by refreshPurchaseLayout; getVipView exposes it for other code.
     */
    public LinearLayout llPackPurchase;
    public LinearLayout llGoods;
    /**
     * Shopping and coupon badges; their text is capped at "99+" by showShoppingCount and
     * showCouponCount.
     */
    public TextView tvShoppingNum;
    public TextView tvCouponNum;
    /**
     * Pain wall guide image, shown at most once by showPainWallGuideIfNeed and hidden by a delayed
     * task.
     */
    public ImageView ivPainWallGuide;

    /**
     * Horizontal list of profile tags, filled from the user info in updateProfileTags.
     */
    public RecyclerView rvProfileTags;
    public ProfileTagAdapter profileTagAdapter;
    public LinearLayout llProfileTagsContainer;
    public ImageView ivProfileTagsEdit;

    /**
     * 标签页相关控件，用于与ViewPager进行联动
     */
    public TabLayout tabLayout;
    /**
     * Pager whose pages are the fragments created by tagManager; handlePageSelected stores its
     * selected position in currentTabIndex.
     */
    public CpNewMyWorksViewPager viewPager;
    /**
     * Holds the page fragments; refreshCurrentTab, updateTabRedDots and getListFragmentAt look
     * pages up through it by index.
     */
    public NewMyWorksTabViewPagerAdapter viewPagerAdapter;
    /**
     * Outer scroll view of the page, which gets both a global layout listener and a scroll change
     * listener in onLazyInitView.
     */
    public CpNewMyWorksTabScrollView svContent;

    // 内容区域的全局布局监听器
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * 我的账号 Presenter
     */
    public NewMyWorksTabPresenter presenter;
    /**
     * 标签管理器
     */
    public MyWorksTagManager tagManager;
    /**
     * 用户信息缓存
     */
    public String avatarUrlCache;
    /**
     * These three copy the likesCount config fields whenever those are non-empty and otherwise
     * keep their last value.
     */
    public String cachedChannelCode;
    public String cachedDeviceId;
    public String cachedEndText;
    /**
     * 事件处理器
     */
    public EventHandler eventHandler = event -> onUserInfoEvent(event);
    /**
     * Set to 300 when profile tags are shown and 270 when not, by updateProfileTags, and read back
     * through getScrollThresholdDp.
     */
    public int tagAreaHeight = 300;
    /**
     * 当前选中的标签页索引
     */
    public int currentTabIndex = 0;
    /**
     * 当前选中标签页对应的 Fragment
     */
    public Fragment currentFragment;
    /**
     * 用户名位置引导遮罩
     */
    public View usernameGuideView;

    public static CpNewMyWorksTabFragment newInstance() {
        return new CpNewMyWorksTabFragment();
    }

    @Override
    public int getLayoutResourceId() {
        // Returns the wrapper layout that holds only the stub; the real content is inflated later
        // in onLazyInitView.
        return R.layout.fragment_cp_new_my_works_tab_layout_stub;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The stub must be looked up here, before lazyInit, because onLazyInitView inflates it
        // through this field.
        childStub = (ViewStub) mContainer.findViewById(R.id.cp_my_new_works_tab_layout_stub);
        lazyInit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations made in onLazyInitView and registerEventHandlers, using the
        // same listener and handler instances.
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(53, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(335, eventHandler);
        // 移除全局布局監聽器，避免内存泄漏
        if (globalLayoutListener != null && svContent != null) {
            svContent.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        // The username guide is attached to the activity decor view rather than to this fragment's
        // views, so it is detached here explicitly.
        removeUsernameGuide();
    }

    @Override
    public void onFragmentVisible() {
        // Refreshes the tab red dots, then reports a statistics event with the login state and
        // whether a pain wall flow image is set.
        refreshSessionAndTabs();
        boolean isCanSwitch = !TextUtils.isEmpty(WKConfig.getInstance().painWallFlowImg);
        BdStatisticsService.getInstance().sendEvent("10493", "act_id", "10493", "type",
                ProtocolManager.getInstance().getLoginProvider().isLogin() ? "1" : "0",
                "isShowPainWall", "1", "painWallType", isCanSwitch ? "1" : "0");
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        // Asks the payment manager for the white list check and passes a listener that holds this
        // fragment.
        ServiceRegistry.getInstance().getPaymentManager().checkWhiteListUser(new FlagListener(this));
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // All binding runs inside one try block, so an exception at any step skips every step
        // after it.
        try {
            // Inflating replaces the stub in the hierarchy, so every findViewById below must come
            // after this call.
            childStub.inflate();
            scrollLayer = (CpScrollLayerLayout) mContainer.findViewById(R.id.cp_scroll_layer_layout);
            botLayerView = (CpBotLayerView) mContainer.findViewById(R.id.cp_pull_bottom_layer_view);
            settingIcon = mContainer.findViewById(R.id.iv_setting);
            statusBarView = mContainer.findViewById(R.id.v_status_bar);
            errorView = mContainer.findViewById(R.id.v_error);
            loadingView = mContainer.findViewById(R.id.v_loading);
            topBgView = mContainer.findViewById(R.id.iv_top_bg);
            topBar = mContainer.findViewById(R.id.v_top_bar);
            avatarContainer = mContainer.findViewById(R.id.ll_user_avatar_container);
            userStatusContainer = mContainer.findViewById(R.id.ll_user_status_container);
            orderSection = mContainer.findViewById(R.id.ll_order_section);
            avatarView = mContainer.findViewById(R.id.iv_avatar);
            avatarFrameView = mContainer.findViewById(R.id.iv_avatar_frame);
            userNameView = mContainer.findViewById(R.id.tv_user_name);
            painWallView = mContainer.findViewById(R.id.tv_goto_pain_wall);
            followingCountView = mContainer.findViewById(R.id.tv_following_count);
            fansCountView = mContainer.findViewById(R.id.tv_fans_count);
            likesCountView = mContainer.findViewById(R.id.tv_likes_count);
            llFollowing = mContainer.findViewById(R.id.ll_following);
            llFans = mContainer.findViewById(R.id.ll_fans);
            llLikes = mContainer.findViewById(R.id.ll_likes);
            tvMemberText = mContainer.findViewById(R.id.tv_member_text);
            openMemberBtn = mContainer.findViewById(R.id.open_member_btn);
            llOrder = mContainer.findViewById(R.id.ll_order);
            llCoupon = mContainer.findViewById(R.id.ll_coupon);
            llShoppingCart = mContainer.findViewById(R.id.ll_shopping_cart);
            llMore = mContainer.findViewById(R.id.ll_more);
            llGoods = mContainer.findViewById(R.id.ll_goods);
            llPackPurchase = mContainer.findViewById(R.id.ll_pack_purchase);
            tvShoppingNum = mContainer.findViewById(R.id.tv_shopping_num);
            tvCouponNum = mContainer.findViewById(R.id.tv_coupon_num);
            tabLayout = mContainer.findViewById(R.id.v_tabs);
            viewPager = mContainer.findViewById(R.id.v_view_pager);
            svContent = mContainer.findViewById(R.id.sv_content);

            ivPainWallGuide = mContainer.findViewById(R.id.iv_pain_wall_guide);
            rvProfileTags = mContainer.findViewById(R.id.rv_profile_tags);
            llProfileTagsContainer = mContainer.findViewById(R.id.ll_profile_tags_container);
            ivProfileTagsEdit = mContainer.findViewById(R.id.iv_profile_tags_edit);
            // The edit icon and tag list may be absent from the inflated layout, so both are
            // null-checked before use.
            if (ivProfileTagsEdit != null) {
                ivProfileTagsEdit.setOnClickListener(this);
            }

            if (rvProfileTags != null) {
                // Horizontal, non-reversed layout for the tag chips.
                rvProfileTags.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                profileTagAdapter = new ProfileTagAdapter();
                rvProfileTags.setAdapter(profileTagAdapter);
            }

            if (scrollLayer != null) {
                // The listener is built with this fragment so it can reach tab state through the
                // static helpers.
                scrollLayer.registerTabUpdageLister(new MyWorksTabScrollListener(this));
            }
            // The presenter receives this fragment and reports results back through onSetTabsList,
            // onSetVipInfo and the count callbacks.
            presenter = new NewMyWorksTabPresenter(this);
            tagManager = new MyWorksTagManager();
            // Created before setupViewPager so it exists when tabs arrive; it is removed again in
            // onDestroyView.
            globalLayoutListener = new MyWorksTabListHeightListener(this);
            svContent.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            if (svContent != null) {
                // The scroll change listener holds this fragment and can adjust the top bar name
                // through setHeaderAlpha.
                svContent.setOnScrollChangeListener(new MyWorksTabScrollAlphaListener(this));
            }
            avatarView.setOnClickListener(this);
            userNameView.setOnClickListener(this);
            painWallView.setOnClickListener(this);
            llFollowing.setOnClickListener(this);
            llFans.setOnClickListener(this);
            llLikes.setOnClickListener(this);
            llOrder.setOnClickListener(this);
            llCoupon.setOnClickListener(this);
            llShoppingCart.setOnClickListener(this);
            llMore.setOnClickListener(this);
            llGoods.setOnClickListener(this);
            llPackPurchase.setOnClickListener(this);
            settingIcon.setOnClickListener(this);
            topBgView.setOnClickListener(this);
            // 网络错误页重试按钮事件绑定
            errorView.setOnClickListener(view -> onRetryClick(view));
            // Registers for login events; onLoginSuccess and onLogoutSuccess then refresh the
            // page.
            ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
            registerEventHandlers();
            // Order matters: the header is filled from cached config first, then the pager is
            // built, and only then is the tab list requested, whose callback fills the pager.
            updateUserInfo();
            setupViewPager();
            if (presenter != null) {
                presenter.loadTabsList();
            }
        } catch (Exception exception) {
        }
    }

    /**
     * With network and a presenter, reloads the tabs and refreshes everything from the server;
     * otherwise H5Tools shows its retry-loading state on the two views.
     */
    private void onRetryClick(View view) {
        if (NetworkUtils2.isNetworkAvailable(mContext) && presenter != null) {
            // 网络连接成功
            presenter.loadTabsList();
            refreshAll(false);
            return;
        }
        H5Tools.getInstance().showNetTryLoadView(mContext, loadingView, errorView);

    }


    /**
     * 设置 ViewPager：创建Fragment适配器并与 TabLayout 联动
     */
    private void setupViewPager() {
        try {
            // The child fragment manager is used so that page fragments are nested in and owned by
            // this fragment.
            FragmentManager fm = getChildFragmentManager();
            viewPagerAdapter = new NewMyWorksTabViewPagerAdapter(fm, 0);
            viewPager.setAdapter(viewPagerAdapter);
            // 页面切换时记录当前标签页并刷新
            viewPager.addOnPageChangeListener(new MyWorksTabPageChangeListener(this));
            // 绑定 TabLayout 与 ViewPager
            bindTabsWithPager();
        } catch (Exception exception) {
        }
    }

    /**
     * 将标签对应的 Fragment 设置到 ViewPager，并与 TabLayout 绑定
     */
    private void bindTabsWithPager() {
        // Binds pages only when the tag manager already holds tags; a call with no tags leaves the
        // pager empty until onSetTabsList provides them.
        if (viewPager != null && tabLayout != null && viewPagerAdapter != null) {
            if (tagManager != null && !tagManager.hasNoTags()) {
                List<BaseFragment> fragments = tagManager.createTagFragments();
                viewPagerAdapter.setFragments(fragments);
                // Keeps every page alive: with 3 tags the limit is 2, so from any page the other
                // two are retained; with 1 tag the limit is 0, which ViewPager raises to its
                // minimum of 1.
                viewPager.setOffscreenPageLimit(fragments.size() - 1);
                // setupWithViewPager recreates the tabs from the adapter, dropping any custom
                // views, so setupTagTabs has to run after this call.
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }

    /**
     * 为每个标签设置自定义视图，并绑定点击事件
     */
    private void setupTagTabs() {
        // Shows the tab strip and gives each tab a custom item view built from its tag entity.
        if (tabLayout != null && mContext != null && tagManager != null && !tagManager.hasNoTags()) {
            tabLayout.setVisibility(View.VISIBLE);
            List<NewMyWorksTagEntity> tagsList = tagManager.getTags();
            // Uses the smaller count so that neither the tag list nor the tab list is indexed past
            // its end; for example, 4 tags and 3 tabs style 3 tabs.
            int tabListSize = Math.min(tagsList.size(), tabLayout.getTabCount());
            for (int j = 0; j < tabListSize; j++) {
                NewMyWorksTagEntity tagEntity = tagsList.get(j);
                CpNewMyWorksViewPagerTagItemView titleView = new CpNewMyWorksViewPagerTagItemView(mContext);
                titleView.setTagInfo(tagEntity);
                TabLayout.Tab tab = tabLayout.getTabAt(j);
                if (tab != null) {
                    tab.setCustomView(titleView);
                    // The listener goes on the custom view because that view receives the touch;
                    // it gets both the fragment and the tab.
                    tab.getCustomView().setOnClickListener(new MyWorksTabTabClickListener(this, tab));
                }
            }
        }
    }

    /**
     * 刷新当前选中Tab的Fragment（用于Tab切换时同步数据）
     */
    public final void refreshCurrentTab() {
        // Returns when the stored index is outside the adapter range, for example after the tag
        // list has shrunk.
        if (viewPagerAdapter == null || currentTabIndex < 0 || currentTabIndex >= viewPagerAdapter.getCount()) {
            return;
        }
        BaseFragment fragment = viewPagerAdapter.getFragmentAt(currentTabIndex);
        if (fragment == null) {
            currentFragment = null;
            return;
        }
        currentFragment = fragment;
        // Only works and post pages have a tab-change refresh, and only while the page is visible;
        // other page types are just recorded in currentFragment.
        if (fragment instanceof NewMyWorksTabWorksFragment) {
            NewMyWorksTabWorksFragment worksFragment = (NewMyWorksTabWorksFragment) fragment;
            if (worksFragment.isVisible()) {
                worksFragment.checkAndRefreshDataOnTabChange();
            }
        } else if (fragment instanceof MyPostFragment) {
            MyPostFragment postFragment = (MyPostFragment) fragment;
            if (postFragment.isVisible()) {
                postFragment.checkAndRefreshDataOnTabChange();
            }
        }
    }

    /**
     * 检查并显示用户名位置引导
     * 条件：
     * 1. 已登录用户
     * 2. 用户名是脱敏后的手机号
     * 3. 距离上次引导展示至少7天
     */
    public final void checkUsernameGuide() {
        // Every check below must pass for the guide to appear: logged in, activity alive,
        // masked-phone user name and at least 7 days since the last stored time.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }

        // 检查页面是否已不可用
        if (CommonUtils2.isActivityGone(getActivity())) {
            return;
        }

        // 检查用户名是否为脱敏手机号
        String username = WKConfig.getInstance().userName;
        if (!StringFormatUtils.isMaskedPhone(username)) {
            return;
        }

        // 检查距离上次引导展示是否超过1周
        long lastShowTime = PrefsStore.getInstance().getLong("key_username_guide_last_show_time",
                0L);
        long currentTime = System.currentTimeMillis();
        // The stored time is written by markGuideShown, not by showUsernameGuide, so merely
        // showing the guide does not restart the 7-day wait.
        long days = DateUtils.daysOfBetweenTimestamps(lastShowTime, currentTime);
        if (days < 7) {
            return;
        }

        // 显示引导
        showUsernameGuide();
    }

    /**
     * 移除用户名引导遮罩
     */
    public final void removeUsernameGuide() {
        // The field is cleared only after the view has been detached from a ViewGroup parent.
        if (usernameGuideView != null && usernameGuideView.getParent() instanceof ViewGroup) {
            ((ViewGroup) usernameGuideView.getParent()).removeView(usernameGuideView);
            usernameGuideView = null;
        }
    }

    /**
     * 加载卡包购买记录
     */
    public final void loadPurchaseRecord() {
        if (presenter != null) {
            // Asks the presenter for the purchase record with a listener that holds this fragment.
            presenter.queryPurchaseRecord(new PurchaseListener(this));
        }
    }

    /**
     * 未登录时隐藏卡包购买入口、显示更多入口，然后加载卡包购买记录
     */
    public final void refreshPurchaseLayout() {
        // When logged out, the pack purchase entry is hidden and the more entry is shown; when
        // logged in, visibility is left to the purchase record callback, which loads in both
        // cases.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (llPackPurchase != null) {
                llPackPurchase.setVisibility(View.GONE);
            }
            if (llMore != null) {
                llMore.setVisibility(View.VISIBLE);
            }
        }
        loadPurchaseRecord();
    }

    /**
     * 刷新会员信息
     */
    public final void refreshVipInfo() {
        // When logged out, sets the default texts and reports the statistics event here; when
        // logged in, the presenter answers through onSetVipInfo, which reports it instead.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (tvMemberText != null) {
                tvMemberText.setText(R.string.vip_end_str);
            }
            if (openMemberBtn != null) {
                openMemberBtn.setText(R.string.open_vip_btn_text);
            }
            //上报埋点
            BdStatisticsService.getInstance().sendEvent("10498",
                    "act_id", "10498", "isvip", WKConfig.getInstance().isVip() ? 1 : 0);
            return;
        }

        if (presenter != null) {
            presenter.loadVipInfo();
        }
    }

    /**
     * 判断是否应该使用浅色主题
     *
     * @return boolean 是否是浅色主题
     */
    public final boolean isPainWallLightTheme() {
        // Walks the nested user info and returns false as soon as any link is null.
        if (WKConfig.getInstance().userInfo != null && WKConfig.getInstance().userInfo.mData != null
                && WKConfig.getInstance().userInfo.mData.userInfoData != null
                && WKConfig.getInstance().userInfo.mData.userInfoData.painWall != null) {
            return WKConfig.getInstance().userInfo.mData.userInfoData.painWall.isLightTheme();
        }
        return false;
    }

    /**
     * 检查商品命中状态
     */
    private void checkGoodsHitState() {
        // Hides the goods entry when logged out, but the presenter is asked about goods in both
        // cases; the callback reaches the view through getHitView.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && llGoods != null) {
            llGoods.setVisibility(View.GONE);

        }
        if (presenter != null) {
            presenter.checkGoodsHit(new GoodsHitListener(this));
        }
    }

    /**
     * 刷新购物车数量
     */
    private void refreshShoppingCount() {
        // When logged out, hides the badge with a count of 0 instead of querying the presenter.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            showShoppingCount(false, 0);
            return;
        }

        if (presenter != null) {
            presenter.loadShoppingCount();
        }
    }

    /**
     * 刷新优惠券数量
     */
    private void refreshCouponCount() {
        // Same rule as the shopping count: logged out hides the badge, logged in asks the
        // presenter, whose result comes back through onSetCouponCount.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            showCouponCount(false, 0);
            return;
        }

        if (presenter != null) {
            presenter.loadCouponCount();
        }
    }

    /**
     * A null or empty list is ignored entirely, so the loading view stays up and the existing tabs
     * remain.
     */
    public void onSetTabsList(List<NewMyWorksTagEntity> tabsList) {
        if (tabsList != null && !tabsList.isEmpty()) {
            H5Tools.getInstance().dismissLoading(loadingView, errorView);
            // The pager and tab views are rebuilt only when the tag manager reports a change,
            // which avoids recreating page fragments on every reload.
            if (tagManager != null && tagManager.hasTagsChanged(tabsList)) {
                tagManager.setTags(tabsList);
                bindTabsWithPager();// 刷新ViewPager及Tab
                setupTagTabs();// 重建标签样式
            }
            // 刷新标签红点
            refreshSessionAndTabs();
        }
    }

    /**
     * 会员信息回调
     */
    public void onSetVipInfo(MyWorksVipInfoEntity.DataBean bean) {
        // A null bean leaves both texts as they were, and an empty end string keeps the previous
        // member text.
        if (bean != null) {
            if (tvMemberText != null && !TextUtils.isEmpty(bean.vipEndStr)) {
                tvMemberText.setText(bean.vipEndStr);
            }
            if (openMemberBtn != null) {
                if (bean.isVip) {
                    openMemberBtn.setText(R.string.renew_vip_text);
                } else {
                    openMemberBtn.setText(R.string.open_vip_btn_text);
                }
            }
        }
        //上报埋点
        BdStatisticsService.getInstance().sendEvent("10498",
                "act_id", "10498", "isvip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    @Override
    public void onLoginSuccess(int code) {
        LogUtils2.debug("------登录登出---onLoginSuccess------");
        // 登录成功后重新加载标签并刷新页面数据
        if (presenter != null) {
            // After login, the tabs are reloaded and everything is refreshed from the server
            // before the pending action runs.
            presenter.loadTabsList();
        }
        refreshAll(false);

        // 根据登录请求码继续执行登录前的操作
        if (code == 328) {
            openFollowingPage();
        } else if (code == 329) {
            openFansPage();
        } else if (code == 337) {
            openOrderListPage();
        } else if (code == 338) {
            openCouponPage();
        } else if (code == 339) {
            openShoppingCartPage();
        } else if (code == 340) {
            openMyGoodsPage();
        } else if (code == 341) {
            openPackPurchase();
        }
        showPainWallGuideIfNeed();
    }

    @Override
    public void onLoginFailed() {
        LogUtils2.debug("------登录登出---onLoginFailed------");
    }

    @Override
    public void onLoginDismiss() {
        LogUtils2.debug("------登录登出---onLoginDismiss------");
        // Dismissing login without signing in still gives the pain wall guide its one chance to
        // appear.
        showPainWallGuideIfNeed();
    }

    @Override
    public void onLogoutSuccess() {
        LogUtils2.debug("------登录登出---onLogoutSuccess------");
        // After logout, refreshAll(true) fills the header from local state through updateUserInfo
        // instead of syncing with the server.
        if (presenter != null) {
            presenter.loadTabsList();
        }
        refreshAll(true);
    }

    /**
     * 标签页切换时调用
     */
    public void onTabChange() {
        // Does nothing at all without network, not even the login prompt.
        if (!NetworkUtils.isNetworkAvailable()) return;
        // 登录检查
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // Prompts for login but still goes on to reload tabs and refresh the page.
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog(mContext);
        } else {
            showPainWallGuideIfNeed();

        }
        // 重新加载标签并刷新页面数据
        if (presenter != null) {
            presenter.loadTabsList();
        }
        refreshAll(false);
        // Runs after refreshAll so that the current page refresh sees the newly requested data
        // state.
        refreshCurrentTab();

        // 检查并显示用户名引导
        checkUsernameGuide();

    }

    /**
     * true takes the local path, updating the header from config; false starts a server sync whose
     * callback holds this fragment; the five refreshes below run in both cases.
     */
    public final void refreshAll(boolean showNotLogin) {
        if (showNotLogin) {
            updateUserInfo();
        } else {
            loadUserInfoFromServer();
        }
        refreshShoppingCount();
        refreshCouponCount();
        refreshVipInfo();
        refreshPurchaseLayout();
        checkGoodsHitState();
    }

    /**
     * 从服务端拉取用户信息
     */
    public final void loadUserInfoFromServer() {
        // Passes true and a callback that holds this fragment to the cache manager's sync.
        ServiceRegistry.getInstance().getCacheManager().syncData(true, new MyWorksTabUserInfoCallback(this));
    }

    /**
     * 重复点击标签页时滚动到顶部
     */
    public void onTabRepeatedClicked() {
        scrollToTop();
    }

    /**
     * 注册事件处理器
     */
    private void registerEventHandlers() {
        // The same handler is registered for two event types, but onUserInfoEvent acts only on
        // type 335.
        EventDispatcher.getInstance().addEventHandler(53, eventHandler);
        EventDispatcher.getInstance().addEventHandler(335, eventHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the fragment is visible, so a resume while hidden does not trigger
        // network work.
        if (isFragmentVisible()) {
            // 页面回到可见：重新拉取 tab 与页面数据
            if (presenter != null) {
                presenter.loadTabsList();
            }
            refreshAll(false);
        }
    }


    /**
     * 用户信息变更事件
     */
    private void onUserInfoEvent(Event event) {
        // Events that arrive after the host is finishing are dropped.
        if (mContext != null && mContext.isFinishing()) return;
        if (event.getType() == 335) {
            updateUserInfo();
        }
    }


    /**
     * 更新用户信息显示
     */
    public void updateUserInfo() {
        // The logged-in branch overwrites a view only with a non-empty config value, so an empty
        // field keeps the last shown text.
        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
        if (isLogin) {
            // 头像
            if (avatarView != null && !TextUtils.isEmpty(WKConfig.getInstance().avatarUrl)
                    && !WKConfig.getInstance().avatarUrl.equals(avatarUrlCache)) {
                // Rounded corners of 20 dp, converted to pixels.
                ProtocolManager.getInstance().getImageLoader().loadRoundedImage(avatarView, WKConfig.getInstance().avatarUrl,
                        DeviceUtils2.dpToPxGlobal(20.0F));
                avatarUrlCache = WKConfig.getInstance().avatarUrl;
            }
            // 头像框
            if (avatarFrameView != null) {
                if (!TextUtils.isEmpty(WKConfig.getInstance().avatarFrameUrl)) {
                    // Frame visibility is decided by the load callback; onLoadResult at the end
                    // maps a load outcome to setAvatarFrameVisible.
                    ProtocolManager.getInstance().getImageLoader().loadImage(avatarFrameView,
                            WKConfig.getInstance().avatarFrameUrl, new LoadCallback(this));
                } else {
                    setAvatarFrameVisible(false);
                }
            }
            // 用户名
            if (userNameView != null && !TextUtils.isEmpty(WKConfig.getInstance().userName)) {
                userNameView.setText(WKConfig.getInstance().userName);
                if (topBar != null) {
                    topBar.setTopName(WKConfig.getInstance().userName);
                }
            }
            // 关注数
            if (followingCountView != null && !TextUtils.isEmpty(WKConfig.getInstance().followingCount)) {
                followingCountView.setText(WKConfig.getInstance().followingCount);
            }
            // 粉丝数
            if (fansCountView != null && !TextUtils.isEmpty(WKConfig.getInstance().fansCount)) {
                fansCountView.setText(WKConfig.getInstance().fansCount);
            }
            // 点赞数
            if (likesCountView != null && !TextUtils.isEmpty(WKConfig.getInstance().likesCount)) {
                likesCountView.setText(WKConfig.getInstance().likesCount);

            }
            // 缓存
            if (!TextUtils.isEmpty(WKConfig.getInstance().likesCountPrimary)) {
                cachedChannelCode = WKConfig.getInstance().likesCountPrimary;
            }
            if (!TextUtils.isEmpty(WKConfig.getInstance().likesCountSecondary)) {
                cachedDeviceId = WKConfig.getInstance().likesCountSecondary;
            }
            if (!TextUtils.isEmpty(WKConfig.getInstance().likesCountTertiary)) {
                cachedEndText = WKConfig.getInstance().likesCountTertiary;
            }
        } else {
            if (avatarView != null) {
                avatarView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_default_user_avatar);
                // Resetting the cache to empty makes the next login load the avatar again, even if
                // the URL is the same as before.
                avatarUrlCache = "";
            }
            setAvatarFrameVisible(false);
            if (userNameView != null) {
                userNameView.setText("点击登录");
            }
            if (topBar != null) {
                topBar.setTopName(getString(R.string.work_top_bar_user_text));
            }
            if (followingCountView != null) {
                followingCountView.setText("-");
            }
            if (fansCountView != null) {
                fansCountView.setText("-");
            }
            if (likesCountView != null) {
                likesCountView.setText("-");
            }
            // Clearing these shared image fields makes updateBackgroundImages below pass empty
            // values and turns the pain wall text back to the default.
            WKConfig.getInstance().painWallFlowImg = "";
            WKConfig.getInstance().painWallThemeImg = "";
            WKConfig.getInstance().backgroundImg = "";
            WKConfig.getInstance().boardImg = "";
        }
        // These three run in both branches, after the config fields have been set or cleared.
        updateBackgroundImages();
        updatePainWallText();
        updateProfileTags();
    }

    /**
     * 更新背景图
     */
    private void updateBackgroundImages() {
        if (botLayerView != null) {
            botLayerView.refreshBackgroundImg(WKConfig.getInstance().backgroundImg);
            botLayerView.refreshBoardImg(WKConfig.getInstance().boardImg);
            // The flow image is passed together with the theme flag from the user's pain wall
            // data.
            botLayerView.refreshFlowImg(WKConfig.getInstance().painWallFlowImg, isPainWallLightTheme());
        }
    }


    /**
     * 更新痛墙入口文案（默认/已开启）
     */
    public final void updatePainWallText() {
        if (painWallView != null) {
            // Chooses the text by whether a flow image is set, the same test onFragmentVisible
            // uses for its painWallType value.
            if (!TextUtils.isEmpty(WKConfig.getInstance().painWallFlowImg)) {
                painWallView.setText("进入痛墙");
            } else {
                painWallView.setText("开启痛墙");
            }
        }
    }

    /**
     * 更新个人资料标签
     */
    public final void updateProfileTags() {
        if (rvProfileTags != null && profileTagAdapter != null) {
            List<UserInfo.ProfileTag> tags = null;
            // Tags are read only when logged in and the whole user info chain is non-null; in any
            // other case the empty branch runs.
            if (ProtocolManager.getInstance().getLoginProvider().isLogin() &&
                    WKConfig.getInstance().userInfo != null &&
                    WKConfig.getInstance().userInfo.mData != null &&
                    WKConfig.getInstance().userInfo.mData.userInfoData != null) {
                tags = WKConfig.getInstance().userInfo.mData.userInfoData.profileTags;
            }
            int height;
            if (tags != null && !tags.isEmpty()) {
                if (llProfileTagsContainer != null) {
                    llProfileTagsContainer.setVisibility(View.VISIBLE);
                }
                profileTagAdapter.setData(tags);
                height = 300;
            } else {
                if (llProfileTagsContainer != null) {
                    llProfileTagsContainer.setVisibility(View.GONE);
                }
                profileTagAdapter.setData(null);
                height = 270;
            }
            // Stored only when both the list and adapter exist; otherwise tagAreaHeight keeps its
            // previous value.
            tagAreaHeight = height;
        }
    }

    /**
     * 设置用户名左边距
     *
     * @param marginPx 边距值（像素）
     */
    private void setUserNameLeftMargin(int marginPx) {
        // Changes nothing unless the name view's params are ConstraintLayout params.
        if (userNameView != null && userNameView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) userNameView.getLayoutParams();
            layoutParams.leftMargin = marginPx;
            userNameView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置头像框显示状态
     * 当头像框显示时，调整用户名左边距为10dp
     * 当头像框隐藏时，调整用户名左边距为18dp
     */
    void setAvatarFrameVisible(boolean visible) {
        // Frame visibility and name margin change together, so the name sits nearer the avatar
        // while the frame is shown.
        if (avatarFrameView == null) {
            return;
        }
        if (visible) {
            avatarFrameView.setVisibility(View.VISIBLE);
            // 设置用户名左边距为10dp
            setUserNameLeftMargin(DeviceUtils2.dpToPxGlobal(10.0F));
        } else {
            avatarFrameView.setVisibility(View.GONE);
            // 设置用户名左边距为18dp
            setUserNameLeftMargin(DeviceUtils2.dpToPxGlobal(18.0F));
        }
    }

    /**
     * 设置顶部栏用户名透明度
     */
    public final void updateTopBarNameAlpha(float alpha) {
        if (topBar != null) {
            topBar.setTopBarNameAlpha(alpha);
        }
    }


    /**
     * 显示购物车数量
     */
    public final void showShoppingCount(boolean show, int count) {
        if (tvShoppingNum != null) {
            // The text is set even when the badge is hidden; a count of 120 shows "99+", while 5
            // shows "5".
            tvShoppingNum.setVisibility(show ? View.VISIBLE : View.GONE);
            tvShoppingNum.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /**
     * 显示优惠券数量
     */
    public final void showCouponCount(boolean show, int count) {
        if (tvCouponNum != null) {
            tvCouponNum.setVisibility(show ? View.VISIBLE : View.GONE);
            tvCouponNum.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /**
     * 购物车数量回调
     */
    public void onSetShoppingCount(int count) {
        // Zero or negative counts hide the badge.
        showShoppingCount(count > 0, count);
    }

    /**
     * 优惠券数量回调
     */
    public void onSetCouponCount(int count) {
        showCouponCount(count > 0, count);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any dispatch.
        if (ClickUtils3.isQuickDoubleTap()) return;

        int id = v.getId();
        if (id == R.id.iv_setting) {
            if (settingIcon != null && settingIcon.getAlpha() > 0.0F) {
                openPrivilegePage();
            }
        } else if (id == R.id.iv_avatar || id == R.id.tv_user_name) {
            // Avatar and name both require login; a logged-out tap only shows the login dialog and
            // opens nothing afterwards.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().showLoginDialog(mContext);
                return;
            }
            if (id == R.id.iv_avatar) {
                onAvatarClick();
            } else if (id == R.id.tv_user_name) {
                openEditProfile();
            }
        } else if (id == R.id.ll_following) {
            // 关注
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                openFollowingPage();
            } else {
                // Logged-out taps on these entries start login with a request code that
                // onLoginSuccess uses to open the same page; likes and more use no code.
                ServiceRegistry.getInstance().getShelfManager().startLogin(mContext, 328);
            }
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10495");
        } else if (id == R.id.ll_fans) {
            // 粉丝
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                openFansPage();
            } else {
                ServiceRegistry.getInstance().getShelfManager().startLogin(mContext, 329);
            }
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10496");
        } else if (id == R.id.ll_likes) {
            // 喜欢
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                openLikesDialog();
            } else {
                ServiceRegistry.getInstance().getShelfManager().showLoginDialog(mContext);
            }
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10497");
        } else if (id == R.id.ll_order) {
            // 订单
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                openOrderListPage();
            } else {
                ServiceRegistry.getInstance().getShelfManager().startLogin(mContext, 337);
            }
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10500");
        } else if (id == R.id.ll_coupon) {
            // 优惠券
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                openCouponPage();
            } else {
                ServiceRegistry.getInstance().getShelfManager().startLogin(mContext, 338);
            }
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10501");
        } else if (id == R.id.ll_shopping_cart) {
            // 购物车
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                openShoppingCartPage();
            } else {
                ServiceRegistry.getInstance().getShelfManager().startLogin(mContext, 339);
            }
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10502");
        } else if (id == R.id.ll_more) {
            // 更多（QQ群）
            showQqGroupDialog();
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10503");
        } else if (id == R.id.ll_goods) {
            // 商品
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                openMyGoodsPage();
            } else {
                ServiceRegistry.getInstance().getShelfManager().startLogin(mContext, 340);
            }
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10507");
        } else if (id == R.id.ll_pack_purchase) {
            // 卡包购买
            if (ProtocolManager.getInstance().getLoginProvider().isLogin())

            {
                openPackPurchase();
            } else {
                ServiceRegistry.getInstance()
                        .getShelfManager()
                        .startLogin(mContext, 341);
            }
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10505");
        } else if (id == R.id.tv_goto_pain_wall || id == R.id.iv_top_bg) {
            // Only a logged-out user with a live activity is stopped here; a logged-out user whose
            // activity is gone falls through to the scroll below.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()
                    && !CommonUtils2.isActivityGone(getActivity())) {
                ServiceRegistry.getInstance().getShelfManager().showLoginDialog(getActivity());
                return;
            }
            if (scrollLayer != null) {
                // 滑动到最底部
                scrollLayer.scrollToBottom(scrollLayer.getScreenHeight(), true);
            }
        } else if (id == R.id.iv_profile_tags_edit) {
            //上报白盒
            BdStatisticsService.getInstance().sendEvent("10590", "act_id", "10590");
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().showLoginDialog(mContext);
            } else {
                // The statistics event is sent before this check, so it is reported even when
                // nothing opens.
                if (CommonUtils2.isActivityGone(mContext)) {
                    return;
                }
                ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, DeepLinks.getEditProfileLink("mine_recommend_click"));
            }
        }
    }

    /**
     * 显示QQ群弹窗
     */
    public final void showQqGroupDialog() {
        // Builds a two-button dialog whose listener receives the group number string to copy.
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        CommonMessageDialog dialog = new CommonMessageDialog(mContext);
        String qqGroup = "100000000";
        dialog.setTitle("QQ群号：" + qqGroup);
        dialog.showTitle(true);
        dialog.setMessageText("谷谷邀请你加群领取更多专属福利，你也可以在群里提供你对捣谷的宝贵意见~",
                "取消", "复制群号");
        dialog.setListener(new MyWorksTabCopyCallback(this, qqGroup));
        dialog.show();
    }

    /**
     * 打开设置页面
     */
    private void openPrivilegePage() {
        // Opened from the setting icon; the link is handed to the shelf manager and a statistics
        // event follows.
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, "bdchengpian://chengpian/operation?type=1000");
        BdStatisticsService.getInstance().sendEvent("10494");
    }

    /**
     * 打开关注页面
     */
    public final void openFollowingPage() {
        // Following and fans pages share the same wrapper link and differ only in their tabKey
        // value.
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        String url = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false" +
                "&isShowAigcBall=2&is_need_login=true&disableBounce=1&isHideLoadingByH5=1&url=" +
                ApiConfig.ApiEndpoints.baseUrl + "community/browse/follow?tabKey=follow&uid=";
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, url);
    }

    /**
     * 打开粉丝页面
     */
    public final void openFansPage() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        String url = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=true&disableBounce=1&isHideLoadingByH5=1&url=" +
                ApiConfig.ApiEndpoints.baseUrl + "community/browse/follow?tabKey=fans&uid=";
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, url);
    }

    /**
     * 显示获赞数弹窗
     */
    public final void openLikesDialog() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        // The dialog receives the three likes strings straight from config, not the cached copies
        // held in this fragment.
        new CpNewWorksLikesCountDialog(mContext, WKConfig.getInstance().likesCountPrimary,
                WKConfig.getInstance().likesCountSecondary, WKConfig.getInstance().likesCountTertiary).show();
    }


    /**
     * 头像点击
     */
    public final void onAvatarClick() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("10586", "act_id", "10586");
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, DeepLinks.getAvatarViewLink("mine_page"));
    }

    /**
     * 打开编辑资料页面
     */
    public final void openEditProfile() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("10587", "act_id", "10587");
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, DeepLinks.getEditProfileLink("mine_nickname_click"));
    }

    /**
     * 打开优惠券页面
     */
    public final void openCouponPage() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        // The coupon, order list and shopping cart pages use the same wrapper link and differ only
        // in their target path.
        String url = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&openurl=https://shop.example/naflowerv3/browse/coupon";
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, url);
    }

    /**
     * 打开订单列表页面
     */
    public final void openOrderListPage() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        String url = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&openurl=https://shop.example/naflowerv3/browse/orderlist";
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, url);
    }

    /**
     * 打开购物车页面
     */
    public final void openShoppingCartPage() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        String url = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&openurl=https://shop.example/naflowerv3/browse/shoppingcart";
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, url);
    }

    /**
     * 打开我的商品页面
     */
    public final void openMyGoodsPage() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        // Unlike the other shop pages, this link also carries the reuse-web-view and
        // remove-current flags.
        String expOpenUrl = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true" +
                "&isReuseWebView=true&removeCurrentVC=1&openurl=https://shop.example/naflowerv3/browse/mygoods";
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, expOpenUrl);
    }

    /**
     * 打开卡包购买页面
     */
    public final void openPackPurchase() {
        if (CommonUtils2.isActivityGone(mContext)) {
            return;
        }
        // Uses the same presenter query as loadPurchaseRecord but a different listener, which
        // handles opening the page.
        if (presenter != null) {
            presenter.queryPurchaseRecord(new MyWorksTabPurchaseListener(this));
        }
    }

    /**
     * 刷新标签红点
     */
    public final void refreshSessionAndTabs() {
        if (presenter != null) {
            // The presenter's answer is passed to updateTabRedDots.
            presenter.queryRedDots(list -> updateTabRedDots(list));
        }
    }

    /**
     * 根据红点数据更新各标签及其 Fragment 的红点
     */
    private void updateTabRedDots(List list) {
        // Turns the red dot list into a tabKey map, updates each custom tab item from it and hands
        // the whole map to the page at the same index.
        if (tabLayout != null && viewPagerAdapter != null) {
            Map<String, Boolean> redDotMap = TabRedInfoEntity.convertRedDotListToMap(list);
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View customView = tab.getCustomView();
                    // Tabs without the custom item view, or without tag info, are skipped, so no
                    // red dots are shown before setupTagTabs has run.
                    if (customView instanceof CpNewMyWorksViewPagerTagItemView) {
                        CpNewMyWorksViewPagerTagItemView tagItemView = (CpNewMyWorksViewPagerTagItemView) customView;
                        if (tagItemView.getTagInfo() != null) {
                            // A tabKey missing from the map yields null, which is passed on
                            // unchanged.
                            tagItemView.updateRedDot(redDotMap.get(tagItemView.getTagInfo().tabKey));
                            BaseFragment fragment = viewPagerAdapter.getFragmentAt(i);
                            if (fragment instanceof NewMyWorksTabWorksFragment) {
                                ((NewMyWorksTabWorksFragment) fragment).updateTabRedDot(redDotMap);
                            } else if (fragment instanceof MyRoleFragment) {
                                ((MyRoleFragment) fragment).updateTabRedDot(redDotMap);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示加载视图
     */
    public void showLoadingView() {
        // H5Tools shows the loading state using the fragment's context.
        H5Tools.getInstance().showLoading(getContext(), loadingView, errorView, null);
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        if (viewPager == null) {
            return;
        }
        // Scrolls the list inside the current page first, then the outer scroll view.
        BaseFragment fragment = getListFragmentAt(viewPager.getCurrentItem());
        if (fragment instanceof NewMyWorksTabWorksFragment) {
            NewMyWorksTabWorksFragment worksFragment = (NewMyWorksTabWorksFragment) fragment;
            if (worksFragment != null) {
                worksFragment.toListScrollToTop();
            }
        } else if (fragment instanceof MyPostFragment) {
            MyPostFragment postFragment = (MyPostFragment) fragment;
            if (postFragment != null) {
                postFragment.toListScrollToTop();
            }
        } else if (fragment instanceof MyRoleFragment) {
            MyRoleFragment roleFragment = (MyRoleFragment) fragment;
            if (roleFragment != null) {
                roleFragment.toListScrollToTop();
            }
        }
        if (svContent != null) {
            // Posted so the outer scroll runs after any pending layout of the inner list.
            svContent.post(() -> svContent.scrollTo(0, 0));
        }
    }

    /**
     * 获取指定位置的 Fragment
     */
    public BaseFragment getFragmentAt(int position) {
        return null;
    }

    /**
     * 获取当前选中的 Fragment
     */
    public BaseFragment getCurrSelectedFragment() {
        return null;
    }

    /**
     * 获取指定位置的列表 Fragment
     */
    public BaseFragment getListFragmentAt(int position) {
        // Returns null when the adapter has not been created yet.
        return viewPagerAdapter != null ? viewPagerAdapter.getFragmentAt(position) : null;
    }

    /**
     * 首次需要时显示痛墙引导，2秒后隐藏
     */
    public void showPainWallGuideIfNeed() {
        // A one-time flag: once saved, the guide never shows again for this install.
        if (PrefsStore.getInstance().getBoolean("key_pain_wall_guide_has_show",
                false)) {
            return; // 已经显示过了，不需要再处理
        }

        if (ivPainWallGuide != null) {
            // The flag is saved when the guide is shown, so if the hide task never runs, the guide
            // still will not show again.
            ivPainWallGuide.setVisibility(View.VISIBLE);
            // 存储显示状态到本地
            PrefsStore.getInstance().saveBoolean("key_pain_wall_guide_has_show",
                    true);
            // The delayed task holds this fragment and hides the view through getHideView after
            // 2000 ms.
            TaskExecutor2.postDelayed(new MyWorksTabHideViewTask(this), 2000L);
        }
    }

    /**
     * 显示用户名位置引导
     * 使用全屏阻断式引导，高亮显示用户名位置
     */
    public final void showUsernameGuide() {
        // Returns while an overlay is still attached, so at most one guide exists at a time.
        if (usernameGuideView != null) {
            return; // 已经显示了
        }

        Activity activity = getActivity();

        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null || window.getDecorView() == null) {
            return;
        }

        // The overlay goes onto the window's decor view so that it covers the whole screen, not
        // just this fragment.
        ViewGroup parentView = (ViewGroup) window.getDecorView();

        // 创建覆盖层布局
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent because it is attached by hand just below.
        usernameGuideView = inflater.inflate(R.layout.layout_username_guide_overlay, null);

        if (usernameGuideView == null) {
            return;
        }

        // Tapping anywhere on the overlay removes it.
        usernameGuideView.setOnClickListener(view -> removeUsernameGuide());

        // 添加到Activity根视图
        parentView.addView(usernameGuideView);

        // 先隐藏，待布局完成后再显示
        usernameGuideView.setVisibility(View.GONE);

        // 监听布局完成，然后计算位置并高亮
        if (userNameView != null && userNameView.getViewTreeObserver() != null) {
            // The listener is built with this fragment and reaches the anchor and overlay through
            // getUsernameAnchorView and getUsernameGuideView.
            userNameView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new MyWorksTabGuideLayoutListener(this)
            );
        }
    }

    /**
     * Static helpers take the fragment as an argument; several of them return the same
     * getActivity() or getContext() under different names.
     */
    public static Activity getHostActivity(CpNewMyWorksTabFragment f) { return f.getActivity(); }
    public static Context getHostContext(CpNewMyWorksTabFragment f) { return f.getContext(); }
    public static Activity getPurchaseHost(CpNewMyWorksTabFragment f) { return f.getActivity(); }
    public static Activity getNavigationHost(CpNewMyWorksTabFragment f) { return f.getActivity(); }
    public static Context getErrorContext(CpNewMyWorksTabFragment f) { return f.getContext(); }
    public static Context getSuccessContext(CpNewMyWorksTabFragment f) { return f.getContext(); }
    /**
     * View getters hand out the fields as they are, including null before onLazyInitView has bound
     * them.
     */
    public static View getHideView(CpNewMyWorksTabFragment f) { return f.ivPainWallGuide; }
    public static View getHitView(CpNewMyWorksTabFragment f) { return f.llGoods; }
    public static View getVipView(CpNewMyWorksTabFragment f) { return f.llPackPurchase; }
    public static View getNonVipView(CpNewMyWorksTabFragment f) { return f.llMore; }
    public static View getFadeView(CpNewMyWorksTabFragment f) { return f.topBgView; }
    public static View getUsernameAnchorView(CpNewMyWorksTabFragment f) { return f.userNameView; }
    public static View getUsernameGuideView(CpNewMyWorksTabFragment f) { return f.usernameGuideView; }
    public static View getContentView(CpNewMyWorksTabFragment f) { return f.mContainer; }
    public static CpNewMyWorksTabScrollView getScrollView(CpNewMyWorksTabFragment f) { return f.svContent; }
    public static CpNewMyWorksViewPager getPagerView(CpNewMyWorksTabFragment f) { return f.viewPager; }
    public static CpScrollLayerLayout getTabAdapter(CpNewMyWorksTabFragment f) { return f.scrollLayer; }
    /**
     * Returns tagAreaHeight, which is 300 or 270, as a float.
     */
    public static float getScrollThresholdDp(CpNewMyWorksTabFragment f) { return f.tagAreaHeight; }
    public static void setHeaderAlpha(CpNewMyWorksTabFragment f, float alpha) { f.updateTopBarNameAlpha(alpha); }
    /**
     * Maps an image load outcome to the frame visibility and the user name margin.
     */
    public static void onLoadResult(CpNewMyWorksTabFragment f, boolean success) { f.setAvatarFrameVisible(success); }
    /**
     * Stores the current time that checkUsernameGuide compares against the 7-day gap, then removes
     * the overlay.
     */
    public static void markGuideShown(CpNewMyWorksTabFragment f) {
        PrefsStore.getInstance().saveLong("key_username_guide_last_show_time", System.currentTimeMillis());
        f.removeUsernameGuide();
    }
    /**
     * Only records the index; refreshTabState runs refreshCurrentTab separately, which reads this
     * index.
     */
    public static void handlePageSelected(CpNewMyWorksTabFragment f, int position) { f.currentTabIndex = position; }
    public static void refreshTabState(CpNewMyWorksTabFragment f) { f.refreshCurrentTab(); }
}
