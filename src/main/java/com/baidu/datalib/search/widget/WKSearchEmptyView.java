/*
 * Inflates the empty-result layout into itself and keeps its search button, so callers can set the
 * button's click handler.
 */
package com.baidu.datalib.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;

public class WKSearchEmptyView extends FrameLayout {

    public WKTextView searchButton;

    /**
     * The shorter constructors chain down to the four-argument one, so every path inflates the
     * layout. FrameLayout's four-argument constructor needs API level 21 or later.
     */
    public WKSearchEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public WKSearchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKSearchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WKSearchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_search_empty, this);
        searchButton = findViewById(R.id.wtv_search_btn);
    }

    /**
     * Works only after construction has looked up the button. The inflated layout must contain
     * that id, or findViewById leaves searchButton null.
     */
    public void setOnSearchClickListener(@NonNull OnClickListener listener) {
        searchButton.setOnClickListener(listener);
    }
}
