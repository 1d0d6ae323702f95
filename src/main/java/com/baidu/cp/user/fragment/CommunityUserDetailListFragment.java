/*
 * Shows one tab of a community user's profile as a paged list: posts, roles or goods, chosen by
 * the tab bean's type. The list sits in a ViewStub, which is inflated when the view is lazily
 * initialised. Inflation sets up a layout, adapter and footer for the tab type, then starts the
 * first load. Each load goes through a lazily created presenter, which also supplies the item
 * count and the has-more flag for the footer. Click listeners call back into the public item-click
 * methods, which open detail pages and log the click.
 */
package com.baidu.cp.user.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.adapter.MainTabListAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.layout.MainTabCommunityWaterFallLayoutItemDecoration;
import com.baidu.cp.user.adapter.MyRoleListAdapter;
import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cp.user.presenter.CommunityUserPresenter;
import com.baidu.cpcommunity.tab.community.layout.CommunityWaterFallLayoutManager;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.cpmilletcircle.adapter.MelviRelTabListAdapter;
import com.baidu.cpmilletcircle.entity.ExposureSpuItem;
import com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity;
import com.baidu.cpmilletcircle.layout.MelviRelWaterFallLayoutItemDecoration;
import com.baidu.cpmilletcircle.layout.MelviRelWaterFallLayoutManager;

import app.account.ServiceRegistry;
import app.callback.CommunityActions;
import app.config3.ApiConfig;
import app.util5.TaskExecutor2;
import listeners.ForumTabClickListener;
import listeners.MelviRelTabClickListener;
import listeners.RoleItemClickListener;
import listeners.UserDetailRefreshTask;
import stats3.StatisticsLogger;

import java.util.List;

/**
 * 用户详情页Tab列表Fragment - 社区用户版本
 * <p>
 * 功能:
 * - 根据不同Tab类型加载对应的列表数据（帖子、段位、较场逛街）
 * - 支持列表滚动加载更多
 * - 支持点击跳转详情页
 */
public class CommunityUserDetailListFragment extends BaseFragment {

    /**
     * Tab数据
     */
    private CpCommunityTabEntity.TabBean tabBean;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * Only the adapter that matches the tab type is created in setupRecyclerView; the other two
     * stay null, and load callbacks check for null before using them.
     */
    private MainTabListAdapter mainTabAdapter;
    private MyRoleListAdapter roleListAdapter;
    private MelviRelTabListAdapter melviRelAdapter;

    private IRecyclerView recyclerView;
    private ListFooterView footerView;
    private CpEmptyDataView emptyDataView;
    private ViewStub listStub;

    /**
     * Created on first use by getPresenter and kept for the fragment's life, so the count and
     * has-more state it reports build up across refresh and load-more calls.
     */
    private CommunityUserPresenter presenter;
    private CommunityActions jumper;

    /**
     * 默认构造函数
     */
    public CommunityUserDetailListFragment() {
        // Required empty public constructor
    }

    /**
     * 带参数构造函数
     *
     * @param tabBean Tab数据
     * @param userId  用户ID
     */
    public CommunityUserDetailListFragment(CpCommunityTabEntity.TabBean tabBean, String userId) {
        // Both values are held only in fields. With the no-arg constructor they stay null, so
        // every is*Tab check returns false and no list is set up or loaded.
        this.tabBean = tabBean;
        this.userId = userId;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_community_user_detail_list_stub;
    }

    @Override
    public String getPageTitle() {
        // 使用Tab名称作为页面标题
        if (tabBean != null && !TextUtils.isEmpty(tabBean.tabName)) {
            return tabBean.tabName;
        }
        return super.getPageTitle();
    }

    @Override
    public void initViews() {
        super.initViews();

        // Must run before onLazyInitView, which calls inflate on this stub without a null check.
        listStub = mContainer.findViewById(R.id.vs_community_user_detail_fragment_list);
        // 使用 ViewStub 延迟初始化列表页面
        lazyInit();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Defaults to "0", so a tab of unknown type is logged the same as the post tab.
        String tabId = "0";
        if (isPostTab()) {
            // 帖子：0
            tabId = "0";
        } else if (isRoleTab()) {
            // 段位：1
            tabId = "1";
        } else if (isGoodsTab()) {
            // 较场逛街：2
            tabId = "2";
        }
        StatisticsLogger.logTabEvent("10513", tabId);
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();

        // 渲染 ViewStub
        listStub.inflate();

        // These lookups only succeed after the stub is inflated, because the list and empty views
        // live in the stub's layout.
        recyclerView = mContainer.findViewById(R.id.i_recycler_list);
        emptyDataView = mContainer.findViewById(R.id.v_empty);
        emptyDataView.showLoginBtn(false);

        // Setup must come before the first load, since the load callbacks only fill an adapter
        // that setupRecyclerView has created.
        setupRecyclerView();
        initData();
    }

    private void initData() {
        // A first load is a refresh, so the adapter's data is replaced rather than appended.
        loadData(true);
    }

    private void showEmptyView(boolean isEmpty) {
        if (emptyDataView != null) {
            emptyDataView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 加载数据
     *
     * @param refresh 是否刷新
     */
    private void loadData(boolean refresh) {
        // A refresh replaces the adapter data and a load-more appends to it. The empty view is
        // toggled only for the post tab. On success the footer is not updated here: a
        // UserDetailRefreshTask is posted with force set to true and a 300 ms delay. On failure
        // the footer switches to its error state at once. If the tab type matches none of the
        // three, nothing is requested.
        if (isPostTab()) {
            getPresenter().getUserForumList(userId, refresh, new CommunityUserPresenter.OnGetUserForumListListener() {
                @Override
                public void onSuccess(List<CommunityTabItem> listData) {
                    if (mainTabAdapter != null) {
                        if (refresh) {
                            mainTabAdapter.setData(listData, null);
                            // A null list counts as empty, so the empty view is shown after a
                            // refresh that returns no posts.
                            showEmptyView(listData == null || listData.isEmpty());
                        } else {
                            mainTabAdapter.addData(listData);
                        }
                        loadDelayed(true, 300);
                    }
                }

                @Override
                public void onFailure() {
                    refreshLoadMoreFooter(false);
                }
            });
        } else if (isRoleTab()) {
            getPresenter().getUserRoleList(userId, refresh, new CommunityUserPresenter.OnGetUserRoleListListener() {
                @Override
                public void onSuccess(List<RoleListItemEntity> listData) {
                    if (roleListAdapter != null) {
                        if (refresh) {
                            roleListAdapter.setData(listData);
                        } else {
                            roleListAdapter.addData(listData);
                        }
                        loadDelayed(true, 300);
                    }
                }

                @Override
                public void onFailure() {
                    refreshLoadMoreFooter(false);
                }
            });
        } else if (isGoodsTab()) {
            getPresenter().getUserGoodsList(userId, refresh, new CommunityUserPresenter.OnGetUserGoodsListListener() {
                @Override
                public void onSuccess(List<ExposureSpuItem> listData) {
                    if (melviRelAdapter != null) {
                        if (refresh) {
                            melviRelAdapter.setData(listData);
                        } else {
                            melviRelAdapter.addData(listData);
                        }
                        loadDelayed(true, 300);
                    }
                }

                @Override
                public void onFailure() {
                    refreshLoadMoreFooter(false);
                }
            });
        }
    }

    /**
     * Created lazily on the first forum item click and then reused.
     */
    private CommunityActions getJumper() {
        if (jumper == null) {
            jumper = new CommunityActions();
        }
        return jumper;
    }

    @NonNull
    public static String buildGoodsDetailUrl(@NonNull MelviRelSpuListEntity.SpuEntity spu) {
        // 拼接商品详情页URL
        String webUrl = ApiConfig.ApiEndpoints.baseUrl
                + "naflowerv3/browse/goodsdetail?"
                + "spuId="
                + spu.spuID;

        // Static, so it needs no fragment instance. The inner web URL is added last, after
        // "&url=". For spuID 42, webUrl ends with "goodsdetail?spuId=42", and that whole string
        // becomes the tail of the returned scheme URL.
        return "bdchengpian://chengpian/operation?"
                + "type=5"
                + "&openType=1"
                + "&naviHidden=true"
                + "&isback=false"
                + "&isShowAigcBall=2"
                + "&disableBounce=1"
                + "&isHideLoadingByH5=1"
                + "&isUseImmersiveKeyboardAdjust=false"
                + "&keyboard=1"
                + "&loadingBgHex=%232E2B2B"
                + "&url="
                + webUrl;
    }

    /**
     * Every load and every footer update reads from this single instance, so it must not be
     * replaced between pages.
     */
    private CommunityUserPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CommunityUserPresenter();
        }
        return presenter;
    }


    /**
     * Works out the footer and load-more state from the presenter's totals. It returns early while
     * the list or footer is not yet built, or when the activity is finishing. Load-more is enabled
     * only if there is at least one item and the presenter reports more.
     */
    private void refreshLoadMoreFooter(boolean bSuccess) {
        if (recyclerView == null || footerView == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        // This is the presenter's count, not the adapter's, so it covers every page loaded so far.
        int listSize = getPresenter().getCount();
        boolean bNoData = (listSize == 0);
        // 有数据且还有更多时才允许加载更多
        boolean bLoadMore = !bNoData && getPresenter().hasMore();
        recyclerView.setLoadMoreEnabled(bLoadMore);
        footerView.toSetVisibility(bNoData ? View.GONE : View.VISIBLE);
        if (bSuccess) {
            footerView.onComplete();
            // For example, with 25 items and more to load the hint is shown. With 6 items and more
            // to load the text is blank, so a short list carries no prompt. When nothing more is
            // left, the end-of-list text is shown at any size.
            String message = bLoadMore ? (listSize >= 10 ? "上拉加载更多..." : "") : "已经到底啦~";
            footerView.setText(message);
        } else {
            // On failure the footer shows the network error text, but load-more is still enabled
            // or disabled from the count and has-more values computed above.
            footerView.onError();
            footerView.setText(mContext.getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    private void loadDelayed(boolean bForce, long millis) {
        // Hands the follow-up work to UserDetailRefreshTask, which gets this fragment and the
        // force flag, on TaskExecutor2 after the given delay.
        TaskExecutor2.postDelayed(new UserDetailRefreshTask(this, bForce), millis);
    }

    private void setupRecyclerView() {
        if (isPostTab()) {
            // Posts use a two-column vertical waterfall. Gap handling is turned off so items are
            // not moved between columns after layout.
            StaggeredGridLayoutManager layoutManager = new CommunityWaterFallLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(layoutManager);

            mainTabAdapter = new MainTabListAdapter(this, "userCenter");
            recyclerView.setIAdapter(mainTabAdapter);
            recyclerView.addItemDecoration(new MainTabCommunityWaterFallLayoutItemDecoration());

            // 设置帖子 Tab 的点击监听
            mainTabAdapter.setOnItemClickListener(new ForumTabClickListener(this));

        } else if (isRoleTab()) {
            // Roles use a fixed three-column grid with no item decoration.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

            // The cast assumes the list's parent in the inflated layout is a ConstraintLayout;
            // with any other parent it throws ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.leftMargin = DeviceUtils2.dpToPxGlobal(2.0F);
            layoutParams.rightMargin = DeviceUtils2.dpToPxGlobal(2.0F);

            roleListAdapter = new MyRoleListAdapter(mContext, null, "userCenter");
            recyclerView.setIAdapter(roleListAdapter);

            // 设置段位 Tab 的点击监听
            roleListAdapter.setOnRoleItemClickListener(new RoleItemClickListener(this));

        } else if (isGoodsTab()) {
            // 较场逛街使用两列瀑布流布局
            StaggeredGridLayoutManager layoutManager = new MelviRelWaterFallLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(layoutManager);
            melviRelAdapter = new MelviRelTabListAdapter("userCenter");
            recyclerView.setIAdapter(melviRelAdapter);
            recyclerView.addItemDecoration(new MelviRelWaterFallLayoutItemDecoration(DeviceUtils2.dpToPxGlobal(2.0F)));
            melviRelAdapter.setOnItemClickListener(new MelviRelTabClickListener(this));
        }

        // Pull-to-refresh is turned off, so after the first load only load-more requests reach
        // loadData.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);

        // The footer starts hidden. It is shown once a load-more begins, or by
        // refreshLoadMoreFooter whenever the count is not zero.
        footerView = new ListFooterView(mContext);
        footerView.setLoadingText("正在加载...");
        footerView.toSetVisibility(View.GONE);
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 上拉加载更多
                footerView.toSetVisibility(View.VISIBLE);
                footerView.onStart();
                // Passing false makes the success callback append to the adapter instead of
                // replacing it.
                loadData(false);
            }
        });
    }

    /**
     * 是否为帖子 Tab
     *
     * @return true 表示是帖子 Tab，false 表示不是
     */
    public final boolean isPostTab() {
        // The tab-type checks are null-safe: a null tabBean returns false, and calling equals on
        // the literal also gives false for a null tabType.
        if (tabBean == null) {
            return false;
        }
        return "post".equals(tabBean.tabType);
    }

    /**
     * 是否为段位 Tab
     *
     * @return true 表示是段位 Tab，false 表示不是
     */
    public final boolean isRoleTab() {
        if (tabBean == null) {
            return false;
        }
        return "role".equals(tabBean.tabType);
    }

    /**
     * 是否为较场逛街 Tab
     *
     * @return true 表示是较场逛街 Tab，false 表示不是
     */
    public final boolean isGoodsTab() {
        if (tabBean == null) {
            return false;
        }
        return "goods".equals(tabBean.tabType);
    }

    /**
     * Public entry point into the private footer refresh, for callers outside this class.
     */
    public final void updateLoadMoreState(boolean success) {
        refreshLoadMoreFooter(success);
    }

    // ========== Item 点击事件处理方法（供点击监听器调用） ==========

    /**
     * 帖子 Tab 列表项点击事件处理
     *
     * @param position    点击位置
     * @param communityTabItem 点击的数据项
     */
    public final void onForumItemClick(int position, CommunityTabItem communityTabItem) {
        // Repeated taps that ClickUtils3 flags as a quick double tap are dropped, so one tap opens
        // one page.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (communityTabItem == null || communityTabItem.getItem() == null) {
            return;
        }
        CommunityMixItemEntity mixItem = communityTabItem.getItem();
        // Opens the post with "profile" as the source and false as the last flag. The click is
        // logged afterwards under "0" with the item's nid.
        getJumper().openMixItemByType(mContext, mixItem, "profile", false);

        StatisticsLogger.logItemClick("0", communityTabItem.getItem().nid);
    }

    /**
     * 段位 Tab 列表项点击事件处理
     *
     * @param position 点击位置
     * @param item     点击的数据项
     */
    public final void onRoleItemClick(int position, RoleListItemEntity item) {
        // Unlike the other two click handlers, this one has no double-tap guard. It only requires
        // a live activity and a non-null item.
        if (CommonUtils2.isActivityGone(getActivity()) || item == null) {
            return;
        }
        // Opens the role's own detailUrl, then logs the click under "1" with the item id.
        ServiceRegistry.getInstance().getShelfManager().openUrl(getActivity(), item.detailUrl);
        StatisticsLogger.logItemClick("1", String.valueOf(item.id));
    }

    /**
     * 较场逛街 Tab 列表项点击事件处理
     *
     * @param position     点击位置
     * @param exposureSpuItem 点击的数据项
     */
    public final void onMilletItemClick(int position, ExposureSpuItem exposureSpuItem) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (exposureSpuItem == null || exposureSpuItem.getSpu() == null) {
            return;
        }
        // The page is opened only when the fragment's context is an Activity. Otherwise the click
        // is ignored and nothing is logged.
        if (getContext() instanceof Activity) {
            MelviRelSpuListEntity.SpuEntity spuEntity = exposureSpuItem.getSpu();
            if (spuEntity != null) {
                // Builds the goods detail scheme URL from the spu, opens it, and logs the click
                // under "2" with the spuID.
                String url = buildGoodsDetailUrl(spuEntity);
                ServiceRegistry.getInstance().getShelfManager().openUrl(((Activity) getContext()), url);
                StatisticsLogger.logItemClick("2", String.valueOf(spuEntity.spuID));
            }
        }
    }
}
