/*
 * Shows a community user's profile page: it reads a user id and a preferred tab from the launching
 * Intent and, when the network is up, sends four presenter requests (user info, forum info, and
 * whether role and goods tabs exist). Their callbacks render the header and build the tabbed list.
 * Tabs are built only after both boolean flags have arrived, so the two flag callbacks may finish
 * in either order. As content scrolls, a listener fades the header image, top bar, status bar and
 * icons, using one formula when the user has no pain wall image and another when one exists. A
 * pull layer opens the pain wall route and resets itself, and a layout listener keeps the pager
 * height tied to the scroll view until onDestroy removes it.
 */
package com.baidu.cp.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cp.R;
import com.baidu.cp.user.adapter.CommunityUserDetailViewPagerAdapter;
import com.baidu.cp.user.entity.CommunityUserForumInfoEntity;
import com.baidu.cp.user.entity.CommunityUserInfoEntity;
import com.baidu.cp.user.fragment.CommunityUserDetailListFragment;
import com.baidu.cp.user.presenter.CommunityUserPresenter;
import com.baidu.cp.user.widget.CommunityUserDetailScrollView;
import com.baidu.cp.user.widget.CommunityUserDetailTabItemView;
import com.baidu.cp.user.widget.CommunityUserDetailViewPager;
import com.baidu.cp.user.widget.CommunityUserPageTopBar;
import com.baidu.cp.user.widget.CommunityUserPageUserInfoView;
import com.baidu.cp.user.widget.pullextend.CpBotLayerView;
import com.baidu.cp.user.widget.pullextend.CpScrollLayerLayout;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.account.ServiceRegistry;
import stats2.ProtocolManager;
import stats3.StatisticsLogger;
import app.util5.TaskExecutor2;

/**
 * 作者信息页
 */
public class CommunityUserDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    public CpScrollLayerLayout scrollLayerLayout;
    public CpBotLayerView painWallView;
    public TabLayout tabLayout;
    public CommunityUserDetailViewPager viewPager;
    public ImageView topBgImage;
    public ImageView shareImage;
    public ImageView backImage;
    public ImageView topBgDefaultImage;
    public CommunityUserPageUserInfoView userInfoView;
    /**
     * Boxed so that null means "not answered yet"; setupTabs returns early until this and
     * hasRoleTab are both non-null.
     */
    public Boolean hasGoodsTab;
    public Boolean hasRoleTab;
    /**
     * Pain wall image URL from the last user info; every "no pain wall" check in this class tests
     * whether it is empty.
     */
    public String mPainWallImg;
    /**
     * Route passed to the shelf manager's hasAccess once a pull on the scroll layer finishes.
     */
    public String mPainWallRouter;
    public CpCommonLoadingView loadingView;
    public NetworkErrorView networkErrorView;
    public CommunityUserDetailViewPagerAdapter viewPagerAdapter;
    public CommunityUserPageTopBar topBar;
    public CommunityUserDetailScrollView contentScrollView;
    public LinearLayout topContainer;
    public View statusBarView;
    /**
     * Kept in a field so onDestroy can remove the same instance it added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Last result given to renderUserInfo, possibly null; the share click and the light theme
     * check read it.
     */
    public CommunityUserInfoEntity userInfoEntity;
    public CommunityUserPresenter presenter;
    public String userId;
    /**
     * Only "role" or "goods" change the page selected when tabs are first built; anything else,
     * including null, leaves the post tab.
     */
    public String tabKey;

    /**
     * Runs before initViews uses userId; a null intent leaves userId and tabKey null, which
     * isCurrentUser treats as not the current user.
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        if (intent != null) {
            userId = intent.getStringExtra(USER_ID);
            tabKey = intent.getStringExtra(TAB_KEY);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_community_user_detail_layout_pull;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    /**
     * Order matters: views must be found before the scroll listeners are attached and before
     * initData can show loading or error views, and userId from getExtraData must already be set
     * for bindUserId and the requests.
     */
    @Override
    public void initViews() {
        super.initViews();
        scrollLayerLayout = findViewById(R.id.cp_scroll_layer_layout);
        painWallView = findViewById(R.id.cp_pull_bottom_layer_view);
        tabLayout = findViewById(R.id.v_tabs);
        viewPager = findViewById(R.id.v_view_pager);
        topBgImage = findViewById(R.id.iv_top_bg);
        topBgDefaultImage = findViewById(R.id.iv_top_bg_default);
        userInfoView = findViewById(R.id.v_user_info);
        topContainer = findViewById(R.id.ll_top_view);
        contentScrollView = findViewById(R.id.snsv_content);
        topBar = findViewById(R.id.v_top_bar);
        statusBarView = findViewById(R.id.v_status_bar);
        shareImage = findViewById(R.id.iv_top_share_main);
        backImage = findViewById(R.id.iv_top_back_main);
        loadingView = findViewById(R.id.v_loading);
        networkErrorView = findViewById(R.id.v_error);
        topBgImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        userInfoView.bindUserId(userId);
        setupContentScrollListeners();
        bindScrollLayerListener();
        initData();
        // Logs "0" when the viewer is looking at their own profile and "1" otherwise.
        StatisticsLogger.logSourceView(isCurrentUser() ? "0" : "1");
    }

    /**
     * Skips starting the spinner once the activity is finishing or gone.
     */
    private void showLoading() {
        if (CommonUtils2.isActivityGone(this)) {
            return;
        }
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    /**
     * Called only from setupTabs, so the spinner keeps running until both tab flags arrive; user
     * and forum info alone never stop it.
     */
    private void hideLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    /**
     * The reload listener is attached only when the error view is shown, and it routes to
     * onRetryClick.
     */
    private void setErrorVisible(boolean flag) {
        if (networkErrorView != null) {
            networkErrorView.setVisibility(flag ? View.VISIBLE : View.GONE);
            if (flag) {
                networkErrorView.setOnReloadListener(this::onRetryClick);
            }
        }
    }

    /**
     * Offline, only the error view is shown and no request is sent; a retry runs this again.
     * Online, the error view is hidden, loading starts and four requests go out, each with its own
     * callback below that acts on its own result.
     */
    private void initData() {
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            setErrorVisible(true);
        } else {
            setErrorVisible(false);
            showLoading();
            getPresenter().getUserInfo(userId, new UserInfoCallback(this));
            getPresenter().getUserForumInfo(userId, new ForumInfoCallback(this));
            getPresenter().checkHasGoods(userId, new GoodsFlagCallback(this));
            getPresenter().checkHasRoles(userId, new RoleFlagCallback(this));
        }
    }

    /**
     * Static nested class holding the activity; it forwards the user info result to
     * renderUserInfo.
     */
    private static class UserInfoCallback implements CommunityUserPresenter.OnGetUserInfoListener {

        private final CommunityUserDetailActivity activity;

        UserInfoCallback(CommunityUserDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess2(CommunityUserInfoEntity result) {
            activity.renderUserInfo(result);
        }
    }

    /**
     * Forwards the forum info result to renderForumInfo.
     */
    private static class ForumInfoCallback implements CommunityUserPresenter.OnGetUserForumInfoListener {

        private final CommunityUserDetailActivity activity;

        ForumInfoCallback(CommunityUserDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess3(CommunityUserForumInfoEntity result) {
            activity.renderForumInfo(result);
        }
    }

    /**
     * Stores the goods flag, then tries setupTabs, which does nothing until the role flag has also
     * arrived.
     */
    private static class GoodsFlagCallback implements CommunityUserPresenter.OnBoolResultListener {

        private final CommunityUserDetailActivity activity;

        GoodsFlagCallback(CommunityUserDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult3(boolean result) {
            activity.hasGoodsTab = result;
            activity.setupTabs();
        }
    }

    /**
     * Mirror of GoodsFlagCallback for the role flag; whichever flag arrives second triggers the
     * actual tab build.
     */
    private static class RoleFlagCallback implements CommunityUserPresenter.OnBoolResultListener {

        private final CommunityUserDetailActivity activity;

        RoleFlagCallback(CommunityUserDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult3(boolean result) {
            activity.hasRoleTab = result;
            activity.setupTabs();
        }
    }

    /**
     * Nothing resets the two flags, so after a retry the first flag callback to return rebuilds
     * the adapter straight away.
     */
    public final void setupTabs() {
        if (hasRoleTab == null || hasGoodsTab == null) {
            return;
        }
        hideLoading();
        // The post tab is always first, and each bean gets one fragment in the same order, so page
        // index equals tab index.
        List<CpCommunityTabEntity.TabBean> tabBeans = createTabBeans(hasRoleTab, hasGoodsTab);
        List<CommunityUserDetailListFragment> fragments = createTabFragments(tabBeans);
        try {
            viewPagerAdapter = new CommunityUserDetailViewPagerAdapter(getSupportFragmentManager(), 0);
            viewPagerAdapter.setFragments(fragments);
            viewPager.setAdapter(viewPagerAdapter);
            // Keeps every page alive: with three tabs the limit is 2, so no fragment is torn down
            // when the user swipes.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
            // setupWithViewPager creates one tab per adapter page; each is then given a custom
            // view that shows its bean.
            for (int index = 0; index < tabBeans.size(); index++) {
                CpCommunityTabEntity.TabBean tabBean = tabBeans.get(index);
                CommunityUserDetailTabItemView itemView = new CommunityUserDetailTabItemView(this);
                itemView.setTagInfo(tabBean);
                TabLayout.Tab tab = tabLayout.getTabAt(index);
                if (tab != null) {
                    tab.setCustomView(itemView);
                    // The custom view takes the touch, so its own listener must select the tab.
                    tab.getCustomView().setOnClickListener(new TabClickListener(this, tab));
                }
            }
            // Post is always at index 0, so when hasRoleTab is true the role tab sits at index 1.
            if (TAB_ROLE.equals(tabKey) && hasRoleTab) {
                viewPager.setCurrentItem(1);
            } else if (TAB_GOODS.equals(tabKey) && hasGoodsTab) {
                viewPager.setCurrentItem(2);
            }
        } catch (Exception exception) {
            // tab setup failures are ignored
        }
    }

    private static class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final CommunityUserDetailActivity activity;

        TabPageChangeListener(CommunityUserDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    }

    /**
     * Selects the clicked tab only if it is not already selected, so a repeat tap does nothing.
     */
    private static class TabClickListener implements View.OnClickListener {
        private final CommunityUserDetailActivity activity;
        private final TabLayout.Tab tab;

        TabClickListener(CommunityUserDetailActivity activity, TabLayout.Tab tab) {
            this.activity = activity;
            this.tab = tab;
        }

        @Override
        public void onClick(View view) {
            if (!tab.isSelected()) {
                tab.select();
            }
        }
    }

    /**
     * Fixed order of post, then role, then goods. For example, hasRole false and hasGoods true
     * gives [post, goods], and both false gives only [post].
     */
    public final List<CpCommunityTabEntity.TabBean> createTabBeans(boolean hasRole, boolean hasGoods) {
        List<CpCommunityTabEntity.TabBean> tabs = new ArrayList<>();
        CpCommunityTabEntity.TabBean postTab = new CpCommunityTabEntity.TabBean();
        postTab.tabName = "帖子";
        postTab.tabType = TAB_POST;
        tabs.add(postTab);
        if (hasRole) {
            CpCommunityTabEntity.TabBean roleTab = new CpCommunityTabEntity.TabBean();
            roleTab.tabName = "角色";
            roleTab.tabType = TAB_ROLE;
            tabs.add(roleTab);
        }
        if (hasGoods) {
            CpCommunityTabEntity.TabBean goodsTab = new CpCommunityTabEntity.TabBean();
            goodsTab.tabName = "商品";
            goodsTab.tabType = TAB_GOODS;
            tabs.add(goodsTab);
        }
        return tabs;
    }

    /**
     * One fragment per bean, each given the bean and userId; a null or empty list yields an empty
     * list.
     */
    public final List<CommunityUserDetailListFragment> createTabFragments(List<CpCommunityTabEntity.TabBean> tabBeans) {
        List<CommunityUserDetailListFragment> fragments = new ArrayList<>();
        if (tabBeans == null || tabBeans.isEmpty()) {
            return fragments;
        }
        for (int index = 0; index < tabBeans.size(); index++) {
            CpCommunityTabEntity.TabBean tab = tabBeans.get(index);
            CommunityUserDetailListFragment fragment = new CommunityUserDetailListFragment(tab, userId);
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * Created on first use and then reused, including by retries and the share click.
     */
    public final CommunityUserPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CommunityUserPresenter();
        }
        return presenter;
    }

    /**
     * Only registers the pull listener when the layout was found.
     */
    public final void bindScrollLayerListener() {
        if (scrollLayerLayout != null) {
            scrollLayerLayout.registerTabUpdageLister(new ScrollLayerListener(this));
        }
    }

    /**
     * The layout listener is stored in a field before it is added so that onDestroy can remove it.
     */
    public final void setupContentScrollListeners() {
        globalLayoutListener = new ContentLayoutListener(this);
        contentScrollView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        if (contentScrollView != null) {
            contentScrollView.setOnScrollChangeListener(new ContentScrollListener(this));
        }
    }

    /**
     * Value in dp; in pain wall mode the top bar starts fading in once the content has scrolled
     * this far. renderUserInfo sets 177 when profile tags exist and 147 when they do not.
     */
    public int topMarginValue = 177;

    private static class ContentScrollListener implements NestedScrollView.OnScrollChangeListener {
        private final CommunityUserDetailActivity activity;

        public ContentScrollListener(CommunityUserDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // No pain wall: alpha is scrollY over the user info view's height, clamped to 0..1.
            // For example, height 600px and scrollY 300 give 0.5, so the header image is at half
            // opacity and the bars turn white with alpha 127; the name shows only at 1.
            if (checkPainWallEmpty(activity)) {
                float alpha = scrollY * 1.0F / getUserInfoView(activity).getHeight();
                if (alpha > 1) {
                    alpha = 1F;
                } else if (alpha < 0) {
                    alpha = 0F;
                }
                getTopBgImageView(activity).setAlpha(1F - alpha);
                applyNameVisibility(activity, alpha == 1.0f);
                getTopBar(activity).setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
                getStatusBarView(activity).setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            } else {
                // Pain wall: the bars fade in over 50dp, starting topMarginValue dp down. At
                // density 3 with 177dp (531px), scrollY 606 gives (606 - 531) / 150 = 0.5; the
                // icons fade over the first 100dp of scroll.
                float scrollAlpha = (scrollY - DeviceUtils2.dpToPxGlobal(getTopMarginValue(activity))) * 1.0F / DeviceUtils2.dpToPxGlobal(50.0F);
                float iconScrollAlpha = scrollY * 1.0F / DeviceUtils2.dpToPxGlobal(100.0F);
                if (scrollAlpha > 1) {
                    scrollAlpha = 1F;
                } else if (scrollAlpha < 0) {
                    scrollAlpha = 0F;
                }
                getTopBar(activity).setAlpha(scrollAlpha);
                getStatusBarView(activity).setAlpha(scrollAlpha);
                // The icons are changed only when both exist.
                if (getBackImageView(activity) != null && getShareImageView(activity) != null) {
                    getBackImageView(activity).setAlpha(1F - iconScrollAlpha);
                    getShareImageView(activity).setAlpha(1F - iconScrollAlpha);
                }
                // The name appears once the bars are three quarters faded in, which is 37.5dp past
                // the fade start.
                applyNameVisibility(activity, scrollAlpha >= 0.75f);
            }
        }
    }

    private static class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final CommunityUserDetailActivity activity;

        public ContentLayoutListener(CommunityUserDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            if (getContentScrollView(activity) != null) {
                int contentHeight = getContentScrollView(activity).getHeight();
                // A height of 0 means the scroll view has not been measured yet, so sizing waits
                // for a later layout pass. For example, 2000px at density 3 gives 2000 - 321 =
                // 1679px.
                if (contentHeight == 0 || getViewPager(activity) == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = getViewPager(activity).getLayoutParams();
                // The pager is sized from the scroll view's measured height, minus 107dp. This
                // runs on every layout pass until onDestroy removes the listener, so the pager is
                // laid out again only when that height changes.
                int pagerHeight = contentHeight - DeviceUtils2.dpToPxGlobal(107.0F);
                if (layoutParams.height != pagerHeight) {
                    layoutParams.height = pagerHeight;
                    getViewPager(activity).setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Removes the layout listener added in setupContentScrollListeners so it no longer fires for
     * this page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (globalLayoutListener != null && contentScrollView != null) {
            ViewTreeObserver observer = contentScrollView.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Receives events from the pull layer: it fades the icons while pulling and logs and routes
     * when a pull finishes.
     */
    private static class ScrollLayerListener implements CpScrollLayerLayout.TabUpdateListener {

        private final CommunityUserDetailActivity activity;

        public ScrollLayerListener(CommunityUserDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setBottomVisible(boolean bool) {

        }

        @Override
        public void onTouchDown() {

        }

        /**
         * The icons fade linearly with the pull: dy 200 of distance 800 gives alpha 0.75. A
         * distance of zero or less is skipped, which also avoids dividing by zero.
         */
        @Override
        public void onPullProgress(int dy, int distance) {
            if (CommunityUserDetailActivity.getShareImageView(activity) != null && CommunityUserDetailActivity.getBackImageView(activity) != null) {
                if (distance > 0) {
                    float progress = 1 - (dy * 1.0f / distance);
                    CommunityUserDetailActivity.getShareImageView(activity).setAlpha(progress);
                    CommunityUserDetailActivity.getBackImageView(activity).setAlpha(progress);
                }
            }
        }

        /**
         * Logs event 10574 with enterType "1" for a downward finish and "2" otherwise, and
         * painWallType "1" only when an image exists. It then posts the route task and resets the
         * layer 1500 ms later.
         */
        @Override
        public void onScrollFinished(int from, boolean down) {
            BdStatisticsService.getInstance().sendEvent("10574",
                    "act_id", "10574",
                    "enterType", down ? "1" : "2",
                    "painWallType", TextUtils.isEmpty(activity.mPainWallImg) ? "0" : "1");
            TaskExecutor2.post(new PainWallRouteTask(this));
            TaskExecutor2.postDelayed(this::resetLayer, 1500L);
        }

        /**
         * Shows the login dialog only while the activity is still alive.
         */
        @Override
        public void onLoginRequired() {
            if (!CommonUtils2.isActivityGone(activity)) {
                ServiceRegistry.getInstance().getShelfManager().showLoginDialog(activity);
            }
        }

        private void resetLayer() {
            CommunityUserDetailActivity.getScrollLayerLayout(activity).reset();
        }

        /**
         * Sets WKConfig's kindName to the pain wall background image, then calls hasAccess with
         * the activity and the pain wall router.
         */
        private static class PainWallRouteTask implements Runnable {

            private final ScrollLayerListener scrollListener;

            public PainWallRouteTask(ScrollLayerListener scrollListener) {
                this.scrollListener = scrollListener;
            }

            @Override
            public void run() {
                WKConfig.getInstance().kindName = scrollListener.activity.mPainWallBackgroundImg;
                ServiceRegistry.getInstance().getShelfManager().hasAccess(scrollListener.activity, scrollListener.activity.mPainWallRouter);
            }
        }
    }

    /**
     * Runs the whole load again, reusing the same presenter.
     */
    public final void onRetryClick(View v) {
        initData();
    }

    /**
     * True when there is no pain wall image; the scroll listener and renderUserInfo choose their
     * header mode from this.
     */
    private static boolean checkPainWallEmpty(CommunityUserDetailActivity activity) {
        return activity.isPainWallImageEmpty();
    }

    private static ImageView getTopBgImageView(CommunityUserDetailActivity activity) {
        return activity.topBgImage;
    }

    private static void applyNameVisibility(CommunityUserDetailActivity activity, boolean visible) {
        activity.setUserNameVisible(visible);
    }

    private static CommunityUserPageTopBar getTopBar(CommunityUserDetailActivity activity) {
        return activity.topBar;
    }

    private static View getStatusBarView(CommunityUserDetailActivity activity) {
        return activity.statusBarView;
    }

    private static ImageView getBackImageView(CommunityUserDetailActivity activity) {
        return activity.backImage;
    }

    private static ImageView getShareImageView(CommunityUserDetailActivity activity) {
        return activity.shareImage;
    }

    private static int getTopMarginValue(CommunityUserDetailActivity activity) {
        return activity.topMarginValue;
    }

    private static CommunityUserDetailScrollView getContentScrollView(CommunityUserDetailActivity activity) {
        return activity.contentScrollView;
    }

    private static CommunityUserDetailViewPager getViewPager(CommunityUserDetailActivity activity) {
        return activity.viewPager;
    }

    private static CommunityUserPageUserInfoView getUserInfoView(CommunityUserDetailActivity activity) {
        return activity.userInfoView;
    }

    private static CpScrollLayerLayout getScrollLayerLayout(CommunityUserDetailActivity activity) {
        return activity.scrollLayerLayout;
    }

    /**
     * Pushes the stored background, board and flow images to the pain wall view, along with the
     * light theme flag of the current user info.
     */
    public final void refreshPainWall() {
        if (painWallView != null) {
            painWallView.refreshBackgroundImg(mPainWallBackgroundImg);
            painWallView.refreshBoardImg(mPainWallBoardImg);
            painWallView.refreshFlowImg(mPainWallImg, isPainWallLightTheme(userInfoEntity));
        }
    }

    public String mPainWallBoardImg;
    public String mPainWallBackgroundImg;

    /**
     * Pain wall fields are written only when the nested painWall exists; otherwise they keep their
     * earlier values.
     */
    public final void renderUserInfo(CommunityUserInfoEntity result) {
        userInfoEntity = result;
        if (result != null && result.userInfo != null && result.userInfo.painWall != null) {
            mPainWallImg = result.userInfo.painWall.imageUrl;
            mPainWallRouter = result.userInfo.painWall.route;
            mPainWallBackgroundImg = result.userInfo.painWall.backgroundImg;
            mPainWallBoardImg = result.userInfo.painWall.boardImg;
        }
        // The fade start for the top bar depends on whether the header shows profile tags.
        if (result != null && result.userInfo != null && result.userInfo.profileTags != null && !result.userInfo.profileTags.isEmpty()) {
            topMarginValue = 177;
        } else {
            topMarginValue = 147;
        }
        if (userInfoView != null) {
            userInfoView.renderUserInfo(result);
        }
        if (topBar != null) {
            topBar.renderUserInfo(result);
        }
        // No pain wall: the default background shows, the icons are hidden, the bars are fully
        // visible but transparent, and content starts 70dp down. Pain wall: the image and icons
        // show, the bars are white at alpha 0 for the scroll listener to fade in, and content
        // starts 191dp down.
        if (topContainer != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
            if (checkPainWallEmpty(this)) {
                topBgImage.setVisibility(View.GONE);
                topBgDefaultImage.setVisibility(View.VISIBLE);
                shareImage.setVisibility(View.GONE);
                backImage.setVisibility(View.GONE);
                topBar.setAlpha(1f);
                statusBarView.setAlpha(1f);
                topBar.setBackgroundColor(Color.TRANSPARENT);
                statusBarView.setBackgroundColor(Color.TRANSPARENT);
                layoutParams.topMargin = DeviceUtils2.dpToPxGlobal(70.0F);
            } else {
                topBgImage.setVisibility(View.VISIBLE);
                topBgDefaultImage.setVisibility(View.GONE);
                shareImage.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.VISIBLE);
                topBar.setAlpha(0f);
                statusBarView.setAlpha(0f);
                topBar.setBackgroundColor(Color.WHITE);
                statusBarView.setBackgroundColor(Color.WHITE);
                layoutParams.topMargin = DeviceUtils2.dpToPxGlobal(191.0F);
            }
        }
        refreshPainWall();
        // Pulling the layer is enabled only when a pain wall image exists.
        if (scrollLayerLayout != null) {
            scrollLayerLayout.setPullRefreshEnabled(!checkPainWallEmpty(this));
        }
        // Logs event 10573 with isShowPainWall always "1" and painWallType set by whether the
        // image is present.
        BdStatisticsService.getInstance().sendEvent("10573",
                "act_id", "10573",
                "isShowPainWall", "1",
                "painWallType", TextUtils.isEmpty(mPainWallImg) ? "0" : "1");

    }

    /**
     * Both WKConfig's wordText and userId must be non-empty before they are compared.
     */
    public final boolean isCurrentUser() {
        if (TextUtils.isEmpty(WKConfig.getInstance().wordText) || TextUtils.isEmpty(userId)) {
            return false;
        }
        return TextUtils.equals(WKConfig.getInstance().wordText, userId);
    }

    public final boolean isPainWallImageEmpty() {
        return TextUtils.isEmpty(mPainWallImg);
    }

    /**
     * False when any level of the nested painWall data is missing.
     */
    public final boolean isPainWallLightTheme(CommunityUserInfoEntity result) {
        return result != null && result.userInfo != null && result.userInfo.painWall != null && result.userInfo.painWall.isLightTheme();
    }

    public final void setUserNameVisible(boolean visible) {
        if (topBar != null) {
            topBar.setUserNameVisibility(visible);
        }
    }

    /**
     * Forwards the result, possibly null, to the user info view.
     */
    public final void renderForumInfo(CommunityUserForumInfoEntity result) {
        if (userInfoView != null) {
            userInfoView.renderUserForumInfo(result);
        }
    }

    /**
     * Header image: does nothing without a pain wall, asks a logged-out user to log in, and
     * otherwise scrolls the layer to the bottom by one screen height. Share needs loaded user
     * info. Back finishes the page.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_bg) {
            if (isPainWallImageEmpty()) {
                return;
            }
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()
                    && !CommonUtils2.isActivityGone(this)) {
                ServiceRegistry.getInstance().getShelfManager().showLoginDialog(this);
                return;
            }
            if (scrollLayerLayout != null) {
                scrollLayerLayout.scrollToBottom(scrollLayerLayout.getScreenHeight(), true);
            }
        } else if (id == R.id.iv_top_share_main) {
            if (userInfoEntity == null || userInfoEntity.userInfo == null) {
                return;
            }
            getPresenter().shareUserHome(this, userInfoEntity.userInfo.uid, userInfoEntity.userInfo.displayName);
        } else if (id == R.id.iv_top_back_main) {
            finishActivitySafely(this);
        }
    }

    /**
     * Extra keys shared by start and getExtraData; the TAB_ values are the tab types that tabKey
     * is compared against.
     */
    private static final String USER_ID = "user_id";
    private static final String TAB_KEY = "tab_key";
    private static final String TAB_POST = "post";
    private static final String TAB_ROLE = "role";
    private static final String TAB_GOODS = "goods";

    /**
     * 启动页面
     */
    public static void start(Context context, String userId, String tabKey) {
        // tabKey may be null, which leaves the post tab selected.
        Intent intent = new Intent(context, CommunityUserDetailActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(TAB_KEY, tabKey);
        context.startActivity(intent);
    }

    /**
     * Does nothing for null, or when the activity is already finishing or destroyed, so finish is
     * called at most once from here.
     */
    private void finishActivitySafely(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

}
