/*
 * A header strip that shows a list of title strings in a 5-column grid. The adapter is created
 * once, with no data, when the view is built. setData and setSelectedTitle then forward to that
 * same adapter.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditTypefaceTitleAdapter;

import java.util.List;

public class DocEditTypeFaceTitleView extends FrameLayout {
    public Context context;
    public DocEditTypefaceTitleAdapter titleAdapter;

    public DocEditTypeFaceTitleView(@NonNull Context context) {
        this(context, null);
    }

    public DocEditTypeFaceTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditTypeFaceTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_typeface_title, this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_title);
        // With 5 columns, 7 titles wrap into a row of 5 and a row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 5));
        // It starts with a null list, and the entries arrive later through setData.
        titleAdapter = new DocEditTypefaceTitleAdapter(this.context, null);
        recyclerView.setAdapter(titleAdapter);
    }

    public void setData(List<String> list) {
        // The adapter is assigned during construction, so this check passes for any fully built
        // view.
        if (titleAdapter != null) {
            titleAdapter.setData(list);
        }
    }

    public void setSelectedTitle(String value) {
        if (titleAdapter != null) {
            titleAdapter.setSelectTitle(value);
        }
    }
}
