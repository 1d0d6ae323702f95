/*
 * A slide-in panel for picking one value, such as a font, size, color or line spacing, from a list
 * of strings. setData stores the items, the selected value and the type key. It then sets the
 * title and layout manager for that type, builds a fresh adapter and scrolls to the selected
 * entry. refreshDataStatus later pushes the matching field of a status entity into that adapter,
 * so it has no effect before setData. The back button hides the panel.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditIconStatusEntity;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditTypefaceSelectAdapter;

import java.util.List;

public class DocEditTypeFaceSelectView extends FrameLayout {
    public Context context;
    public WKTextView titleView;
    public RecyclerView recyclerView;
    public DocEditTypefaceSelectAdapter adapter;
    public List<String> items;
    /**
     * Compared by exact text against items in getSelPos to find the row to scroll to.
     */
    public String selected;
    /**
     * One of five keys; it picks the title and layout here and the entity field that
     * refreshDataStatus forwards.
     */
    public String type;

    public DocEditTypeFaceSelectView(@NonNull Context context) {
        this(context, null);
    }

    public DocEditTypeFaceSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditTypeFaceSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** Hides the selection panel when the back button is tapped. */
    public static class CloseListener implements View.OnClickListener {
        final DocEditTypeFaceSelectView selectView;

        CloseListener(DocEditTypeFaceSelectView view) {
            this.selectView = view;
        }

        @Override
        public void onClick(View v) {
            // GONE only hides the panel, so its adapter and stored state stay in place for the
            // next time it is shown.
            selectView.setVisibility(GONE);
        }
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_typeface_select, this);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view_word_type);
        findViewById(R.id.iv_back).setOnClickListener(new CloseListener(this));
    }

    public void refreshDataStatus(DocEditIconStatusEntity entity) {
        // The adapter is null until setData runs, and a type outside the five keys matches no
        // branch, so both cases change nothing.
        if (adapter != null) {
            if ("font_size".equals(type)) {
                adapter.setSelectedContent(entity.size);
            } else if ("font_type".equals(type)) {
                adapter.setSelectedContent(entity.font);
            } else if ("font_color".equals(type)) {
                adapter.setSelectedContent(entity.color);
            } else if ("bg_color".equals(type)) {
                adapter.setSelectedContent(entity.background);
            } else if ("line_height".equals(type)) {
                adapter.setSelectedContent(entity.lineHeight);
            }
        }
    }

    public void setData(List<String> items, String selected, String type, String sid) {
        this.items = items;
        this.selected = selected;
        this.type = type;
        // An unknown or null type matches no branch, leaving the title text and any earlier layout
        // manager as they were.
        if ("font_type".equals(type)) {
            titleView.setText("字体");
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if ("font_size".equals(type)) {
            titleView.setText("字号");
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if ("font_color".equals(type)) {
            titleView.setText("字体颜色");
            // Color swatches sit in a 7-column grid, so 14 colors fill two rows of 7.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        } else if ("bg_color".equals(type)) {
            titleView.setText("背景颜色");
            recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        } else if ("line_height".equals(type)) {
            titleView.setText("行间距");
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        // Each call replaces the previous adapter, and refreshDataStatus then targets this new
        // one.
        adapter = new DocEditTypefaceSelectAdapter(context, items, selected, type, sid);
        recyclerView.setAdapter(adapter);

        // For example, items ["12","14","16"] with selected "14" give 1, so row 1 is scrolled into
        // view; if nothing matches, the list keeps its scroll position.
        int selPos = getSelPos();
        if (selPos != -1) {
            recyclerView.scrollToPosition(selPos);
        }
    }

    /**
     * A linear scan that returns the first matching index, so duplicates resolve to the earliest.
     * TextUtils.equals treats two nulls as equal, so a null selection matches a null item.
     */
    private int getSelPos() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i), selected)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
