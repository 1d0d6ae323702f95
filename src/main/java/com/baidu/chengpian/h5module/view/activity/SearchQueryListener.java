/*
 * Handles a query submitted from the online search widget. When the activity has a web view, it
 * resets the search UI, stores the query as the keyword, builds the search URL from the active
 * filter head, saves history and loads the URL. In every case it then sets the URL parameter, logs
 * the page, sends a search_start_core event with the keyword and triggers the activity's search
 * hook.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.view.widget.OnlineSearch;

import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;
import app.config3.PageTracker;

public class SearchQueryListener implements OnlineSearch.LoadUrlListener {
    public final OnlineH5Activity activity;

    public SearchQueryListener(OnlineH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadUrl(String url) {
        // Without a web view, the whole UI and load step is skipped. The logging below still runs
        // with whatever keyword the activity already held.
        if (this.activity.hadesWebView != null) {
            OnlineH5Activity.callResetSearch(this.activity);
            OnlineH5Activity.callHideSoftInput(this.activity);
            // The incoming url parameter is the query text at this point. It becomes the keyword,
            // and the variable is then reused for the built URL.
            OnlineH5Activity.setKeyword(this.activity, url);
            this.activity.searchView.h5SearchEditTextInside.setText(this.activity.keyword);
            this.activity.searchView.h5SearchClearWordLayout.setVisibility(View.GONE);
            this.activity.searchView.h5SearchVoiceInputInside.setVisibility(View.VISIBLE);
            this.activity.searchView.h5SearchEditTextInside.setCursorVisible(false);
            this.activity.searchView.suggestRecyclerView.setVisibility(View.GONE);
            OnlineH5Activity.setSkipDiversion(this.activity, true);
            // This URL uses the filter head's mOdIndex, but the sorted-search branch rebuilds it
            // with index 0 and discards this one.
            url = OnlineH5Activity.getSearchUrl(this.activity, this.activity.filterHead.getmOdIndex(), false);
            if (WKConfig.getInstance().isSearchWithSort()) {
                this.activity.filterHeadNew.setVisibility(View.VISIBLE);
                this.activity.filterHead.setVisibility(View.GONE);
                url = OnlineH5Activity.getSearchUrl(this.activity, 0, false);
            } else {
                this.activity.filterHead.setVisibility(View.VISIBLE);
                this.activity.filterHeadNew.setVisibility(View.GONE);
                // Only the classic filter head can add the VIP parameter, which appends a literal
                // &wl=3 to the built URL.
                if (this.activity.filterHead.isVipFilter()) {
                    url = new StringBuilder(String.valueOf(url)).append("&wl=3").toString();
                }
            }
            OnlineH5Activity.callSaveSearchHistory(this.activity, this.activity.keyword);
            OnlineH5Activity.setSearchStartTime(this.activity, System.currentTimeMillis());
            // The built URL passes through HttpClientManager2.resolveUrl before loading, and the
            // start time is stamped just before this call.
            OnlineH5Activity.callLoadUrl(this.activity, HttpClientManager2.getInstance().resolveUrl(url));
            OnlineH5Activity.callRecordSearchStart(this.activity, this.activity.keyword);
            HtmlLoadManager.getInstance().startLoadPage(this.activity.mHeaderType);
            this.activity.loadDataLibData();
            OnlineH5Activity.callReportQueryType(this.activity);
        }
        OnlineH5Activity.setNaUrlParam(this.activity, "query=" + this.activity.keyword);
        PageTracker.logPageInfo("6316\u641c\u7d22\u9875-\u52a0\u8f7d1");
        BdStatisticsService.getInstance().sendEvent("search_start_core", "act_id", Integer
                .valueOf(6316), "na_url", "search", "na_url_param", this.activity.naUrlParam,
                "na_refer", PageTracker.searchUpperPage, "na_refer_param", PageTracker.searchUpperParams,
                "query", this.activity.keyword, "step", PageTracker.stepLength,
                "action", "show", "query", this.activity.keyword, "visit_id",
                PageTracker.visitId, "search_small_flow", Integer.valueOf(0));
        OnlineH5Activity.triggerOnSearchHook(this.activity);
    }
}
