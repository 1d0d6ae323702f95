/*
 * Inflates a layout that holds a RecyclerView and sets it up as one horizontally scrolling row
 * backed by a new AigcTopDocsAdapter. The shorter constructors delegate to the four-argument one
 * with null attributes and zero styles, so setup always runs once during construction. After that,
 * docsRecyclerView and docsAdapter are set, and callers feed the list through the public
 * docsAdapter field.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.aigcinput.adapter.AigcTopDocsAdapter;

public class AigcBottomDocOperatorView extends FrameLayout {
    public RecyclerView docsRecyclerView;
    public AigcTopDocsAdapter docsAdapter;

    public AigcBottomDocOperatorView(@NonNull Context context) {
        this(context, null);
    }

    public AigcBottomDocOperatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AigcBottomDocOperatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AigcBottomDocOperatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_aigc_top_docs, this);
        docsRecyclerView = findViewById(R.id.rv_recycler_view);
        // Passing false for reverseLayout lays items out in adapter order from the start edge.
        docsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        docsAdapter = new AigcTopDocsAdapter();
        // The adapter is kept in docsAdapter so that callers update the same instance the list
        // displays.
        docsRecyclerView.setAdapter(docsAdapter);
    }
}
