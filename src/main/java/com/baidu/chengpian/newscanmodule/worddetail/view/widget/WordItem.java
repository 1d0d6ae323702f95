/*
 * A single chip view for one EntBin entity that shows the entity's name and styles itself as
 * checked (green stroke, theme text color) or unchecked (grey stroke, sub-text color). Only the
 * three-argument constructor calls bind, which inflates the item layout into this view and caches
 * its container and text view in the public fields. setIsCheck and setMaxWidth read those cached
 * views, so they need bind to have run first. WordLinearLayout builds these items and reads entity
 * back for clicks, deletion and selection.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.bean.EntBinList.EntBin;
import com.baidu.chengpian.uniformcomponent.R;

public class WordItem extends RelativeLayout {
    public LinearLayout contentLayout;
    public WKTextView nameText;
    /**
     * WordLinearLayout.delete matches this field by reference, while selectItem compares its
     * entName.
     */
    public EntBin entity;
    public boolean isCheck;

    public WordItem(Context context, boolean isCheck, EntBin bean) {
        super(context);
        bind(context, isCheck, bean);
    }

    public WordItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordItem(Context context) {
        super(context);
    }

    /**
     * The layout is inflated with this view as its root, so the findViewById lookups that follow
     * find the inflated children.
     */
    public final void bind(Context context, boolean isCheck, EntBin bean) {
        this.isCheck = isCheck;
        this.entity = bean;
        LayoutInflater.from(context).inflate(com.baidu.chengpian.newscanmodule.R.layout.nc_layout_knowledge_item, this);
        contentLayout = (LinearLayout) findViewById(com.baidu.chengpian.newscanmodule.R.id.knowledge_content);
        nameText = (WKTextView) findViewById(com.baidu.chengpian.newscanmodule.R.id.knowledge_name);
        nameText.setText(bean.entName);
        // This applies the same two styles as setIsCheck; a change to one branch must be mirrored
        // there.
        if (isCheck) {
            contentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.green_stroke_selector));
            nameText.setTextColor(getResources().getColor(R.color.main_theme_color));
        } else {
            contentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_stroke_selector));
            nameText.setTextColor(getResources().getColor(com.baidu.chengpian.newscanmodule.R.color.knowledge_sub_text_color));
        }
    }

    /**
     * Restyles the item without re-inflating it, using the views that bind cached.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
        if (this.isCheck) {
            contentLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.green_stroke_selector));
            nameText.setTextColor(getResources().getColor(R.color.main_theme_color));
        } else {
            contentLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.grey_stroke_selector));
            nameText.setTextColor(getResources().getColor(com.baidu.chengpian.newscanmodule.R.color.knowledge_sub_text_color));
        }
    }

    /**
     * Caps only the name text's width, so a long name cannot widen the chip past this value.
     */
    public void setMaxWidth(int width) {
        nameText.setMaxWidth(width);
    }
}
