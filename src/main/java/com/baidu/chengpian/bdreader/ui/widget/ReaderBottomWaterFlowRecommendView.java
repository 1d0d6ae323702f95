/*
 * Shows recommended documents in a two-column staggered grid inside the reader. The view starts
 * hidden and becomes visible only when bindData receives a non-empty list. Both shorter
 * constructors chain to the three-argument one, which stores the context and builds the list.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderBottomWaterFlowRecomendAdapter;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;

import java.util.ArrayList;

public class ReaderBottomWaterFlowRecommendView extends BDReaderNormalViewBase {
    public RecyclerView recyclerView;
    public Context context;
    public ReaderBottomWaterFlowRecomendAdapter adapter;
    /**
     * Starts empty; bindData replaces this reference with the caller's own list rather than
     * copying it.
     */
    public ArrayList<DocShopRecommendEntity.RecommItem> items = new ArrayList<>();

    public ReaderBottomWaterFlowRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderBottomWaterFlowRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderBottomWaterFlowRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.reader_bottom_waterflow_recommend, this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recommend);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so an enclosing scroll container drives scrolling of the whole
        // page.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ReaderBottomWaterFlowRecomendAdapter();
        recyclerView.setAdapter(adapter);
        // The view stays GONE until bindData supplies at least one item.
        setVisibility(View.GONE);
    }

    public void bindData(Object data) {
        if (data != null) {
            // The cast is unchecked, so a non-ArrayList argument throws ClassCastException, and
            // element types are not checked here.
            items = (ArrayList<DocShopRecommendEntity.RecommItem>) data;
            // An empty list or a null argument leaves visibility unchanged; each non-empty call
            // passes the new list to adapter.addData.
            if (items.size() > 0) {
                setVisibility(View.VISIBLE);
                adapter.addData(items);
            }
        }
    }
}
