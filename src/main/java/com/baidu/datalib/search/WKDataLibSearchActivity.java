/*
 * Runs a document search screen whose query and hint arrive as intent extras, with initViews
 * wiring the presenters, nav bar, result list, filter views and empty view in that order. New
 * searches, whether from typing, a filter pick or the initial query, go through scheduleSearch,
 * which keeps one pending DelayedSearchTask on TaskExecutor2 and replaces it on each call, so only
 * the last request inside the delay runs. When that task fires, an empty query resets the filters
 * and shows unfiltered results, while a non-empty one reaches fetchResults, which builds request
 * parameters from the current filter selections and asks WKSearchPresenter for a page. Load-more
 * calls fetchResults directly. Results return through listener objects that fill the adapter only
 * when the search box state fits them, and the loadingMore flag they set blocks further fetches
 * until loading ends; the nested static classes reach activity state through the static trigger
 * and getter helpers.
 */
package com.baidu.datalib.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.search.adapter.WKSearchAdapter;
import com.baidu.datalib.search.entity.WKSearchItemEntity;
import com.baidu.datalib.search.presenter.IFetchSearchResultListener;
import com.baidu.datalib.search.presenter.WKSearchFilterPresenter;
import com.baidu.datalib.search.presenter.WKSearchPresenter;
import com.baidu.datalib.search.widget.WKSearchEmptyView;
import com.baidu.datalib.search.widget.WKSearchFilterBarView;
import com.baidu.datalib.search.widget.WKSearchFilterContainerView;
import com.baidu.datalib.search.widget.WKSearchNavBarView;

import java.util.List;

import filter.FilterItem;
import app.search.SearchRequestParams;
import app.util5.TaskExecutor2;

/**
 * Search interface.
 */
public class WKDataLibSearchActivity extends BaseActivity {

    /**
     * Intent extra key for the initial query, written by startActivity and read back in
     * getExtraData.
     */
    public static final String KEY_QUERY = "query";

    /**
     * Intent extra key for the hint text shown in the empty search box.
     */
    public static final String KEY_HINT = "hint";

    /**
     * Null when the extra is absent; TextUtils.isEmpty treats null like an empty query, so the
     * screen opens the editor and the first scheduled task resets instead of searching.
     */
    public String initialQuery;

    public String hintText;

    public WKSearchNavBarView navBar;

    public WKSearchFilterBarView filterBar;

    public WKSearchFilterContainerView filterContainer;

    /**
     * Updated by setCurrentQuery each time a scheduled search runs, before its fetch or reset.
     */
    public String currentQuery;

    public IRecyclerView resultsView;

    public LinearLayoutManager layoutManager;

    public WKSearchAdapter adapter;

    /**
     * Mirrors the loading value reported to SearchResultsUpdater; while true, fetchResults returns
     * at once, so both load-more and new searches are dropped rather than queued.
     */
    public boolean loadingMore;

    public WKSearchPresenter presenter;

    public WKSearchFilterPresenter filterPresenter;

    public WKSearchEmptyView emptyView;

    /**
     * The one outstanding debounced search; scheduleSearch cancels it before posting a
     * replacement.
     */
    public Runnable pendingSearch;

    /**
     * Start search activity with initial query and hint.
     *
     * @param context Context
     * @param query Initial search query
     * @param hint Search hint text
     */
    public static void startActivity(@NonNull Context context, @NonNull String query, @NonNull String hint) {
        Intent intent = new Intent(context, WKDataLibSearchActivity.class);
        intent.putExtra(KEY_QUERY, query);
        intent.putExtra(KEY_HINT, hint);
        context.startActivity(intent);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Either extra may be null if the intent was not built by startActivity.
        initialQuery = intent.getStringExtra(KEY_QUERY);
        hintText = intent.getStringExtra(KEY_HINT);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public int getLayoutResourceId() {
        // Portrait is requested only when IntentUtils2.isNotAndroid8 returns true, as a side
        // effect of supplying the layout id.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_data_lib_search;
    }

    @Override
    public void initViews() {
        super.initViews();
        // initPresenters must come first because initFilterViews hands filterPresenter to the
        // filter views, and initNavBar must precede initRecyclerView and initEmptyView, which read
        // navBar's touch listener.
        initPresenters();
        initNavBar();
        initRecyclerView();
        initFilterViews();
        initEmptyView();
    }

    private void initPresenters() {
        presenter = new WKSearchPresenter(this);
        // navBar is still null at this point, so the footer provider falls back to hintText if it
        // is asked before initNavBar runs.
        presenter.setFooterProvider(new QueryFromNavBar(this));

        filterPresenter = new WKSearchFilterPresenter(this);
        filterPresenter.addFilterBarClickListener(new FilterBarClickHandler(this));
        filterPresenter.addFilterItemClickListener(new FilterItemClickHandler(this));

        // Posted with no delay; when initialQuery is non-empty, initNavBar reschedules it with the
        // 500 ms debounce, which replaces this task if it is still pending.
        scheduleSearch(initialQuery, 0);
    }

    private void initNavBar() {
        navBar = findViewById(R.id.v_nav_bar);
        navBar.setSearchHint(hintText);
        navBar.setOnSearchActionListener(new SearchActionHandler(this));
        setStatusBarViewHeight(navBar.getStatusBar());

        // With no initial query, the editor opens after a 500 ms delay. Otherwise the initial
        // query is written into the search box, where the results check for it, and goes through
        // the normal debounce.
        if (TextUtils.isEmpty(initialQuery)) {
            navBar.postDelayed(this::beginSearchEditing, 500);
        } else {
            navBar.checkSearchTextEditContent(initialQuery);
            searchWithDelay(initialQuery);
        }
    }

    public final void beginSearchEditing() {
        navBar.startSearchEditing();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        resultsView = findViewById(R.id.rv_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        resultsView.setLayoutManager(layoutManager);

        adapter = new WKSearchAdapter(this, true);
        adapter.setOnItemClickListener(new ItemClickHandler(this));
        resultsView.setIAdapter(adapter);

        // List touches go to the nav bar's listener, the same one the empty view uses.
        resultsView.setOnTouchListener(navBar.getOnTouchListener());
        // Pull-to-refresh is off, so only the bottom load-more gesture fetches further pages,
        // through LoadMoreHandler.
        resultsView.setRefreshEnabled(false);
        resultsView.setLoadMoreEnabled(true);
        resultsView.setOnLoadMoreListener(new LoadMoreHandler(this));
    }

    public final void initFilterViews() {
        filterBar = findViewById(R.id.v_filter_bar);
        filterBar.setFilterPresenter(filterPresenter);

        filterContainer = findViewById(R.id.v_filter_container);
        filterContainer.setFilterPresenter(filterPresenter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEmptyView() {
        emptyView = findViewById(R.id.v_empty_view);
        emptyView.setOnTouchListener(navBar.getOnTouchListener());
        emptyView.setOnSearchClickListener(new SearchClickListener(this));
    }

    public final void setCurrentQuery(String query) {
        this.currentQuery = query;

        // Guards the case where a scheduled search runs before initFilterViews has assigned
        // filterBar; an empty query hides the filter bar.
        if (filterBar != null) {
            filterBar.setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
        }
    }

    public final void resetSearch() {
        // Filter selections are cleared before loading initial results, which
        // UnfilteredResultsUpdater applies only while the search box is empty.
        filterPresenter.resetSelection();

        presenter.showInitialResults(new UnfilteredResultsUpdater(this));
    }

    private void updateEmptyState(boolean showEmpty) {
        emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        // The list becomes INVISIBLE rather than GONE, so it keeps its layout space while the
        // empty view shows.
        resultsView.setVisibility(showEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    private static class SearchClickListener implements View.OnClickListener {

        private final WKDataLibSearchActivity activity;

        SearchClickListener(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Editing ends first, then the result is opened for the nav bar's getSearchQueryIfHint
            // value.
            getNavBarOf(activity).endSearchEditing();
            getAdapterOf(activity).openSearchResult(getNavBarOf(activity).getSearchQueryIfHint());
        }
    }

    private static class SearchActionHandler implements WKSearchNavBarView.OnSearchActionListener {

        private final WKDataLibSearchActivity activity;

        SearchActionHandler(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSearchAction(int actionId, String query) {
            // Only action ids 0 and 1 start a search and all others are ignored; each goes through
            // the 500 ms debounce, so quick successive actions lead to one fetch.
            if (actionId == 0 || 1 == actionId) {
                triggerSearchWithDelay(activity, query);
            }
        }
    }

    public static void triggerSearchWithDelay(WKDataLibSearchActivity activity, String query) {
        activity.searchWithDelay(query);
    }

    public final void searchWithDelay(@NonNull String query) {
        scheduleSearch(query, 500);
    }

    public final void scheduleSearch(@NonNull String query, long delay) {
        // Example: searchWithDelay with "ab" at 0 ms and with "abc" at 300 ms removes the first
        // task, so only "abc" runs, at about 800 ms.
        if (pendingSearch != null) {
            TaskExecutor2.remove(pendingSearch);
        }
        pendingSearch = new DelayedSearchTask(this, query);
        TaskExecutor2.postDelayed(pendingSearch, delay);
    }

    public static void triggerScheduleSearch(WKDataLibSearchActivity activity, String query, long delay) {
        activity.scheduleSearch(query, delay);
    }

    private static class DelayedSearchTask implements Runnable {

        private final WKDataLibSearchActivity activity;

        private final String query;

        DelayedSearchTask(WKDataLibSearchActivity activity, String query) {
            this.activity = activity;
            this.query = query;
        }

        @Override
        public void run() {
            // Runs on both paths, so the filter bar visibility tracks the query whether the task
            // fetches or resets.
            triggerSetCurrentQuery(activity, query);
            if (TextUtils.isEmpty(query)) {
                triggerReset(activity);
            } else {
                // clearOldData true makes the fetched page replace the list rather than extend it.
                triggerFetchResults(activity, true, query);
            }
        }
    }

    public static void triggerFetchResults(WKDataLibSearchActivity activity, Boolean clearOldData, String query) {
        activity.fetchResults(clearOldData, query);
    }

    public final void fetchResults(@NonNull Boolean clearOldData, @NonNull String query) {
        // A request arriving while a page is still loading is dropped, not retried after loading
        // ends.
        if (loadingMore) {
            return;
        }

        SearchRequestParams.Builder queryBuilder = new SearchRequestParams.Builder();
        queryBuilder.setQuery(query);
        // Each filter dimension sends the value of its current selection, so a search scheduled
        // after a filter click carries the new choice.
        queryBuilder.setTimeType(filterPresenter.getSelectedTime().value);
        queryBuilder.setDocType(filterPresenter.getSelectedFormat().value);
        queryBuilder.setPosition(filterPresenter.getSelectedPosition().value);

        // true starts a fresh result list and false appends the next page for load-more;
        // SearchResultsUpdater decides whether the results are shown.
        presenter.loadNextPage(clearOldData, queryBuilder, new SearchResultsUpdater(this));
    }

    public static WKSearchNavBarView getNavBarOf(WKDataLibSearchActivity activity) {
        return activity.navBar;
    }

    public static boolean triggerHasQuery(WKDataLibSearchActivity activity) {
        return activity.hasSearchQuery();
    }

    public final boolean hasSearchQuery() {
        // Reads the live text in the nav bar, not currentQuery, so it reflects edits made since
        // the last scheduled search ran; false while navBar is unset.
        return navBar != null && !TextUtils.isEmpty(navBar.getSearchQuery());
    }

    public static WKSearchAdapter getAdapterOf(WKDataLibSearchActivity activity) {
        return activity.adapter;
    }

    private static class ItemClickHandler implements WKSearchAdapter.OnItemClickListener {

        private final WKDataLibSearchActivity activity;

        ItemClickHandler(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(int position, WKSearchItemEntity data) {
            // An item click only closes the search editor; the adapter's own handling is not
            // touched here.
            getNavBarOf(activity).endSearchEditing();
        }
    }

    private static class LoadMoreHandler implements OnLoadMoreListener {

        private final WKDataLibSearchActivity activity;

        LoadMoreHandler(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadMore() {
            // Needs both more pages and a non-empty search box; the page is requested for the
            // box's current text with clearOldData false, so it is appended to the list.
            if (getPresenterOf(activity).hasMorePages() && triggerHasQuery(activity)) {
                triggerFetchResults(activity, false, getNavBarOf(activity).getSearchQuery());
            }
        }
    }

    public static WKSearchPresenter getPresenterOf(WKDataLibSearchActivity activity) {
        return activity.presenter;
    }

    public static void triggerReset(WKDataLibSearchActivity activity) {
        activity.resetSearch();
    }

    public static void triggerSetCurrentQuery(WKDataLibSearchActivity activity, String query) {
        activity.setCurrentQuery(query);
    }

    private static class FilterBarClickHandler implements WKSearchFilterPresenter.OnFilterBarClickListener {

        private final WKDataLibSearchActivity activity;

        FilterBarClickHandler(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFilterBarClick(@NonNull FilterItem item) {
            // A filter bar click only closes the search editor; the search reruns only once an
            // item is picked.
            getNavBarOf(activity).endSearchEditing();
        }
    }

    private static class FilterItemClickHandler implements WKSearchFilterPresenter.OnFilterItemClickListener {

        private final WKDataLibSearchActivity activity;

        FilterItemClickHandler(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFilterItemClick(@NonNull FilterItem ignored) {
            // A filter choice reruns the search at once with the nav bar's current text; an empty
            // box leads to a reset instead of a fetch.
            triggerScheduleSearch(activity, getNavBarOf(activity).getSearchQuery(), 0);
        }
    }

    private static class QueryFromNavBar implements WKSearchPresenter.FooterTextProvider {

        private final WKDataLibSearchActivity activity;

        QueryFromNavBar(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public String getFooterText() {
            // Before initNavBar assigns navBar, the footer shows the hint passed in the intent.
            if (getNavBarOf(activity) != null) {
                return getNavBarOf(activity).getSearchQueryIfHint();
            }
            return getHintOf(activity);
        }
    }

    public static String getHintOf(WKDataLibSearchActivity activity) {
        return activity.hintText;
    }

    public static void triggerUpdateEmptyState(WKDataLibSearchActivity activity, boolean showEmpty) {
        activity.updateEmptyState(showEmpty);
    }

    private static class UnfilteredResultsUpdater implements IFetchSearchResultListener {

        private final WKDataLibSearchActivity activity;

        UnfilteredResultsUpdater(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onFetchResult(boolean isLoading, @NonNull List<WKSearchItemEntity> searchEntities) {
            // Initial results are discarded once the box holds text, so they cannot overwrite
            // search results that arrive for a typed query.
            if (triggerHasQuery(activity)) {
                return;
            }

            getAdapterOf(activity).setData(searchEntities);
            getAdapterOf(activity).notifyDataSetChanged();

            // The list is shown and the empty view hidden even when the initial list is empty.
            triggerUpdateEmptyState(activity, false);
        }
    }

    public static void setLoadingFlagOf(WKDataLibSearchActivity activity, boolean isLoading) {
        activity.loadingMore = isLoading;
    }

    private static class SearchResultsUpdater implements IFetchSearchResultListener {

        private final WKDataLibSearchActivity activity;

        SearchResultsUpdater(WKDataLibSearchActivity activity) {
            this.activity = activity;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onFetchResult(boolean loading, @NonNull List<WKSearchItemEntity> searchEntities) {
            // Stored before the query check, so the loading flag clears even when these results
            // are dropped.
            setLoadingFlagOf(activity, loading);

            // Results are applied only while the box holds text; results arriving after the box
            // was cleared are dropped.
            if (triggerHasQuery(activity)) {
                getAdapterOf(activity).setData(searchEntities);
                getAdapterOf(activity).notifyDataSetChanged();

                // The empty view is decided only once loading is false: an empty list shows it and
                // a non-empty one shows the list, while intermediate callbacks leave visibility
                // unchanged.
                if (!loading) {
                    triggerUpdateEmptyState(activity, searchEntities.isEmpty());
                }
            }
        }
    }

}
