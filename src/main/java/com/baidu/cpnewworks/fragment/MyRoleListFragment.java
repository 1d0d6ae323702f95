/*
 * Shows the user's roles for one tab of the works page in a three-column grid. Pages are loaded
 * through a shared MyRoleListPresenter, and callback objects apply the results to the adapter,
 * footer and empty view. On the "creating" tab it polls while visible and loaded, and
 * PollingDataListener merges status changes in place; the "created" tab reloads when it becomes
 * visible again. initViews finds the views, builds the grid and starts the first load. A long
 * press leads to the delete menu, and pollCount holds off poll results for a while after each
 * deletion.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonBottomOpDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cp.user.adapter.MyRoleListAdapter;
import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cpnewworks.presenter.MyRoleListPresenter;
import com.baidu.cpnewworks.view.WorkListEmptyView;
import com.baidu.cpworks.R;
import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;
import stats3.StatisticsLogger;

public class MyRoleListFragment extends BaseFragment {
    /**
     * App deep link whose url parameter points at the role-creation page on ApiConfig's base URL;
     * %23 is the URL-encoded '#'. onCreateClick opens it.
     */
    public static final String roleCreateUrl = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=false&disableBounce=1&isHideLoadingByH5=1&loadingBgHex=%232E2B2B&keyboard=1&isUseImmersiveKeyboardAdjust=false&url=" + ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/rolecreate?from=na_mine";

    public MyRoleListPresenter presenter;
    public NewMyWorksTagEntity tagEntity;
    public NewMyWorksTagEntity.TagChildEntity tagChild;

    public static final String TAG = MyRoleListFragment.class.getSimpleName();

    public IRecyclerView recyclerView;
    public MyRoleListAdapter adapter;
    public ListFooterView footerView;
    public WorkListEmptyView emptyView;
    public CpCommonLoadingView loadingView;

    // ========= 状态标志 =========
    public int pollCount;
    /**
     * Set by the first load callback, whether it succeeds or fails. Until then polling, the
     * created-tab refresh and the exposure report all return early.
     */
    public boolean dataLoaded;
    /**
     * True while the fragment is visible. Poll results arriving while it is false are discarded.
     */
    public boolean listActive = true;

    /**
     * With this constructor tagEntity and tagChild stay null, so isCreatedTab and isCreatingTab
     * both return false and no polling, refresh or tab logging happens.
     */
    public MyRoleListFragment() { }

    public MyRoleListFragment(NewMyWorksTagEntity tagEntity, NewMyWorksTagEntity.TagChildEntity tagChild) {
        super();
        this.tagEntity = tagEntity;
        this.tagChild = tagChild;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_new_my_role_list;
    }

    /**
     * Creates the presenter lazily. Every caller goes through here, so the fragment and all its
     * callbacks share one presenter and its total, loaded count and has-more state.
     */
    public MyRoleListPresenter getPresenter() {
        if (presenter == null) {
            presenter = new MyRoleListPresenter();
        }
        return presenter;
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = mContainer.findViewById(R.id.i_recycler_view);
        emptyView = mContainer.findViewById(R.id.v_empty);
        loadingView = mContainer.findViewById(R.id.v_loading);
        if (loadingView != null) {
            loadingView.setLoadingText(getString(R.string.work_list_loading_text));
            loadingView.setLoadingColorBg(getResources().getColor(R.color.color_fafafb));
            loadingView.setViewLoadingVerticalBias(0.15f);
        }
        // The adapter has to exist before loadRoleList runs, because RoleListLoadCallback skips
        // every list update when adapter is null.
        setupRecyclerView();
        setupEmptyView();
        // 初次加载
        loadRoleList(true);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        listActive = false;
        // Polling is cancelled whenever the fragment is hidden; onFragmentVisible starts it again.
        stopPolling();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // listActive is set before startPolling because startPolling returns early while it is
        // false.
        listActive = true;
        startPolling();
        refreshCreatedTab();
        statisticsPageShow();
    }

    /**
     * 列表滚动到顶部
     */
    public void toListScrollToTop() {
        if (recyclerView != null) {
            // The task is posted to the view's message queue, so it runs after pending layout work
            // rather than immediately.
            recyclerView.post(new ScrollToTopTask(this));
        }
    }

    /**
     * 刷新已创建列表
     */
    public final void refreshCreatedTab() {
        // Reloads only on the created tab and only after the first load has finished.
        // PageDataListener applies the result, and for a non-refresh result it only updates names.
        if (!isCreatedTab() || !dataLoaded) return;
        getPresenter().loadRoleList(new PageDataListener(this));
    }

    public final void onCreateClick(View v) {
        if (CommonUtils2.isActivityGone(mContext)) return;
        if (tagChild != null) {
            StatisticsLogger.logTabEvent("10510", tagChild.tabKey);
        }
        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, roleCreateUrl);
    }

    // 供外部回调获取宿主 Activity
    BaseFragmentActivity getHostActivity() {
        // Package-private so DeleteSelectListener can build its confirmation dialog on the host
        // activity.
        return mContext;
    }

    private void setupEmptyView() {
        if (emptyView == null) return;
        emptyView.setEmptyText(getString(R.string.work_list_empty_role_btn));
        // The empty view's button opens the same creation link as onCreateClick.
        emptyView.setOnEmptyBtnClickListener(this::onCreateClick);
    }

    public final void reportTabExposure() {
        // Reported only once the first load has finished, so the empty flag reflects real data.
        if (tagChild == null || adapter == null || !dataLoaded) return;
        StatisticsLogger.logTabToggle(tagChild.tabKey, adapter.getItemCount() == 0);
    }

    // =================== RecyclerView ===================

    private void setupRecyclerView() {
        // The grid has three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyRoleListAdapter(mContext, null, "mine");
        recyclerView.setIAdapter(adapter);
        // Pull-to-refresh is off, so new pages come only from load-more at the bottom.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        footerView = new ListFooterView(mContext);
        footerView.setLoadingText("正在加载...");
        // The footer stays hidden until updateFooterState decides its state after a load.
        footerView.toSetVisibility(View.GONE);
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        adapter.setOnRoleItemClickListener(new RoleItemClickListener(this));
    }

    void loadRoleList(boolean isRefresh) {
        // loadPage receives 0 on the creating tab and 1 on every other tab. isRefresh shows the
        // loading view and makes the callback replace the data instead of appending it.
        boolean loadNext = !isCreatingTab();
        if (isRefresh) {
            showCommonLoading();
        }
        getPresenter().loadPage(loadNext ? 1 : 0, isRefresh,
                new RoleListLoadCallback(this, isRefresh));
    }

    void hideCommonLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    private void showCommonLoading() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    void showEmptyView(boolean show) {
        if (emptyView != null) {
            emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // The footer is hidden only when the empty view appears; hiding the empty view leaves the
        // footer to updateFooterState.
        if (show && footerView != null) {
            footerView.toSetVisibility(View.GONE);
        }
    }

    public final void updateFooter(boolean isCompleted) {
        updateFooterState(isCompleted);
    }

    void updateFooterState(boolean isCompleted) {
        if (recyclerView == null || footerView == null) return;
        if (mContext == null || mContext.isFinishing()) return;

        // Uses the presenter's loaded count, which the callbacks set from the adapter's item
        // count.
        int visibleCount = getPresenter().getLoadedCount();
        boolean listEmpty = visibleCount == 0;
        // An empty list never has more pages here, so load-more is disabled and an empty grid
        // cannot trigger paging.
        boolean hasMore = !listEmpty && getPresenter().isHasMore();
        recyclerView.setLoadMoreEnabled(hasMore);

        int level = listEmpty ? View.GONE : View.VISIBLE;
        footerView.toSetVisibility(level);

        if (isCompleted) {
            footerView.onComplete();
            // Example: with 8 items and more pages the footer shows no text, because 8 < 10; with
            // 12 items it shows the load-more hint. With no more pages the text is empty.
            footerView.setText(hasMore && visibleCount >= 10 ? "上拉加载更多..." : "");
        } else {
            footerView.onError();
            // On failure the footer always shows the network error text, whatever the item count.
            footerView.setText(mContext.getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    // =================== 轮询/生命周期 ===================

    void postDelayedRefresh(boolean force, long delayMillis) {
        // force is passed straight to updateFooter as isCompleted.
        TaskExecutor2.postDelayed(() -> updateFooter(force), delayMillis);
    }

    void statisticsPageShow() {
        // Runs 1 s later; reportTabExposure checks its guards again at that time.
        TaskExecutor2.postDelayed(() -> reportTabExposure(), 1000L);
    }

    public final void startPolling() {
        // Polls only on the creating tab, while visible, after the first load, and with the
        // network available.
        if (!isCreatingTab() || !listActive || !dataLoaded) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            return;
        }
        // The presenter's scheduled request reports to PollingDataListener; stopPolling cancels it
        // through cancelTimeout.
        getPresenter().scheduleTimeout(new PollingDataListener(this));
    }

    public final void stopPolling() {
        if (!isCreatingTab()) {
            return;
        }
        getPresenter().cancelTimeout();
    }

    // =================== 删除角色 / Item 操作 ===================

    public final void showItemMenu(final int pos, final RoleListItemEntity entity) {
        // The menu is built on getActivity(), while the confirmation dialog uses mContext through
        // getHostActivity.
        final CpCommonBottomOpDialog opMenuDialog = new CpCommonBottomOpDialog(getActivity());
        opMenuDialog.setOnSelectListener(new DeleteSelectListener(this, entity, pos));
        opMenuDialog.show();
    }

    // =================== 辅助方法 ===================

    public final boolean isCreatedTab() {
        return tagChild != null && "created".equals(tagChild.tabKey);
    }

    public final boolean isCreatingTab() {
        return tagChild != null && "creating".equals(tagChild.tabKey);
    }

    /**
     * Static entry point that forwards to updateFooter.
     */
    public static void updateFooterBridge(MyRoleListFragment fragment, boolean isCompleted) {
        fragment.updateFooter(isCompleted);
    }
}
