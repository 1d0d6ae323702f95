/*
 * Shows a one-line guide with the search query and its result count, then hides it three seconds
 * later. Callers set the query and count first, then call show; the guide appears only when both
 * are non-empty. A preference flag limits the guide to a single showing, except when
 * WKConfig.isBackToSearch is true, in which case the flag is neither checked nor written. Hiding
 * is posted as a HideRunnable, which reads hostContext to skip finished or destroyed Activities.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class SearchResultGuideView extends FrameLayout {

    public WKTextView queryText;
    public WKTextView totalText;

    public Context hostContext;
    public String searchQuery;
    public String searchResultCount;

    public SearchResultGuideView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public SearchResultGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchResultGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SearchResultGuideView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_search_result_guide, this);
        // Kept for HideRunnable's Activity check and for the resource lookup in show.
        hostContext = context;
        queryText = (WKTextView) findViewById(R.id.tv_query);
        totalText = (WKTextView) findViewById(R.id.tv_total);
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setSearchResultCount(String searchResultCount) {
        this.searchResultCount = searchResultCount;
    }

    public void show() {
        boolean ignoreRecord = WKConfig.getInstance().isBackToSearch();
        // If the guide was already shown once and the check is not bypassed, return before any
        // text is set.
        if (!ignoreRecord && PrefsStore.getInstance().getBoolean("key_search_result_guide", false)) {
            return;
        }
        if (!TextUtils.isEmpty(searchQuery) && !TextUtils.isEmpty(searchResultCount)) {
            queryText.setText(searchQuery);
            totalText.setText(hostContext.getResources().getString(R.string.search_result_guide_total, searchResultCount));
            setVisibility(VISIBLE);
            // Posted after the view becomes visible; each call that reaches this point posts
            // another delayed hide.
            TaskExecutor2.postDelayed(new HideRunnable(this), 3000L);
            if (!ignoreRecord) {
                // Recorded only after a display, so an empty query or count leaves the guide
                // eligible next time.
                PrefsStore.getInstance().commitBoolean("key_search_result_guide", true);
            }
            BdStatisticsService.getInstance().trackAction("7318");
        }
    }
}
