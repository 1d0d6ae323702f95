/*
 * Panel with a title and a six-column grid of colour swatches, used for either font or background
 * colour. initView builds DocEditTypefaceColorAdapter during construction. setData hands the
 * colour list and type to that adapter and picks the title from the type. Selection and the
 * more-colours click pass straight through to the same adapter.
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

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditTypefaceColorAdapter;

import java.util.List;

public class DocEditTypeFaceColorView extends FrameLayout {

    public WKTextView titleText;

    public DocEditTypefaceColorAdapter colorAdapter;

    public Context context;

    public DocEditTypeFaceColorView(@NonNull Context context) {
        this(context, null);
    }

    public DocEditTypeFaceColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditTypeFaceColorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_typeface_color, this);
        titleText = findViewById(R.id.tv_title);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_color);
        // Six swatches per row; the adapter decides what each cell holds.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 6));
        colorAdapter = new DocEditTypefaceColorAdapter(this.context);
        recyclerView.setAdapter(colorAdapter);
    }

    /**
     * colorType font_color titles the panel 字体颜色 (font colour), and bg_color gives 背景颜色
     * (background colour). Any other value, or null, leaves the previous title while the data
     * still goes to the adapter.
     */
    public void setData(List<String> datas, String colorType) {
        if (colorAdapter != null) {
            colorAdapter.setData(datas, colorType);
        }
        if ("font_color".equals(colorType)) {
            titleText.setText("字体颜色");
        } else if ("bg_color".equals(colorType)) {
            titleText.setText("背景颜色");
        }
    }

    public void setOnMoreColorClickListener(OnClickListener onMoreColorClickListener) {
        if (colorAdapter != null) {
            colorAdapter.setOnMoreColorClickListener(onMoreColorClickListener);
        }
    }

    public void setSelectColor(String color) {
        if (colorAdapter != null) {
            colorAdapter.setSelectColor(color);
        }
    }
}
