/*
 * Collapsed header: a horizontal list of items plus a button that asks to expand, with both kinds
 * of tap forwarded to one OnClickListener. initView builds the list and wires the button, setData
 * hands the items to the list's adapter, and taps are dropped while no listener is set.
 */
package com.baidu.cp.tab.creative.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cp.R;
import com.baidu.cp.tab.creative.adapter.ValdeNorTopAdapter;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.layout.TopShrinkItemDecoration;

import java.util.List;

public class ValdeNorTopShrinkView extends ConstraintLayout {
    /**
     * Unlike the expanded view's listener, it also reports taps on the expand button through
     * onExpandClick.
     */
    public interface OnClickListener {
        void onItemClick(ValdeNorConfigEntity.ConfigItem item);

        void onExpandClick();
    }

    public OnClickListener listener;

    public RecyclerView shrinkList;
    public ImageView expandButton;

    public ValdeNorTopAdapter adapter;

    public ValdeNorTopShrinkView(Context context) {
        this(context, null);
    }

    public ValdeNorTopShrinkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValdeNorTopShrinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ValdeNorTopShrinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Builds the adapter with its one-argument constructor, passing no item width, unlike the
     * expanded view.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_creative_work_shop_top_shrink, this);
        expandButton = findViewById(R.id.iv_to_expand);
        shrinkList = findViewById(R.id.rv_shrink);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        shrinkList.setLayoutManager(manager);
        shrinkList.addItemDecoration(new TopShrinkItemDecoration());
        // Uses no item animator, and a fixed size so changes to the items do not force the list to
        // remeasure itself.
        shrinkList.setItemAnimator(null);
        shrinkList.setHasFixedSize(true);

        adapter = new ValdeNorTopAdapter(item -> dispatchItemClick(item));
        shrinkList.setAdapter(adapter);

        expandButton.setOnClickListener(v -> dispatchExpandClick(v));
    }

    /**
     * Replaces the list's items; this view has no featured slots, only the list.
     */
    public void setData(List<ValdeNorConfigEntity.ConfigItem> itemList) {
        adapter.setConfigItemList(itemList);
    }

    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    private void dispatchItemClick(ValdeNorConfigEntity.ConfigItem item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * The tapped view is ignored; only the fact that the button was tapped is passed on.
     */
    private void dispatchExpandClick(View v) {
        if (listener != null) {
            listener.onExpandClick();
        }
    }
}
