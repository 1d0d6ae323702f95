/*
 * Featured-topics section of the home page: a styled title above a horizontal `RecyclerView`
 * backed by `IndexFeaturedItemListAdapter`. `setFeaturedData` stores the data and hands
 * `featuredList` together with `umode` to the adapter. A `ChildAttachStateListener` created with
 * this view reads `recyclerView` and `data` from it to report an exposure for each item that
 * attaches.
 */
package com.baidu.wkcircle.index.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.IndexFeaturedEntity;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.adapter.IndexFeaturedItemListAdapter;

/**
 * 首页-精选内容话题view
 */
public class IndexFeaturedContenTopicsView extends ConstraintLayout {
    /**
     * Left public because `ChildAttachStateListener` reads `recyclerView` and `data` directly.
     */
    public RecyclerView recyclerView;
    public IndexFeaturedItemListAdapter adapter;
    public WKTextView titleView;
    public IndexFeaturedEntity.DataBean data;
    public Context context;

    public IndexFeaturedContenTopicsView(@NonNull Context context) {
        this(context, null);
    }

    public IndexFeaturedContenTopicsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFeaturedContenTopicsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before `initView`, which inflates the layout with this context and builds the
        // layout manager and adapter from it.
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_index_featured_content_view, this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_package);
        titleView = (WKTextView) findViewById(R.id.tv_title);

        try {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.fzjunhjw_cu_0);
            typeface = Typeface.create(typeface, Typeface.NORMAL);
            titleView.setTypeface(typeface);
        } catch (Exception ex) {
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IndexFeaturedItemListAdapter(context);
        recyclerView.setAdapter(adapter);

        // Called for every child attach, so an item scrolled out and back into view may be
        // reported again.
        recyclerView.addOnChildAttachStateChangeListener(new ChildAttachStateListener(this));
    }

    public void setFeaturedData(IndexFeaturedEntity.DataBean data) {
        // Stored even when null or empty, so the attach listener always sees the latest value. In
        // those cases the title and adapter keep their previous contents.
        this.data = data;
        if (data != null) {
            if (data.featuredList != null && data.featuredList.size() > 0) {

                // A blank name keeps whatever title is already shown.
                if (!TextUtils.isEmpty(data.featuredName)) {
                    titleView.setText(data.featuredName);
                }

                adapter.setData(data.featuredList, data.umode);
            }
        }
    }
}
