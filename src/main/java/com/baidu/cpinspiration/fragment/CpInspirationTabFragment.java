/*
 * Hosts a lazily built, paged card list: onLazyInitView inflates the stub layout, sets up the
 * RecyclerView and asks the presenter for page one, and DataLoadCallback fills the adapter and
 * then refreshes the load-more footer after a delay. When scrolling stops, fully visible
 * horizontal items are detected after 500 ms, and the video templates among them are handed to
 * InspirationVideoManager. A scroll listener and the detection step share autoDetectEnabled, and
 * repeated tab clicks use scrollBaseOffset and scrollDelta. initViews must find the stub before
 * onLazyInitView inflates it, and initRecyclerView must create positionDetector before
 * bindVisibleListener uses it.
 */
package com.baidu.cpinspiration.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpinspiration.R;
import com.baidu.cpinspiration.adapter.InspirationLevel1Adapter;
import com.baidu.cpinspiration.entity.InspirationCardEntity;
import com.baidu.cpinspiration.entity.InspirationTemplateEntity;
import com.baidu.cpinspiration.video.control.ScrollPositionDetector;
import com.baidu.cpinspiration.video.control.ViewVisibilityHelper;
import com.baidu.cpinspiration.widget.ScrollStopListener;

import java.util.ArrayList;
import java.util.List;

import presenter.InspirationPresenter;
import app.stats4.StatsReporter;
import app.util5.TaskExecutor2;
import app.inspiration.InspirationVideoManager;

public class CpInspirationTabFragment extends BaseFragment {
    /** 首次滚动时记录的基准偏移 */
    private int scrollBaseOffset = 0;

    /**
     * Created on demand by getPresenter; read it through that method, not this field.
     */
    private InspirationPresenter presenter;

    private View statusBarView;
    private ViewStub layoutStub;
    private NetworkErrorView errorView;
    private RelativeLayout loadingView;

    /** 空数据视图 */
    private CpEmptyDataView emptyView;

    public IRecyclerView mIRecyclerView;

    /** 上拉加载Footer */
    private ListFooterView footerView;

    /**
     * Created in initRecyclerView and shared with the adapter; VisibleItemsListener is attached to
     * it in bindVisibleListener.
     */
    private ScrollPositionDetector positionDetector;

    /** 列表未在滚动时才做可见项检测 */
    private boolean autoDetectEnabled = true;

    /** 相对基准偏移的滚动距离，大于0时重复点击Tab才回到顶部 */
    private int scrollDelta;

    /** 上拉加载监听 */
    private class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            // Shows the footer spinner, then requests the next page with isRefresh false.
            footerView.toSetVisibility(View.VISIBLE);
            footerView.onStart();
            loadData(false);
        }
    }

    /** 数据加载回调 */
    private class DataLoadCallback implements InspirationPresenter.PresenterCallback {
        @Override
        public void onDataLoaded(int page, List<InspirationCardEntity> list) {
            // Page 1 replaces the adapter data; any later page is appended.
            if (page == 1) {
                adapter.setData(list);
                showLoadingView(false);
                // Schedules visible-item detection 500 ms later; it does not move the list.
                scrollToTop();
                if (getPresenter().hasExtraHeader()) {
                    StatsReporter.init();
                }
            } else {
                adapter.addData(list);
            }
            // For every page, the footer is refreshed 300 ms later with success true.
            scheduleAutoDetect(true, 300);

            // The adapter has already been given the empty or null list, so the empty state only
            // replaces the loading indicator hidden above.
            if (page == 1 && (list == null || list.isEmpty())) {
                showEmptyState();
            }
        }

        @Override
        public void onLoadFailed(int page) {
            // The footer shows the load-more error text for any page; only a failed first page
            // also swaps the loading view for the error view.
            updateFooterState(false);

            // 第一页加载失败时显示错误视图
            if (page == 1) {
                showLoadingView(false);
                showErrorView(true);
            }
        }
    }

    /**
     * Load-more is enabled only when data exists and the presenter has more. For example, 7 items
     * with more available give load-more on and empty text, 25 items with no more give the end
     * text, and 0 items hide the footer and disable load-more.
     */
    private void updateFooterState(boolean success) {
        if (mIRecyclerView == null || footerView == null) {
            return;
        }
        // Skipped when the host activity is gone, since the error branch reads a string from it.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }

        final int count = getPresenter().getDataCount();
        final boolean empty = count == 0;
        final boolean enableLoadMore = !empty && getPresenter().hasMore();

        mIRecyclerView.setLoadMoreEnabled(enableLoadMore);
        footerView.toSetVisibility(empty ? View.GONE : View.VISIBLE);

        // 文案提示
        if (success) {
            footerView.onComplete();
            // success
            String text = "";
            if (enableLoadMore) {
                if (count >= 10) {
                    text = "上拉加载更多...";
                }
            } else {
                text = "已经到底啦~";
            }
            footerView.setText(text);
        } else {
            footerView.onError();
            footerView.setText(mContext.getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    private void refreshFooterState(boolean success) {
        updateFooterState(success);
    }

    /** 延迟更新Footer状态 */
    private void scheduleAutoDetect(boolean immediate, long delayMs) {
        TaskExecutor2.runDelayed(() -> refreshFooterState(immediate), delayMs);
    }

    /** RecyclerView滚动监听 */
    private class FragmentScrollListener extends ScrollStopListener {
        @Override
        public void onScrollStopped(RecyclerView recyclerView) {
            // Scrolling has ended, so detection is re-enabled and a delayed check is scheduled.
            autoDetectEnabled = true;
            scrollToTop();
        }

        @Override
        public void onScrolling(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolling(recyclerView, dx, dy);
            // Horizontal-only movement (dy == 0) leaves detection enabled.
            if (dy != 0) {
                autoDetectEnabled = false;
            }

            int currentOffset = recyclerView.computeVerticalScrollOffset();
            if (scrollBaseOffset == 0) {
                scrollBaseOffset = currentOffset;
            }
            // The distance scrolled from the base, for example 500 - 120 = 380;
            // onTabRepeatedClicked acts only when this is positive.
            int delta = currentOffset - scrollBaseOffset;
            scrollDelta = delta;
        }
    }

    /** 卡片进入屏幕时上报曝光 */
    private class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            int position = mIRecyclerView.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION || adapter == null || adapter.getData() == null) {
                return;
            }
            List<InspirationCardEntity> list = adapter.getData();
            // The index is always position - 2, but with the extra header position 2 is also
            // skipped. Without the header, position 2 reports card 0; with it, position 3 reports
            // card 1 and card 0 is never reported here.
            int startIndex = 2;
            boolean trend = getPresenter().hasExtraHeader();
            if (trend) {
                startIndex = 3;
            }
            int index = position - 2;
            if (position >= startIndex && index < list.size()) {
                StatsReporter.reportCardExpose(index, list.get(index));
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    }

    public static CpInspirationTabFragment newInstance() {
        return new CpInspirationTabFragment();
    }

    /**
     * Re-runs initData, so the network check is done again before reloading.
     */
    private void onRetryClicked(View view) {
        initData();
    }

    /**
     * positionDetector must exist before the adapter is built, because the adapter receives it.
     * Pull-to-refresh is off, and the footer stays hidden until the first load result.
     */
    private void initRecyclerView() {
        mIRecyclerView = mContainer.findViewById(R.id.i_recycler_view);

        positionDetector = new ScrollPositionDetector(mIRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mIRecyclerView.setLayoutManager(layoutManager);

        // adapter
        adapter = new InspirationLevel1Adapter(getContext(), positionDetector);
        mIRecyclerView.setIAdapter(adapter);

        mIRecyclerView.setRefreshEnabled(false);
        mIRecyclerView.setLoadMoreEnabled(true);
        footerView = new ListFooterView(mContext);
        footerView.setLoadingText("正在加载...");
        footerView.toSetVisibility(View.GONE);
        mIRecyclerView.setLoadMoreFooterView(footerView);
        mIRecyclerView.setClipToPadding(false);

        mIRecyclerView.setOnLoadMoreListener(new LoadMoreListener());
        mIRecyclerView.addOnScrollListener(new FragmentScrollListener());
        mIRecyclerView.addOnChildAttachStateChangeListener(new ChildAttachListener());
    }

    @Override
    public int getLayoutResourceId() {
        // Only the stub is inflated here; the real content is inflated in onLazyInitView.
        return R.layout.fragment_cp_inspiration_tab_layout_stub;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Stored here so onLazyInitView can inflate it later.
        layoutStub = mContainer.findViewById(R.id.cp_inspiration_tab_layout_stub);
        lazyInit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // Reporting is switched off while hidden and switched back on in onVisiable.
        StatsReporter.setReportEnabled(false);
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // Any exception ends the remaining setup steps and is not rethrown.
        try {
            layoutStub.inflate();
            statusBarView = mContainer.findViewById(R.id.v_status_bar);
            errorView = (NetworkErrorView) mContainer.findViewById(R.id.v_error);
            loadingView = (RelativeLayout) mContainer.findViewById(R.id.v_loading);
            emptyView = mContainer.findViewById(R.id.v_empty);

            initRecyclerView();
            initData();

            // Must follow initRecyclerView, which creates positionDetector.
            bindVisibleListener();
            BdStatisticsService.getInstance().trackAction("10434");
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume sets this back to true.
        StatsReporter.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsReporter.setVisible(true);
    }

    /**
     * Acts only after the list has moved down from its base offset: it pauses video, jumps to
     * position 0, then schedules visible-item detection.
     */
    public void onTabRepeatedClicked() {
        // 重复点击Tab：执行滚动定位
        if (scrollDelta > 0) {
            InspirationVideoManager.getInstance().pause();
            if (mIRecyclerView != null) {
                mIRecyclerView.scrollToPosition(0);
            }

            scrollToTop();
        }
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        StatsReporter.setReportEnabled(true);
    }

    /** 延迟检测完全可见的item */
    private void scrollToTop() {
        // The list is null before lazy init, so nothing is scheduled then.
        final View view = mIRecyclerView;
        if (view == null) {
            return;
        }

        view.postDelayed(() -> detectVisibleItems(), 500);
    }

    private InspirationPresenter getPresenter() {
        if (presenter == null) {
            presenter = new InspirationPresenter();
        }
        return presenter;
    }

    private void initData() {
        // With no activity attached, the network check is skipped and loading proceeds.
        if (getActivity() != null && !NetworkUtils2.isNetworkAvailable(getActivity())) {
            showErrorView(true);
        } else {
            showLoadingView(true);
            loadData(true);
        }
    }

    private void loadData(boolean isRefresh) {
        getPresenter().loadData(isRefresh, new DataLoadCallback());
    }

    private void detectVisibleItems() {
        // Detection is skipped while a page is loading or the user is scrolling.
        if (!getPresenter().isLoading() && autoDetectEnabled) {
            if (positionDetector != null) {
                positionDetector.notifyVisiblePositions();
            }
        }
    }

    private void bindVisibleListener() {
        positionDetector.setListener(new VisibleItemsListener());
    }

    /**
     * 可见item监听器
     * <li/>item完全展示在屏幕内触发onPositionsVisible()<br>
     * 这里记录所有完全展示在屏幕内的数据，在播放视频时过滤掉不是完全显示的进行播放
     */
    private class VisibleItemsListener implements ScrollPositionDetector.OnFullyVisiblePositionsListener {
        @Override
        public void onPositionsVisible(List<ViewVisibilityHelper.VisibleItem> positions) {
            if (positions == null || adapter == null) {
                return;
            }
            // Logs how many items are fully visible.
            LogUtils2.d("AutoDetection", "找到 " + positions.size() + " 个完全可见的横向item");
            List<InspirationCardEntity> list = adapter.getData();
            if (list == null) {
                return;
            }
            // 多联模版列表数据，即可以在界面显示的数据列表
            List<InspirationTemplateEntity> templateList = new ArrayList<>();
            if (!positions.isEmpty()) {
                for (ViewVisibilityHelper.VisibleItem vi : positions) {
                    // The vertical position is offset by 2, as in the exposure report, and the
                    // horizontal position indexes the card's templateList. For example, (4, 1)
                    // maps to card 2, template 1.
                    int pos = vi.verticalPosition - 2;
                    int index = vi.horizontalPosition;

                    if (pos >= list.size()) {
                        continue;
                    }
                    InspirationCardEntity card = list.get(pos);

                    if (card != null && card.templateList != null && index < card.templateList.size()) {
                        InspirationTemplateEntity fan = card.templateList.get(index);
                        // Only video templates are collected for playback.
                        if (fan.isVideo()) {
                            templateList.add(fan);
                        }
                    }
                }
            }

            // 更新视频管理器的多联模版列表
            InspirationVideoManager.getInstance().setTemplates(templateList);

            // 记录完全显示在屏幕内的数据日志
            for (ViewVisibilityHelper.VisibleItem position : positions) {
                LogUtils2.d("AutoDetection", position.toString());
            }
        }
    }

    private void showErrorView(boolean isShow) {
        if (errorView != null) {
            errorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                hideEmptyView();
                // The reload listener is attached again each time the error view is shown.
                errorView.setOnReloadListener(this::onRetryClicked);
            }
        }
    }

    /**
     * 显示或隐藏加载中提示
     */
    private void showLoadingView(boolean isShow) {
        if (isShow) {
            // Shows the loading view and hides the error view; emptyView is passed to H5Tools
            // along with it.
            H5Tools.getInstance().showLoading(mContext, loadingView, emptyView, null);
            H5Tools.getInstance().removeRunnable();
            showErrorView(false);
        } else {
            H5Tools.getInstance().dismissLoading(loadingView, emptyView);
            showErrorView(false);
        }
    }

    private void showEmptyState() {
        // Uses the same loadingView and emptyView pair as showLoadingView.
        H5Tools.getInstance().showEmptyView(loadingView, emptyView);
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Stays null until initRecyclerView runs, which is why the callbacks check it before use.
     */
    private InspirationLevel1Adapter adapter;
}
