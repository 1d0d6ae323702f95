/*
 * Builds a document-finding home page. Its parts are a pull-to-refresh nested scroll area that
 * holds a banner carousel, a grid of top icons, operation images and file counters, plus a tab
 * strip over a ViewPager with one FindDocItemFragment page per user tag. The layout sits behind a
 * ViewStub that onLazyInitView inflates; a FindDocPresenter is then created and asked for label
 * and operation data. The presenter reports back through the IFindDocView refresh and update
 * methods, most of which move their view work onto the UI thread. Tag data lands in static lists
 * shared by every instance, and refreshLabelDataAt reconciles itemFragments against userTags
 * before moving the pager. The login listener and event handlers added during lazy init are
 * removed in onDestroyView.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.adapter.FindDocPagerAdapter;
import com.baidu.chengpian.h5module.find.adapter.FindDocTopItemAdapter;
import com.baidu.chengpian.h5module.find.bean.BroColBuyBean;
import com.baidu.chengpian.h5module.find.bean.FindDocLabelBean;
import com.baidu.chengpian.h5module.find.bean.FindOperativeDataBean;
import com.baidu.chengpian.h5module.find.bean.UpDownImportBean;
import com.baidu.chengpian.h5module.find.ui.NestedScrollLayout;
import com.baidu.chengpian.h5module.hades.view.widget.FindDocFileToolsView;
import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshNestedView;
import com.baidu.chengpian.h5module.view.widget.OpSkinView;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKImportantCarouselView;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.utils.SapiUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.statusbar.StatusBarHelper;

import account.AccountManager;

import services.ServiceLocator;

import gift.GiftDialogHelper;

/**
 * Acts both as the view the presenter reports to and as a login listener, so login and logout
 * changes reach the presenter through refreshLoginState.
 */
public class FindDocH5Fragment extends BaseFragment implements findview.IFindDocView, ILoginListener {
    /**
     * Static, so the tag list outlives a single fragment instance and every instance reads and
     * replaces the same data; refreshLabelData clears and refills it, and position-based lookups
     * index into it.
     */
    public static List<FindDocLabelBean.ItemTag> userTags = new ArrayList();
    public ImageView operativeImageView;

    public OpSkinView opSkinView;

    public List<CarouselModel.BannerItem> bannerItems = new ArrayList();
    public boolean carouselEnabled = true;
    public ViewStub layoutStub;
    public findpresenter.FindDocPresenter operationPresenter;
    public CarouselModel.ImgOpeartion imgOperation;
    public ImageView operationImageView;
    public CardView operationCardView;
    public IRecyclerView topListView;
    public FindDocTopItemAdapter topItemAdapter;
    public PagerSlidingTabStrip tabStrip;
    public View pageSlideTabStripRel;
    public ViewGroup pageLoadingLayout;
    public ViewPager viewPager;
    public PullToRefreshNestedView pullToRefreshView;
    public NestedScrollLayout nestedScrollLayout;
    public FindDocFileToolsView fileToolsView;

    public View selectedLabelBtn;
    public String selectedLabelName;
    public ImageView rightIconView;
    public View giftView;
    public View giftBottomView;
    public View closeView;
    public View searchHelpBox;
    public View searchBox;
    public WKEditText searchEditText;
    public View slidingLeftShape;
    public View slidingRightShape;

    public CarouselModel.BannerItem selectedBanner;
    /**
     * Index of the page the pager shows; starts at 0 and is read by getCurrentFragment,
     * refreshNewPosition and getSelectedLabelName.
     */
    public int currentPosition;
    public int topBgColor;
    public int scrollBgColor;
    public WKImportantCarouselView bannerCarousel;
    public FindDocItemFragment currentItemFragment;
    public FindDocPagerAdapter pagerAdapter;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable = null;

    /**
     * Passed to every FindDocItemFragment created by refreshLabelData and refreshLabelDataAt.
     */
    public int itemLimit = 100;
    public String currentTitle;
    public static List<IconList> topIcons = new ArrayList();
    /**
     * defaultTags holds every default tag from the last label data, while defaultTagsCopy holds
     * only the defaults left after removing those the user already has.
     */
    public static List<FindDocLabelBean.ItemTag> defaultTags = new ArrayList();
    public static List<FindDocLabelBean.ItemTag> defaultTagsCopy = new ArrayList();
    public static Map<String, String> iconUrlMap = new HashMap();
    /**
     * Pages backing the pager, in the same order as the non-null entries of userTags; rebuilt from
     * scratch by refreshLabelData and reconciled in place by refreshLabelDataAt.
     */
    public ArrayList<FindDocItemFragment> itemFragments = new ArrayList();
    public boolean carouselShown = true;
    public boolean refreshPending = false;
    public boolean giftVisible = false;
    public View.OnTouchListener searchTouchListener = new FindDocH5Fragment$SearchTouchListener(this);
    public LinearLayout refreshContainer;
    public float scrollAlpha = 0;
    /**
     * One handler object is registered for five event ids in initEvents, and the same instance
     * must be handed to removeEventHandler, so it is kept in a field.
     */
    public EventHandler eventHandler = new FindDocEventListener(this);
    public String statTitle;
    /** Opened by the right-hand icon of the search bar when set. */
    public String searchUrl;
    public View.OnClickListener clickListener = new FindDocH5Fragment$ClickListener(this);

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_find_doc_layout_stub;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void initViews() {
        super.initViews();
        // The stub must be found here because onLazyInitView inflates it and looks up every other
        // view inside the inflated layout.
        layoutStub = mContainer.findViewById(R.id.find_doc_layout_stub);
        lazyInit();
    }

    public void configBannerAuto() {
        if (bannerCarousel != null) {
            // Stopping before starting restarts the timer, so repeated calls do not stack; the
            // carousel runs only while the fragment is user-visible and carouselEnabled is set,
            // and is stopped otherwise.
            if (getUserVisibleHint() && carouselEnabled) {
                bannerCarousel.stopAuto();
                bannerCarousel.startAuto();
            } else bannerCarousel.stopAuto();
        }
    }

    private void initCarouselBannerView() {
        // Configures the carousel only once; later calls keep the existing instance and its
        // listener.
        if (bannerCarousel == null) {
            bannerCarousel = mContainer.findViewById(R.id.banner_view);
            bannerCarousel.setCycle(false);
            bannerCarousel.configCarouselView();

            bannerCarousel.setOnViewConfigListener(new BannerClickListener(this));
        }
    }

    private void initEvents() {
        // The same handler receives all five event ids; this list must match the removals in
        // onDestroyView, or the handler stays registered after the view is gone.
        EventDispatcher.getInstance().addEventHandler(53, eventHandler);
        EventDispatcher.getInstance().addEventHandler(52, eventHandler);
        EventDispatcher.getInstance().addEventHandler(97, eventHandler);
        EventDispatcher.getInstance().addEventHandler(100, eventHandler);
        EventDispatcher.getInstance().addEventHandler(103, eventHandler);
    }

    private void initPullNestedView() {
        refreshContainer = (LinearLayout) mContainer.findViewById(R.id.pull_to_refresh_nested_layout);
        // The refresh view is built in code and added to refreshContainer at the end; its
        // refreshable view is the NestedScrollLayout that the scroll listeners and the
        // page-switching code rely on.
        pullToRefreshView = new PullToRefreshNestedView(mContext);
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshView.setMotionEventSplittingEnabled(false);
        pullToRefreshView.showFindDocLoadingTheme();
        pullToRefreshView.setPullToRefreshOverScrollEnabled(false);
        pullToRefreshView.setHeaderBacgroundColor(getResources().getColor(R.color.color_f1f1f1));
        nestedScrollLayout = (NestedScrollLayout) pullToRefreshView.getRefreshableView();
        // Above API level M the ScrollRefreshListener is attached with setOnScrollChangeListener;
        // on M and below the RefreshProgressListener is attached through
        // setOnScrollChangedListener instead.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            //设置监听滚动变化
            pullToRefreshView.setOnScrollChangeListener(new ScrollRefreshListener(this));
        } else {
            //设置监听滚动变化
            pullToRefreshView.setOnScrollChangedListener(new RefreshProgressListener(this));
        }
        topBgColor = Color.parseColor("#f1f1f1");
        scrollBgColor = Color.parseColor("#f7f7f7");
        nestedScrollLayout.setOnScrollListener(new BannerScrollListener(this));

        pullToRefreshView.setOnHeadRefreshingListener(new HeadRefreshingListener(this));

        pullToRefreshView.setOnRefreshListener(new PullRefreshListener(this));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pullToRefreshView.setLayoutParams(lp);
        refreshContainer.addView(pullToRefreshView);
    }

    private void loadFragmentView() {
        // Runs only when at least one page exists and the fragment is attached, since
        // getChildFragmentManager throws on a detached fragment.
        if (itemFragments.size() > 0 && isAdded()) {
            if (pageLoadingLayout != null) {
                pageLoadingLayout.removeAllViews();
                pageLoadingLayout.setVisibility(View.GONE);
            }


            pagerAdapter = new FindDocPagerAdapter(getChildFragmentManager(), itemFragments);
            viewPager.setAdapter(pagerAdapter);
            // The first page becomes the nested scroll target, so vertical scrolling is handed to
            // it before any page change.
            nestedScrollLayout.getHelper().setCurrentScrollableContainer(itemFragments.get(0));
            pageSlideTabStripRel.setVisibility(View.VISIBLE);
            tabStrip.setViewPager(viewPager);

            // 设置ViewPager缓存
            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(0);

            getCurrentFragment();
        }
    }

    public void getCurrentFragment() {
        // Sets the static request flag first, then asks the adapter for the page at
        // currentPosition; any exception, such as pagerAdapter still being null, leaves
        // currentItemFragment null so isLogin and onTabChange skip.
        try {
            findstate.FindDocState.fragmentRequested = true;
            currentItemFragment = pagerAdapter.getCurrentFragment(currentPosition);
        } catch (Exception e) {
            currentItemFragment = null;
        }
    }

    public void refreshTopIcons() {
        // Does nothing until onLazyInitView has created the adapter, even though the static
        // topIcons may already be filled.
        if (topItemAdapter != null) {
            topItemAdapter.addAllData(topIcons);
        }
    }

    /**
     * Brings itemFragments in line with userTags without recreating pages that already exist, then
     * selects a page; matchedIndex tracks the tag whose name equals selectedLabelName and stays 0
     * when none matches.
     */
    public void refreshLabelDataAt(int selIndex, boolean isItemClick) {

            if (userTags != null) {
                int count = itemFragments.size();
                int matchedIndex = 0;
                if (userTags.size() == count) { // case1:标签数量相等，刷新fragment
                    for (int i = 0; i < userTags.size(); ++i) {
                        if (userTags.get(i) != null) {
                            if (selectedLabelName != null && selectedLabelName.equals(userTags.get(i).name))
                                matchedIndex = i;
                            if (itemFragments.get(i) != null)
                                itemFragments.get(i).updateData(userTags.get(i));
                        }
                    }
                } else if (userTags.size() > count) { // case2:标签数量大于fragment数量，新增fragment
                    // Existing indices are updated and each extra tag gets a new page; a null tag
                    // gets no page, so pages can end up fewer than tags.
                    for (int i = 0; i < userTags.size(); ++i) {
                        if (userTags.get(i) != null) {
                            if (selectedLabelName != null && selectedLabelName.equals(userTags.get(i).name))
                                matchedIndex = i;
                            if (i < count) {
                                if (itemFragments.get(i) != null)
                                    itemFragments.get(i).updateData(userTags.get(i));
                            } else {
                                FindDocItemFragment fragment = FindDocItemFragment.newInstance(userTags.get(i), itemLimit, pullToRefreshView);
                                fragment.setWebViewLoadFlag();
                                itemFragments.add(fragment);
                            }
                        }
                    }
                } else {//case3:标签数量小于fragment数量，移除多余的fragment
                    // Pages past the end of userTags are collected first and removed afterwards,
                    // so the loop never indexes a shrinking list. Example: 5 pages and 3 tags
                    // update pages 0 to 2 and drop pages 3 and 4.
                    List<FindDocItemFragment> itemFragmentTemp = new ArrayList();
                    for (int i = 0; i < count; i++) {
                        if (i < userTags.size()) {
                            if (userTags.get(i) != null) {
                                if (selectedLabelName != null && selectedLabelName.equals(userTags.get(i).name))
                                    matchedIndex = i;
                            }

                            if (itemFragments.get(i) != null)
                                itemFragments.get(i).updateData(userTags.get(i));
                        } else {
                            itemFragmentTemp.add(itemFragments.get(i));
                        }
                    }
                    itemFragments.removeAll(itemFragmentTemp);
                }

                // The first call builds the adapter; later calls only notify the adapter and tab
                // strip, which re-read the changed itemFragments.
                if (pagerAdapter == null) { // 第二次进来不走此
                    loadFragmentView();
                } else {
                    pagerAdapter.notifyDataSetChanged();
                    tabStrip.notifyDataSetChanged();
                }
                // A selIndex of 0 falls back to the name match: selIndex 0 with selectedLabelName
                // equal to the tag at index 2 gives position 2, while selIndex 4 is used as given.
                refreshNewPosition(selIndex == 0 ? matchedIndex : selIndex, isItemClick);//刷新Position
            }

    }

    /**
     * fragIndex must be a valid index into itemFragments, or the get call throws. A changed
     * position first retargets nested scrolling. A tap then defers the page switch by the layout's
     * animator time via TabSelectTask, while other callers switch at once. A tap on the page
     * already shown posts TabScrollTask after 300 ms instead.
     */
    private void refreshNewPosition(int fragIndex, boolean isItemClick) {
        if (this.currentPosition != fragIndex) {
            nestedScrollLayout.getHelper().setCurrentScrollableContainer(itemFragments.get(fragIndex));
            if (isItemClick) {
                nestedScrollLayout.postDelayed(new FindDocH5Fragment$TabSelectTask(this, fragIndex), nestedScrollLayout.getAnimatorTime());
            } else {
                viewPager.setCurrentItem(fragIndex);
            }
        } else if (isItemClick) {
            nestedScrollLayout.postDelayed(new FindDocH5Fragment$TabScrollTask(this, fragIndex), 300);
        }
    }

    public void initSearchView() {
        // Both search bars get status bar padding, and the shared touch listener field is attached
        // so the edit text's touches go to FindDocH5Fragment$SearchTouchListener.
        StatusBarHelper.applyStatusBarPadding(getContext(), searchBox);
        StatusBarHelper.applyStatusBarPadding(getContext(), searchHelpBox);
        searchEditText.setOnTouchListener(searchTouchListener);
        initBarSkin();
    }

    public FindDocH5Fragment() {

    }

    @Override
    public void onLazyInitView() {
        try {
            // Inflation comes first because every lookup below searches the inflated layout;
            // ViewStub.inflate throws if called a second time, and the catch then skips the rest
            // of the setup.
            layoutStub.inflate();
            // The presenter exists before requestLabelData, and initPullNestedView runs before it
            // too, because refreshLabelData hands pullToRefreshView to each new page.
            operationPresenter = new findpresenter.FindDocPresenter(this);

            initPullNestedView();
            initCarouselBannerView();

            operationCardView = (CardView) mContainer.findViewById(R.id.operation_card_view);
            operationImageView = (ImageView) mContainer.findViewById(R.id.img_operation_view);
            tabStrip = (PagerSlidingTabStrip) mContainer.findViewById(R.id.pagerStrip);
            pageSlideTabStripRel = mContainer.findViewById(R.id.page_slide_tab_strip_rel);
            selectedLabelBtn = mContainer.findViewById(R.id.selected_label_btn);
            viewPager = (ViewPager) mContainer.findViewById(R.id.viewpager);
            pageLoadingLayout = (ViewGroup) mContainer.findViewById(R.id.viewpage_loadingLayout);
            // The shimmer placeholder stays until loadFragmentView empties and hides
            // pageLoadingLayout.
            H5Tools.getInstance().showShimmerLoading(mContext, pageLoadingLayout, "1");
            topListView = (IRecyclerView) mContainer.findViewById(R.id.findoc_top_listview);
            topListView.setLayoutManager(new FixedGridLayoutManager(this, getActivity(), 5));
            topItemAdapter = new FindDocTopItemAdapter(getActivity());
            topItemAdapter.setOnItemClickListener(itemClickListener);
            topListView.setAdapter(topItemAdapter);

            // Requested while the remaining views are still being looked up; refreshLabelData
            // itself touches only the lists and pullToRefreshView, and posts its view work to the
            // UI thread.
            operationPresenter.requestLabelData();

            operativeImageView = (ImageView) mContainer.findViewById(R.id.opeartive_iv);

            opSkinView = (OpSkinView) mContainer.findViewById(R.id.op_skin_view);
            opSkinView.setFromPage("MainFragmentActivity");
            // Needs tabStrip, which is looked up above.
            initSlideTabStrip();
            ClickUtils.expandClickArea(selectedLabelBtn);
            selectedLabelBtn.setOnClickListener(clickListener);
            rightIconView = (ImageView) mContainer.findViewById(R.id.iv_right_icon);
            // 送礼的icon
            giftView = mContainer.findViewById(R.id.ll_gift_view);
            giftBottomView = mContainer.findViewById(R.id.iv_gift_btm);
            closeView = mContainer.findViewById(R.id.iv_close);
            giftBottomView.setOnClickListener(clickListener);
            closeView.setOnClickListener(clickListener);
            rightIconView.setOnClickListener(clickListener);

            searchEditText = (WKEditText) mContainer.findViewById(R.id.h5_search_edit_text);
            searchBox = mContainer.findViewById(R.id.search_h5_box);
            searchHelpBox = mContainer.findViewById(R.id.search_h5_box_help);

            slidingLeftShape = mContainer.findViewById(R.id.sliding_left_shape);
            slidingRightShape = mContainer.findViewById(R.id.sliding_right_shape);
            slidingRightShape.setVisibility(View.VISIBLE);

            operationImageView.setOnClickListener(clickListener);

            fileToolsView = (FindDocFileToolsView) mContainer.findViewById(R.id.find_doc_file_tools_lin);

            // The handlers added here and the login listener added below are removed in
            // onDestroyView.
            initEvents();

            initSearchView();
            operationPresenter.requestOperationData();

            ServiceLocator.getInstance().getLoginService().addLoginListener(this);

            BdStatisticsService.getInstance().addAct("find_doc_show", "act_id", 5829);

            BdStatisticsService.getInstance().addAct("6640", "act_id", 6640, "page", "homeVideo");
            BdStatisticsService.getInstance().report("6633");

        } catch (Exception e) {
            // A failure is only printed, so views later in the block stay null; showGiftIcon and
            // initBarSkin null-check before use.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts banner auto-play under the same visibility rules and lets the
        // presenter re-read the login state, once lazy init has created it.
        configBannerAuto();
        if (operationPresenter != null) {
            operationPresenter.refreshLoginState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerCarousel != null) {
            bannerCarousel.stopAuto();
        }
    }

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        String cookieBduss = SapiUtils.getCookieBduss();
        // When the app account reports a login but getCookieBduss returns an empty value, the
        // account service's web login is started.
        if (AccountManager.getInstance().getLoginInfo().isLogin() && TextUtils.isEmpty(cookieBduss)) {
            SapiAccountManager.getInstance().getAccountService().webLogin(getContext());
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        if (bannerCarousel != null) {
            bannerCarousel.stopAuto();
        }
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        // Unlike configBannerAuto, this does not check getUserVisibleHint(), because the fragment has
        // just become visible.
        if (bannerCarousel != null && carouselEnabled) {
            bannerCarousel.stopAuto();
            bannerCarousel.startAuto();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the presenter makes the null-checked login callbacks and onResume skip their
        // work after the view is gone.
        if (operationPresenter != null) {
            operationPresenter = null;
        }

        ServiceLocator.getInstance().getLoginService().removeLoginListener(FindDocH5Fragment.this);
        // Same five ids and handler instance as in initEvents.
        EventDispatcher.getInstance().removeEventHandler(53, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(52, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(97, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(100, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(103, eventHandler);

        // 反射清空 mChildFragmentManager
        try {
            // Sets the private mChildFragmentManager field of the androidx Fragment to null by
            // reflection; any Throwable, such as the field not existing under that name, is
            // swallowed so teardown continues.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Throwable t) {
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {
        // Logout and login success both make the presenter re-read the login state; a failed login
        // does nothing.
        if (operationPresenter != null) {
            operationPresenter.refreshLoginState();
        }
    }

    @Override
    public void onLoginSuccess(int success) {
        if (operationPresenter != null) {
            operationPresenter.refreshLoginState();
        }
    }

    /**
     * 刷新label数据
     *
     * @param labelData
     */
    @Override
    public void refreshLabelData(FindDocLabelBean.LabelData labelData) {
        // May be called off the main thread (the log prints the thread). The static lists are
        // filled here, while all view work is posted with runOnUiThread. Null data or a finishing
        // activity still posts a refresh of the current page when mContext exists.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || labelData == null) {
            if (mContext != null) {
                mContext.runOnUiThread(new FindDocH5Fragment$PresenterTask(this));
            }
            return;
        }

        Logger.d("label首页", "refreshLabelData--首页标签读取数据---当前线程：" + Thread.currentThread());
        // userTags is cleared before the check, so data without user tags leaves it empty and no
        // pages are built.
        userTags.clear();
        if (labelData.mUserTag != null && labelData.mUserTag.size() > 0) {
            userTags.clear();
            userTags.addAll(labelData.mUserTag);
        }

        defaultTags.clear();
        defaultTagsCopy.clear();
        // removeAll changes the caller's mDefaultTag list, matching entries with ItemTag.equals.
        // Example: defaults A, B, C with user tag B give defaultTags A, B, C and defaultTagsCopy
        // A, C.
        if (labelData.mDefaultTag != null) {
            defaultTags.addAll(labelData.mDefaultTag);
            labelData.mDefaultTag.removeAll(userTags);
            defaultTagsCopy.addAll(labelData.mDefaultTag);
        }
        iconUrlMap.clear();
        if (labelData.mIconUrlData != null)
            iconUrlMap.putAll(labelData.mIconUrlData);

        if (userTags != null) {
            // Pages are rebuilt from scratch, skipping null tags; the UI-thread task posted below
            // works with this new list.
            itemFragments.clear();
            for (FindDocLabelBean.ItemTag itemTag : userTags) {
                if (itemTag != null) {
                    itemFragments.add(FindDocItemFragment.newInstance(itemTag, itemLimit, pullToRefreshView));
                }
            }
        }

        if (mContext != null)
            mContext.runOnUiThread(new FindDocH5Fragment$ForwardLoadRunnable(this));
    }

    /**
     * 刷新Banner
     *
     * @param bannerData
     * @param tag
     * @param getData
     */
    @Override
    public void refreshBannerData(List<CarouselModel.BannerItem> bannerData, String tag, final boolean getData) {
        // Posting to the root view queues the banner update on the UI thread whatever thread the
        // presenter calls from.
        mContainer.post(new FindDocH5Fragment$BannerDataRunnable(this, bannerData, getData, tag));
    }

    /**
     * 刷新OperationImage.
     *
     * @param imgOperation
     */
    @Override
    public void refreshImgOperation(final CarouselModel.ImgOpeartion imgOperation) {
        mContainer.post(new FindDocH5Fragment$OperationImageRunnable(this, imgOperation));
    }

    @Override
    public void refreshOperativeData(final FindOperativeDataBean.OperativeData operativeData) {
        // Unlike the banner methods, this goes through the activity's runOnUiThread, which runs at
        // once when already on the UI thread; mContext must not be null here.
        mContext.runOnUiThread(new FindDocH5Fragment$OperativeBannerTask(this, operativeData));
    }

    @Override
    public void updateFileBrowse(BroColBuyBean broColBuyBean) {
        // The browse, collection and buy counts call fileToolsView directly on the caller's
        // thread, while the document count is posted to the view.
        fileToolsView.rfBrowerNum(broColBuyBean);
    }

    @Override
    public void updateFileDocCount(UpDownImportBean importBean) {
        fileToolsView.post(new UpdateTopBannerTask(this, importBean));
    }

    @Override
    public void updateFileCollection(BroColBuyBean broColBuyBean) {
        fileToolsView.rfCollNum(broColBuyBean);
    }

    @Override
    public void updateFileBuy(BroColBuyBean broColBuyBean) {
        fileToolsView.rfBuyNum(broColBuyBean);
    }

    public void initBarSkin() {
        if (searchBox != null) {
            // Each view is checked for null because initSearchView may run after a partial lazy
            // init.
            searchBox.setBackgroundColor(getResources().getColor(R.color.color_f1f1f1));
        }
        if (searchEditText != null) {
            searchEditText.setBackground(getResources().getDrawable(R.drawable.bg_search_edit_shape));
        }
    }


    public void initSlideTabStrip() {
        // tabStrip must already be found; these three listeners handle page changes, title taps
        // and strip scrolling.
        tabStrip.setOnPageChangeListener(new FindDocH5Fragment$PageChangeListener(this));
        tabStrip.setOnPagerTitleItemClickListener(new FindDocH5Fragment$TitleItemClickListener(this));
        tabStrip.setScrollViewListener(new FindDocH5Fragment$TabScrollListener(this));
    }

    @Override
    public void setSearchGreen(boolean green) {
    }

    public void showGiftIcon(boolean enable) {
        // Before lazy init finds giftView, only the skin view is refreshed. Enabling hides the
        // operative image and skin view and shows the gift block; disabling hides the gift block
        // and asks the skin view to update.
        if (giftView == null) {
            if (opSkinView != null) {
                opSkinView.updateView(true);
            }
            return;
        }
        if (enable) {
            if (operativeImageView != null) {
                operativeImageView.setVisibility(View.GONE);
            }
            if (opSkinView != null) {
                opSkinView.setVisibility(View.GONE);
            }
            giftView.setVisibility(View.VISIBLE);
        } else {
            giftView.setVisibility(View.GONE);
            if (opSkinView != null) {
                opSkinView.updateView(true);
            }
        }
    }

    public FindDocTopItemAdapter.OnItemClickListener itemClickListener = new ItemClickListener(this);

    /** The name of the tab shown now; null before the tags arrive. */
    public String getSelectedLabelName() {
        // Example: currentPosition 3 with two tags returns null rather than throwing.
        return currentPosition >= 0 && currentPosition < userTags.size() && userTags.get(currentPosition) != null
                ? userTags.get(currentPosition).name : null;
    }

    public void isLogin() {
        // Only the page found by getCurrentFragment is told; nothing happens while that lookup has
        // failed.
        if (currentItemFragment != null) {
            Logger.d("首页", "调用新首页isLogin方法");
            currentItemFragment.isLogin();
        }

    }

    public void onTabChange() {
        if (currentItemFragment != null) {
            Logger.d("首页", "调用新首页onTabChange方法");
            currentItemFragment.refreshLoginView();
        }
    }

    public void refreshLoginView() {
        // Unlike isLogin and onTabChange, this reaches every page, and only while the account
        // reports a login.
        if (itemFragments != null && itemFragments.size() > 0 && AccountManager.getInstance().getLoginInfo().isLogin()) {
            Logger.d("首页", "调用新首页refreshLoginView方法");
            for (FindDocItemFragment fragment : itemFragments) {
                fragment.refreshLoginView();
            }
        }
    }

    @Override
    public void showGiftDialog() {
        // The dialog is built by GiftDialogHelper with this fragment as its host.
        GiftDialogHelper.showGiftDialog(this);
    }
}
