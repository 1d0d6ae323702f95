/*
 * Renders one selectable entry showing an entity's name, styled green with the theme text color
 * when checked and grey with a muted text color when not. Only the constructor taking a check flag
 * and an entity inflates the layout and binds the data; the other three leave contentLayout and
 * nameView null until bindView is called. setIsCheck restyles an already bound item, and
 * setMaxWidth limits the name's width.
 */
package com.baidu.chengpian.newscanmodule.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

public class KnowledgeItem extends RelativeLayout {
    public LinearLayout contentLayout;
    public WKTextView nameView;
    public boolean isChecked;

    public EntBinList.EntBin entity;

    public KnowledgeItem(Context context) {
        super(context);
    }

    public KnowledgeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KnowledgeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KnowledgeItem(Context context, boolean isCheck, EntBinList.EntBin entity) {
        super(context);
        bindView(context, isCheck, entity);
    }

    /**
     * Precondition: entity must be non-null, since entName is read directly; the layout is
     * inflated as a child of this view before the child views are looked up.
     */
    public final void bindView(Context context, boolean isCheck, EntBinList.EntBin entity) {
        this.isChecked = isCheck;
        this.entity = entity;
        LayoutInflater.from(context).inflate(R.layout.nc_layout_knowledge_item, this);
        contentLayout = findViewById(R.id.knowledge_content);
        nameView = findViewById(R.id.knowledge_name);
        nameView.setText(entity.entName);
        if (isCheck) {
            contentLayout.setBackgroundDrawable(context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.green_stroke_selector));
            nameView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.main_theme_color));
        } else {
            contentLayout.setBackgroundDrawable(context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.grey_stroke_selector));
            nameView.setTextColor(getResources().getColor(R.color.knowledge_sub_text_color));
        }
    }

    /**
     * Requires a prior bindView, otherwise contentLayout is null here; the styling matches the
     * branches in bindView.
     */
    public void setIsCheck(boolean check) {
        this.isChecked = check;
        if (isChecked) {
            contentLayout.setBackgroundDrawable(getContext().getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.green_stroke_selector));
            nameView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.main_theme_color));
        } else {
            contentLayout.setBackgroundDrawable(getContext().getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.grey_stroke_selector));
            nameView.setTextColor(getResources().getColor(R.color.knowledge_sub_text_color));
        }
    }

    /**
     * Width is in pixels, as TextView.setMaxWidth expects; also needs bindView to have run.
     */
    public void setMaxWidth(int width) {
        nameView.setMaxWidth(width);
    }
}
