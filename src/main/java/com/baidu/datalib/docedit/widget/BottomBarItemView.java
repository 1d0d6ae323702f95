/*
 * An image view that switches between two icon resources and between a rounded drawable background
 * and a transparent one, depending on a selected flag. Each constructor chains into
 * loadAttributes, which reads the icons and the initial flag from XML and then applies them
 * through setSelected.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.baidu.chengpian.h5servicecomponent.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R.styleable;

/**
 * 底部栏项视图，按选中状态切换图标和背景
 */
public class BottomBarItemView extends WKImageView {

    /**
     * Icon resource ids use -1 to mean the attribute was absent; setSelected then leaves the
     * current image unchanged.
     */
    public int customIconRes;
    public int selectedIconRes;
    public boolean selected;
    /**
     * Kept so setSelected can load the selected background drawable.
     */
    public Context context;

    public BottomBarItemView(Context context) {
        this(context, null);
    }

    public BottomBarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray styleArray = context.getTheme().obtainStyledAttributes(attrs,
                styleable.DocEditBottomPanelItemView, 0, 0);

        try {
            customIconRes = styleArray.getResourceId(styleable.DocEditBottomPanelItemView_customIcon, -1);
            selectedIconRes = styleArray.getResourceId(styleable.DocEditBottomPanelItemView_selectedIcon, -1);
            selected = styleArray.getBoolean(styleable.DocEditBottomPanelItemView_isSelected, false);
            // Runs only after both icon ids and the context are assigned, because setSelected
            // reads them all.
            setSelected(selected);
        } finally {
            // Done in finally so the array is released even if reading an attribute throws.
            styleArray.recycle();
        }
    }

    @Override
    public boolean isSelected() {
        // Returns the field kept by the setSelected override rather than any state held by the
        // base view.
        return selected;
    }

    /**
     * Changes the shown image without touching the selected flag or stored ids, so the next
     * setSelected call puts a stored icon back.
     */
    public void setImageResourceId(int customIconRes) {
        setImageResource(customIconRes);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            // With no selected icon configured, only the background changes.
            if (selectedIconRes != -1) {
                setImageResource(selectedIconRes);
            }
            this.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_f5f5f5_round_3));
        } else {
            if (customIconRes != -1) {
                setImageResource(customIconRes);
            }
            this.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
