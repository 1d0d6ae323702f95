/*
 * Builds a reading-history card for the reader's bottom feature area and fills it from a
 * ViewHistoryLoader callback started during construction, not from bindData. The card appears only
 * when the loader returns enough entries. A tap routes to another page and logs a statistics
 * event. Attaching to a window logs a second event carrying the adapter's doc ids.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderBottomViewHistoryAdapter;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderViewHistoryEntity;

import java.util.List;

import history.ViewHistoryLoader;
import services.ServiceLocator;

/**
 * FeatureBindable is implemented only to fit the feature container; the card's content never comes
 * through bindData.
 */
public class ReaderBottomViewHistoryView extends FrameLayout implements ReaderBottomFeaturesView.FeatureBindable {
    public RecyclerView recyclerView;
    public WKTextView titleView;
    public ReaderBottomViewHistoryAdapter adapter;
    public ViewHistoryLoader historyManager;

    public ReaderBottomViewHistoryView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReaderBottomViewHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReaderBottomViewHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.reader_bottom_feature_view_history, this);
        titleView = (WKTextView) findViewById(R.id.tv_title);
        // When the configured title is null or empty, the title text from the inflated layout is
        // kept.
        String title = WKConfig.getInstance().viewHistoryTitle;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new ReaderBottomViewHistoryAdapter();
        recyclerView.setAdapter(adapter);
        // Returning false from canScrollVertically stops the list from scrolling by itself, so its
        // rows move with the surrounding bottom view instead.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The listener is on the whole card, so a tap anywhere on it opens the history page.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startDataLibIndependentActivity();
            }
        });
        // Each constructed view makes its own loader and starts a load immediately, so every
        // instance issues one request.
        historyManager = new ViewHistoryLoader();
        historyManager.load(new ViewHistoryLoader.Callback() {
            @Override
            public void onSuccess(List<ReaderViewHistoryEntity.DocInfoBean> data) {
                // The card is only shown when there are at least three history entries
                if (data != null && data.size() >= 3) {
                    setVisibility(VISIBLE);
                    adapter.updateData(data);
                } else {
                    // A null list or a short one (for example two entries) hides the card with
                    // GONE, which also removes its space, and leaves the adapter's earlier data
                    // unchanged.
                    setVisibility(GONE);
                }
            }
        });
    }

    private void startDataLibIndependentActivity() {
        // The route index is "0" when the adapter reports isRecentBrowsingOfTheFirst as true and
        // "1" otherwise; it is appended to the route URL below.
        String type = adapter.isRecentBrowsingOfTheFirst() ? "0" : "1";
        String url = "exampleapp://app.example/operation?type=188&index=" + type;
        // The cast requires this view's context to be an Activity; any other context type throws
        // ClassCastException here.
        ServiceLocator.getInstance().getRouter().route((Activity) getContext(), url);
        BdStatisticsService.getInstance().addAct("7469", "act_id", "7469", "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "type", "card");
    }

    @Override
    public void bindData(Object data) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Doc ids are read at attach time, so they reflect whatever the adapter holds then, which
        // depends on whether the load callback has already run.
        BdStatisticsService.getInstance().addAct("7468", "act_id", "7468", "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "doc_ids", adapter.getDocIds());
    }
}
