/*
 * Shows a titled two-column grid of featured topics at the bottom of the reader, and stays hidden
 * until bindData receives an IndexFeaturedEntity with a non-empty featured list. The constructors
 * end in initViews, which inflates the layout and wires a TopicsGridLayoutManager, the adapter and
 * a TopicsAttachStateListener, then hides everything. Through the static getters, the listener
 * reads the recycler and the last bound entity when it reports items.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderBottomFeaturedPopularTopicsAdapter;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.IndexFeaturedEntity;

import java.util.List;

public class ReaderBottomFeaturedPopularTopicsView extends BDReaderNormalViewBase {
    public RecyclerView recyclerView;
    public WKTextView titleView;

    public Context context;
    public IndexFeaturedEntity featuredEntity;
    public ReaderBottomFeaturedPopularTopicsAdapter adapter;

    public ReaderBottomFeaturedPopularTopicsView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderBottomFeaturedPopularTopicsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors funnel here, so context is stored before initViews
     * reads it.
     */
    public ReaderBottomFeaturedPopularTopicsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public static RecyclerView getRecyclerView(ReaderBottomFeaturedPopularTopicsView view) {
        return view.recyclerView;
    }

    /**
     * Returns null until bindData has been called with an IndexFeaturedEntity.
     */
    public static IndexFeaturedEntity getFeaturedEntity(ReaderBottomFeaturedPopularTopicsView view) {
        return view.featuredEntity;
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.reader_bottom_featured_popular, this);
        recyclerView = findViewById(R.id.rv_featured);
        titleView = findViewById(R.id.tv_title);
        // A span count of 2 gives two columns, and the manager turns off vertical scrolling, so
        // the grid does not scroll its items itself.
        TopicsGridLayoutManager manager = new TopicsGridLayoutManager(this, context, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ReaderBottomFeaturedPopularTopicsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new TopicsAttachStateListener(this));
        // The recycler, the title and the view itself all start GONE, so an unbound or empty view
        // takes no space until bindData reveals them.
        recyclerView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    public void bindData(Object data) {
        if (data != null && data instanceof IndexFeaturedEntity) {
            // The entity is stored before its data is checked, so the getter returns it even when
            // data is null and nothing is shown.
            featuredEntity = (IndexFeaturedEntity) data;
            if (featuredEntity.data == null) {
                return;
            }
            // The title is made visible here, but the whole view stays GONE unless the list below
            // has items; an empty featuredName keeps whatever text the title already had.
            titleView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(featuredEntity.data.featuredName)) {
                titleView.setText(featuredEntity.data.featuredName);
            }
            List<IndexFeaturedEntity.DataBean.FeaturedListBean> beans = featuredEntity.data.featuredList;
            // For example, a list of four items makes the view visible and hands all four plus
            // umode to the adapter; a null or empty list leaves the view hidden and the adapter
            // unchanged.
            if (beans != null && beans.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                adapter.updateData(featuredEntity.data.featuredList, featuredEntity.data.umode);
            }
        }
    }
}
