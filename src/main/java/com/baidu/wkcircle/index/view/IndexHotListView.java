/*
 * Home-page hot list: it inflates a layout holding a subtitle and a two-column, non-scrolling
 * RecyclerView, and setQueryListData fills both. Each call replaces the adapter and shows or hides
 * the subtitle. The first time a non-empty, non-multi list arrives, it attaches an exposure
 * observer that reports event 7324 for each exposed query. Tapping a query reports events 7325 and
 * 7320, opens search through the service locator, and posts a search request whose response goes
 * to HotListQueryCallback. queryList is shared state, since the exposure callback reads it by
 * index when it reports.
 */
package com.baidu.wkcircle.index.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.adapter.IndexHotListAdapter;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;
import com.baidu.wkcircle.util.IndexRecyclerViewExposeStatistics;

import network.NetworkClient;
import search.SearchRequest;
import services.ServiceLocator;

import java.util.List;

/**
 * 首页热门榜单
 */
public class IndexHotListView extends ConstraintLayout {
    public RecyclerView recyclerView;
    public List<IndexHomeEntity.DataBean.QueryListBean> queryList;
    public WKTextView subTitleView;
    public Context context;
    //是否已经上报了曝光埋点
    public boolean hasExposed;
    public IndexHotListView(@NonNull Context context) {
        this(context, null);
    }

    public IndexHotListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so initView runs exactly once whichever constructor
     * is used.
     */
    public IndexHotListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void reportExposure(boolean isMulti){
        // Multi mode and a null or empty list skip the observer without setting hasExposed, so a
        // later call can still attach it; once attached, it is never attached again.
        if(queryList != null && queryList.size() > 0 && !hasExposed && !isMulti){
            //曝光监控
            IndexRecyclerViewExposeStatistics observer = new IndexRecyclerViewExposeStatistics();
            observer.attachTo(recyclerView, (isExpose, index) -> reportQueryClick(isExpose, index));
            hasExposed = true;
        }
    }

    //热词曝光上报
    private void reportQueryClick(boolean isExpose, int index){
        // Only exposure events are reported, not hide events; index is looked up in the list set
        // most recently, so it must be in range for that list.
        if(isExpose){
            BdStatisticsService.getInstance().reportEvent("7324",
                    "act_id", "7324",
                    "type", WKConfig.getInstance().statisticsType,
                    "query", queryList.get(index).name,
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        }
    }

    private void reportSearch(String query){
        //热榜点击搜索
        BdStatisticsService.getInstance().reportEvent("7325",
                "act_id", "7325",
                "type", WKConfig.getInstance().statisticsType,
                "query", query,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        // The section event 7320 with the fixed title is sent after the per-query event 7325 on
        // every tap.
        BdStatisticsService.getInstance().reportEvent("7320",
                "act_id", "7320",
                "type", WKConfig.getInstance().statisticsType,
                "title", "大家在找",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        // Search opens before the request is posted, and both use the same query string.
        ServiceLocator.getInstance().getSearchService().search(context, query, "shouyequery");
        loadHotList(query);
    }

    private void loadHotList(String query) {
        SearchRequest request = new SearchRequest(query);
        // URL and parameters are both built from the query, and the response is handed to a
        // callback that holds this view.
        NetworkClient.getInstance().post(request.buildUrl(), request.buildParams(), new HotListQueryCallback(this));
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_index_hot_list, this);
        recyclerView = findViewById(R.id.recycler_view_rank);
        subTitleView = findViewById(R.id.tv_sub_title);
        // Two spans per row, with vertical scrolling turned off by HotListLayoutManager.
        recyclerView.setLayoutManager(new HotListLayoutManager(this, getContext(), 2));
    }

    public void setQueryListData(boolean isMulti, List<IndexHomeEntity.DataBean.QueryListBean> queryList, String subTitle) {
        this.queryList = queryList;
        // Called after the new list is stored, because reportExposure checks queryList.
        reportExposure(isMulti);
        // A null or empty subtitle sets the view to GONE, so it takes no space.
        if(TextUtils.isEmpty(subTitle)){
            subTitleView.setVisibility(GONE);
        } else {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(VISIBLE);
        }
        // A fresh adapter is built on every call, and its item clicks are routed to reportSearch.
        recyclerView.setAdapter(new IndexHotListAdapter(getContext(), queryList, query -> reportSearch(query)));
    }

}
