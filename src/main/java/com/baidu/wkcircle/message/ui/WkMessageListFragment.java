/*
 * Shows one message list, chosen by the pageType argument (reply, like, recommend or official), in
 * a pull-to-refresh, load-more IRecyclerView, and acts as the view for a MessagePresenter.
 * onViewCreated builds the views, adapter and presenter and usually starts a refresh; results come
 * back through the IMessageView callbacks. onDataLoaded passes the list to the main thread as a
 * LoadDataTask, which replaces the adapter data, stores a per-user time for the page type and
 * toggles the empty view. Both gestures are disabled while a request runs; the callbacks re-enable
 * refresh, and setHasMore decides whether load-more returns.
 */
package com.baidu.wkcircle.message.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.message.adapter.MessageListAdapter;
import com.baidu.wkcircle.message.bean.MessageListBean;
import com.baidu.wkcircle.message.presenter.MessagePresenter;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import ft.IMessageView;

import java.util.List;

import account.AccountManager;

public class WkMessageListFragment extends BaseFragment implements IMessageView {

    public IRecyclerView recyclerView;
    public MessagePresenter presenter;
    public MessageListAdapter adapter;
    public ListFooterView footer;
    public View emptyView;
    public View footerPaddingView;
    /**
     * Set from the arguments in onCreate and getPageTitle, and compared both with the PageType
     * enum names and with plain strings such as "like".
     */
    public String pageType;
    /**
     * Guards the first refresh of the like page, so onViewCreated and setUserVisibleHint do not
     * both start it.
     */
    public boolean hasLoaded = false;
    public WenkuCommonLoadingView loadingView;
    public View loadingContainer;
    /**
     * Milliseconds recorded by recordStayTime when timing starts; 0 means no timing has started
     * yet.
     */
    public long startTime;

    /**
     * True for the reply and like pages, which store the first item's updateTime instead of the
     * time passed to onDataLoaded.
     */
    private boolean isReplyOrLike() {
        return WkMessageListActivity.PageType.reply.toString().equals(pageType) || WkMessageListActivity.PageType.like.toString().equals(pageType);
    }

    /**
     * Keeps pageType in the arguments bundle, so it is still there when the fragment is recreated
     * and onCreate reads it back.
     */
    public static WkMessageListFragment newInstance(String pageType) {
        WkMessageListFragment fragment = new WkMessageListFragment();
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes to the preferences of the current user's uid, with one key per page type; any other
     * type writes nothing.
     */
    private void saveTime(String time, String type) {
        switch (type) {
            case "reply":
                PreferenceHelper.getInstance(AccountManager.getInstance().getUserInfo().getUid()).putString("key_message_reply_time", time);
                break;
            case "like":
                PreferenceHelper.getInstance(AccountManager.getInstance().getUserInfo().getUid()).putString("key_message_like_time", time);
                break;
            case "recommend":
                PreferenceHelper.getInstance(AccountManager.getInstance().getUserInfo().getUid()).putString("key_message_recommend_time", time);
                break;
            case "official":
                PreferenceHelper.getInstance(AccountManager.getInstance().getUserInfo().getUid()).putString("key_message_official_time", time);
                break;
        }
    }

    @Override
    public void onLoadFinished(String message) {
        // Refresh was disabled by the listener that started the request, so it is turned back on
        // here.
        recyclerView.setRefreshEnabled(true);
        footer.finishLoading();
    }

    @Override
    public void onLoadFailed(String message) {
        // recyclerView is assigned only in onViewCreated, so a failure reported before then
        // changes nothing.
        if (recyclerView != null) {
            showLoading(false);
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(true);
            // The empty view appears only when no rows are shown, so a failed refresh leaves
            // existing items visible.
            if (adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                // The empty view is a header, so the header container is stretched to fill the
                // list.
                setHeaderHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDataLoaded(final List<MessageListBean.DataBean.ListBean> items, final long time) {
        // Posting through MainThreadHandler keeps every view change on the main thread, whichever
        // thread calls this.
        MainThreadHandler.post(new LoadDataTask(items, time));
    }

    private void setHeaderHeight(int height) {
        // The header container holds the empty view added in showEmptyView.
        View headerView = recyclerView.getHeaderContainer();
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
    }

    private void showLoading(boolean isLoading) {
        if (isLoading) {
            loadingContainer.setVisibility(View.VISIBLE);
            loadingView.setLoadingAnimation(true);
        } else {
            loadingContainer.setVisibility(View.GONE);
            loadingView.setLoadingAnimation(false);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (recyclerView != null) {
            // Footer visibility and the load-more gesture both follow hasMore, so the footer is
            // hidden whenever load-more is off.
            if (hasMore) {
                footer.setFooterVisibility(View.VISIBLE);
            } else {
                footer.setFooterVisibility(View.GONE);
            }
            recyclerView.setLoadMoreEnabled(hasMore);
            recyclerView.setRefreshEnabled(true);
        }
    }

    @Override
    public void showMessages(List<MessageListBean.DataBean.ListBean> items) {
        // Appends only once the list and its footer have been set up in onViewCreated.
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null) {
            footer.finishLoading();
            // appendData adds to the current rows, unlike LoadDataTask, which replaces them with
            // setData.
            adapter.appendData(items);
        }
    }

    @Override
    public String getPageTitle() {
        // Reads pageType from the arguments itself instead of relying on onCreate having run.
        if (getArguments() != null) {
            pageType = getArguments().getString("pageType");
        }
        if ("like".equals(pageType)) {
            return "点赞";
        }
        if ("reply".equals(pageType)) {
            return "评论";
        }
        // Types other than like and reply use the base class title.
        return super.getPageTitle();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_message_list;
    }

    /**
     * Inner class, so run works on the fragment's own fields after the post reaches the main
     * thread.
     */
    public class LoadDataTask implements Runnable {
        private final List items;
        private final long time;

        public LoadDataTask(List items, long time) {
            this.items = items;
            this.time = time;
        }

        @Override
        public void run() {
            if (recyclerView != null) {
                showLoading(false);
                recyclerView.setRefreshing(false);
                recyclerView.setRefreshEnabled(true);
                // Replaces all rows, including with a null or empty list.
                adapter.setData(items);
                if (items != null && items.size() > 0) {
                    if (!isReplyOrLike()) {
                        // For recommend or official, the time given to onDataLoaded is stored as
                        // text, for example 12345 becomes "12345".
                        saveTime(String.valueOf(time), pageType);
                    } else {
                        saveTime(((MessageListBean.DataBean.ListBean) items.get(0)).updateTime, pageType);
                    }

                    emptyView.setVisibility(View.GONE);
                    // With rows present, the header shrinks to wrap its hidden empty view, so the
                    // rows are not pushed off screen.
                    setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    setHeaderHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
    }

    /**
     * Static class that reaches the fragment only through the reference passed to its constructor.
     */
    public static class RefreshListener implements OnRefreshListener {
        private WkMessageListFragment fragment;

        public RefreshListener(WkMessageListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            Logger.d("WkMessageListFragment", "onRefresh.....");
            if (fragment.presenter != null) {
                // Both gestures stay off until a callback re-enables them, so a refresh and a
                // load-more cannot overlap.
                fragment.recyclerView.setRefreshEnabled(false);
                fragment.recyclerView.setLoadMoreEnabled(false);
                fragment.presenter.refresh(fragment.pageType);
            }
        }
    }

    public static class LoadMoreListener implements OnLoadMoreListener {
        private WkMessageListFragment fragment;

        public LoadMoreListener(WkMessageListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            Logger.d("WkMessageListFragment", "onLoadMore.....");
            if (fragment.recyclerView == null) {
                return;
            }

            if (fragment.footer != null && fragment.footer instanceof ListFooterView) {
                if (fragment.presenter != null) {
                    fragment.recyclerView.setRefreshEnabled(false);
                    fragment.recyclerView.setLoadMoreEnabled(false);
                    // The footer shows loading until finishLoading is called in onLoadFinished or
                    // showMessages.
                    fragment.footer.showLoading();
                    fragment.presenter.loadMore(fragment.pageType);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getString("pageType");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Releases the presenter before the base class tears down the fragment.
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Like and reply start a stay-time timer on each resume; recommend and official log a
        // single act event instead.
        if (TextUtils.equals(pageType, WkMessageListActivity.PageType.like.toString())) {
            recordStayTime(true, "6823");
        } else if (TextUtils.equals(pageType, WkMessageListActivity.PageType.reply.toString())) {
            recordStayTime(true, "6825");
        } else if (TextUtils.equals(pageType, WkMessageListActivity.PageType.recommend.toString())) {
            BdStatisticsService.getInstance().addAct("6916");
        } else if (TextUtils.equals(pageType, WkMessageListActivity.PageType.official.toString())) {
            BdStatisticsService.getInstance().addAct("6920");
        }
    }

    // Starts timing on register, otherwise reports the elapsed seconds for the page.
    private void recordStayTime(boolean register, String pageId) {
        // Example: a start at 10000 ms and a report at 12500 ms gives 2500 / 1000 = 2 seconds;
        // under one second gives 0, and nothing is sent.
        if (register) {
            startTime = System.currentTimeMillis();
        } else if (startTime != 0) {
            long time = (System.currentTimeMillis() - startTime) / 1000;
            if (time > 0) {
                BdStatisticsService.getInstance().addAct(pageId, "act_id", pageId, "timing", time);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view fields stay null until this point, which the null checks in the callbacks rely
        // on.
        recyclerView = view.findViewById(R.id.recycler_msg_list);
        footerPaddingView = view.findViewById(R.id.view_footer_padding);
        loadingContainer = view.findViewById(R.id.loading_container_view);
        loadingView = view.findViewById(R.id.loading_view);
        // Order matters: the footer must exist before initData and the callbacks, and the
        // presenter must exist before the refresh below.
        initHeaderAndFooter();

        initData();

        showEmptyView();

        // The like page is skipped here unless it is already visible and not yet loaded; otherwise
        // it loads on first becoming visible in setUserVisibleHint, so it is not fetched twice.
        if ((!WkMessageListActivity.PageType.like.toString().equals(pageType)
                || (getUserVisibleHint() && !hasLoaded)) && presenter != null) {
            // hasLoaded is set before the request starts, so a later visibility change does not
            // start it again.
            hasLoaded = true;
            showLoading(true);
            presenter.refresh(pageType);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the like page loads once and both like and reply start timing; on
        // becoming hidden, they report the time.
        if (isVisibleToUser) {
            if (TextUtils.equals(pageType, WkMessageListActivity.PageType.like.toString())) {
                if (!hasLoaded) {
                    // The presenter is null before onViewCreated. A hint that comes earlier leaves
                    // hasLoaded false, and onViewCreated then loads the page if it is visible.
                    if (presenter != null) {
                        hasLoaded = true;
                        showLoading(true);
                        presenter.refresh(pageType);
                    }
                }
                // Timing restarts on each show, so each report covers a single visible stretch.
                recordStayTime(true, "6823");
            } else if (TextUtils.equals(pageType, WkMessageListActivity.PageType.reply.toString())) {
                recordStayTime(true, "6825");
            }
        } else {
            if (TextUtils.equals(pageType, WkMessageListActivity.PageType.like.toString())) {
                recordStayTime(false, "6823");
            } else if (TextUtils.equals(pageType, WkMessageListActivity.PageType.reply.toString())) {
                recordStayTime(false, "6825");
            }
        }
    }

    /**
     * The footer starts hidden and stays hidden until setHasMore shows it.
     */
    public void initHeaderAndFooter() {
        RefreshDrawableHeaderView header = new RefreshDrawableHeaderView(getContext());
        footer = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(header);
        recyclerView.setLoadMoreFooterView(footer);
        footer.setVisibility(View.GONE);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    private void initData() {
        presenter = new MessagePresenter(this, pageType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; LoadDataTask fills it later.
        adapter = new MessageListAdapter(getContext(), null, pageType);
        recyclerView.setIAdapter(adapter);
    }

    private void showEmptyView() {
        // Inflated with no parent, so the layout params are set by hand below.
        emptyView = getLayoutInflater().inflate(R.layout.msg_layout_empty_view, null);
        TextView view = emptyView.findViewById(R.id.tv_empty_view);
        // The empty text depends on pageType; every type other than like and reply gets the
        // general text.
        if ("like".equals(pageType)) {
            view.setText("还没有收到点赞消息~");
        } else if ("reply".equals(pageType)) {
            view.setText("还没有收到评论消息~");
        } else {
            view.setText("还没有新消息哦~");
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        // Hidden until a load result shows that the list is empty.
        emptyView.setVisibility(View.GONE);
        // Added as a header inside the list, so its height is controlled through setHeaderHeight.
        recyclerView.addHeaderView(emptyView);
    }
}
