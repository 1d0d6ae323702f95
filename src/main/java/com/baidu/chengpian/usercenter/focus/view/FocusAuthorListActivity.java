/*
 * Shows the list of authors the user follows and lets the user unfollow them, paging through the
 * list with FocusAuthorPresenter. initViews binds the views, wires the listeners, pushes the
 * toolbar below the status bar, sets up the IRecyclerView with a load-more footer, and then asks
 * for the first page. Results come back through the MediaBinder callbacks (the presenter is built
 * with this activity). Those callbacks and the static nested listeners share the visibility of the
 * loading, network-error and empty views and the footer's refreshing state. The listeners reach
 * that state only through the activity's private getters and fields.
 */
package com.baidu.chengpian.usercenter.focus.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.focus.adapter.FocusResultAdapter;
import com.baidu.chengpian.usercenter.focus.listener.OnItemStateChangeListener;
import com.baidu.chengpian.usercenter.focus.model.FocusMediumItemEntity;
import com.baidu.chengpian.usercenter.focus.widget.view.FocusEmptyView;
import com.baidu.chengpian.usercenter.focus.widget.view.footer.FocusFooterView;
import com.baidu.chengpian.usercenter.focus.widget.view.footer.FocusLoadingView;

import java.util.List;

import account.AccountManager;

import app.statusbar.StatusBarHelper;

import contract.MediaBinder;

import ReaderServices.MainThreadHandler;

import presenter.FocusAuthorPresenter;

/**
 * 我关注列表页
 */
public class FocusAuthorListActivity extends BaseActivity implements MediaBinder {
    private IRecyclerView recyclerView;
    private ImageView backBtn;
    private NetworkErrorView networkErrorView;
    private FocusEmptyView emptyView;
    private FocusLoadingView loadingView;
    private LinearLayoutManager layoutManager;
    private FocusResultAdapter adapter;
    private static String sourceType = "2"; // 关注页的source用2代表
    private FocusAuthorPresenter presenter;
    private FocusFooterView footerView;
    private int statusBarHeight;

    /**
     * Static, so the same value is read wherever it is used. ItemStateChangeListener passes it to
     * cancelFocus when an author is unfollowed.
     */
    public static String getSourceType() {
        return sourceType;
    }

    /**
     * Built when the field is initialised, before initViews runs, so initFocusList can hand it to
     * the adapter.
     */
    private OnItemStateChangeListener<FocusMediumItemEntity> itemStateListener = new ItemStateChangeListener(this);

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_my_focus;
    }

    /**
     * Order matters here. The views must be found before the listeners are attached. initFocusList
     * must create footerView and adapter before initData, because the offline branch reads
     * footerView and the presenter's callbacks use adapter, footerView and layoutManager.
     */
    @Override
    public void initViews() {
        super.initViews();
        RelativeLayout toolbarLayout = (RelativeLayout) findViewById(R.id.focus_toolbar_layout);
        networkErrorView = (NetworkErrorView) findViewById(R.id.focus_result_no_net);
        recyclerView = (IRecyclerView) findViewById(R.id.focus_result_list);
        backBtn = (ImageView) findViewById(R.id.back_btn);
        emptyView = (FocusEmptyView) findViewById(R.id.focus_result_empty);
        loadingView = (FocusLoadingView) findViewById(R.id.focus_loading_view);
        initListener();
        initStateBar(toolbarLayout);
        initFocusList();
        initData();
    }

    /**
     * An empty lastId asks for the first page. Offline, no request is made and the network-error
     * view is shown instead; tapping it retries through RetryClickListener.
     */
    private void initData() {
        presenter = new FocusAuthorPresenter(this);
        if (NetworkUtils2.isNetworkAvailable(this)) {
            presenter.loadFocusList("");
        } else {
            if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                footerView.onReset();
            }
            loadingView.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void initFocusList() {
        adapter = new FocusResultAdapter(this);
        adapter.setOnItemStateChangeListener(itemStateListener);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setIAdapter(adapter);
        // The cast assumes the list's default animator is a DefaultItemAnimator. Turning off
        // change animations makes updated rows rebind without the cross-fade.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // The footer becomes the load-more footer and starts idle. LoadMoreListener then flips it
        // to refreshing for each page request.
        footerView = new FocusFooterView(this);
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setLoadMoreEnabled(true);
        footerView.onReset();
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    private void initListener() {
        backBtn.setOnClickListener(new BackClickListener(this));
        networkErrorView.setOnClickListener(new RetryClickListener(this));
        emptyView.setOnEmptyBtnClickListener(new EmptyBtnClickListener(this));
    }

    /**
     * The top margin equal to the status bar height keeps the toolbar out from under the status
     * bar. The cast requires the toolbar's parent to be a LinearLayout, or it throws
     * ClassCastException.
     */
    private void initStateBar(RelativeLayout toolbarLayout) {
        int height = StatusBarHelper.getStatusBarHeight(AccountManager.getInstance().getComponent().getContext());

        statusBarHeight = height;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbarLayout.getLayoutParams();
        layoutParams.setMargins(0, height, 0, 0);
    }

    // 点击网络错误页后重新加载
    private static class RetryClickListener implements View.OnClickListener {
        private final FocusAuthorListActivity activity;

        RetryClickListener(FocusAuthorListActivity activity) {
            this.activity = activity;
        }

        /**
         * Swaps the error view for the loading view at once. The request itself is posted 300 ms
         * later on the main thread, so the loading view is on screen before the reload starts.
         */
        @Override
        public void onClick(View v) {
            if (activity.loadingView.getVisibility() != View.VISIBLE) {
                activity.loadingView.setVisibility(View.VISIBLE);
            }
            if (activity.networkErrorView.getVisibility() != View.GONE) {
                activity.networkErrorView.setVisibility(View.GONE);
            }
            MainThreadHandler.postDelayed(new RetryRunnable(this), 300);
        }

        private static class RetryRunnable implements Runnable {
            private final RetryClickListener clickListener;

            RetryRunnable(RetryClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void run() {
                // Reloads from the first page with an empty lastId. The null check covers a retry
                // that fires before initData has created the presenter.
                if (clickListener.activity.getPresenter() != null) {
                    clickListener.activity.getPresenter().loadFocusList("");
                }
            }
        }
    }

    private static class BackClickListener implements View.OnClickListener {
        private final FocusAuthorListActivity activity;

        BackClickListener(FocusAuthorListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    @Override
    public void onFocusMediumList(List<FocusMediumItemEntity> list) {
        try {
            dismissLoadingView();
            if (list == null) {
                return;
            }

            resetFootLoading();

            if (list.size() > 0) {
                adapter.setUpdateListData(list, false);
                if (list.size() < 20) {
                    onListDataNoMore();
                }
                // With a list shorter than the screen, findLastVisibleItemPosition can be small or
                // -1, so the target is one less than that.
                recyclerView.scrollToPosition(layoutManager.findLastVisibleItemPosition() - 1);
            } else {
                Logger.e("没有数据了");
                onListDataNoMore();
                if (adapter.getFocusItems().size() <= 0) {
                    showEmptyView();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Once disabled, load-more is turned back on nowhere in this class, so no further pages are
     * requested until the activity is recreated.
     */
    private void onListDataNoMore() {
        recyclerView.setLoadMoreEnabled(false);
        dismissFootView();
    }

    @Override
    public void onFocusMediumListError() {
        dismissLoadingView();
        if (adapter != null) {
            if (adapter.getFocusItems() == null || adapter.getFocusItems().size() <= 0) {
                if (networkErrorView != null && networkErrorView.getVisibility() != View.VISIBLE) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
            } else {
                if (networkErrorView != null && networkErrorView.getVisibility() == View.VISIBLE) {
                    networkErrorView.setVisibility(View.GONE);
                }
            }
        }
        resetFootLoading();
    }

    /**
     * onLoadMore skips requests while the footer is refreshing, so every response path must call
     * this or paging stalls.
     */
    private void resetFootLoading() {
        if (footerView != null && footerView.isRefreshing()) {
            footerView.onReset();
        }
    }

    private void dismissLoadingView() {
        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The statistics event is logged only when the empty view goes from hidden to visible, not on
     * every call.
     */
    private void showEmptyView() {
        if (emptyView.getVisibility() != View.VISIBLE) {
            emptyView.setVisibility(View.VISIBLE);
            BdStatisticsService.getInstance().logEvent("focus_list_stroll_show", "act_id", 5982);
        }
    }

    @Override
    public void onCancelFocus(boolean isSuccess, FocusMediumItemEntity item) {
        try {
            if (isSuccess) {
                if (adapter != null) {
                    adapter.removeAuthor(item);
                    if (adapter.getItemCount() <= 0) {
                        if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                            footerView.onReset();
                        }
                        showEmptyView();
                    }
                }
                if (item != null) {
                    String script = "javascript:showAttentionTap('" + item.getAuthorId() + "','0');";
                    EventDispatcher.getInstance().sendEvent(new Event(69, script));
                }
            } else {
                showToast("取消关注失败");
            }
        } catch (Exception e) {

        }
    }

    private static class LoadMoreListener implements OnLoadMoreListener {
        private final FocusAuthorListActivity activity;

        LoadMoreListener(FocusAuthorListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadMore() {
            if (activity.getRecyclerView() != null && activity.getFooterView() != null
                    && activity.getAdapter() != null && activity.getAdapter().getItemCount() > 0) {
                if (!activity.getFooterView().isRefreshing()) {
                    activity.getFooterView().onStart();
                    // 以最后一条的lastId请求下一页
                    List<FocusMediumItemEntity> items = activity.getAdapter().getFocusItems();
                    activity.getPresenter().loadFocusList(items.get(items.size() - 1).getLastId());
                }
            }
        }
    }

    private static class EmptyBtnClickListener implements FocusEmptyView.OnEmptyBtnClickListener {
        private final FocusAuthorListActivity activity;

        EmptyBtnClickListener(FocusAuthorListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEmptyBtnClick() {
            // Ignores rapid repeat taps. Otherwise it logs the click, closes this screen and sends
            // event 70 with 0.
            if (ClickUtils.isFastClick()) {
                return;
            }
            BdStatisticsService.getInstance().logEvent("focus_list_stroll_click", "act_id", 5983);
            activity.finish();
            Event event = new Event(70, 0);
            EventDispatcher.getInstance().sendEvent(event);
        }
    }

    private static class ItemStateChangeListener implements OnItemStateChangeListener<FocusMediumItemEntity> {
        private final FocusAuthorListActivity activity;

        ItemStateChangeListener(FocusAuthorListActivity activity) {
            this.activity = activity;
        }

        /**
         * Intentionally empty; this screen reacts only to onItemStateRefresh.
         */
        @Override
        public void onItemStateChanged(View v, int state, FocusMediumItemEntity item) {
        }

        @Override
        public void onItemStateRefresh(int type, FocusMediumItemEntity item) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (activity.getPresenter() != null) {
                activity.getPresenter().cancelFocus(item, getSourceType());
            }
            BdStatisticsService.getInstance().logEvent("focus_list_delete_click", "act_id", 5981);
        }
    }

    private IRecyclerView getRecyclerView() {
        return recyclerView;
    }

    private FocusLoadingView getLoadingView() {
        return loadingView;
    }

    private NetworkErrorView getNetworkErrorView() {
        return networkErrorView;
    }

    private FocusAuthorPresenter getPresenter() {
        return presenter;
    }

    private FocusFooterView getFooterView() {
        return footerView;
    }

    private FocusResultAdapter getAdapter() {
        return adapter;
    }

    /**
     * Called when no more pages exist, to hide the load-more footer.
     */
    private void dismissFootView() {
        if (footerView != null && footerView.getVisibility() != View.GONE) {
            footerView.setVisibility(View.GONE);
        }
    }
}
