/*
 * Shows one labelled tab for the home page pager: it inflates a layout holding a single TextView,
 * fills it from a tab entity, and restyles the text whenever a selected state reaches it.
 * Selection and label are independent, because the parent's setSelected drives the styling while
 * setTagInfo only changes the text.
 */
package com.baidu.cp.tab.redesigned.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cp.R;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;

/**
 * 首页Tab item view
 */
public class NewMainViewPageTabItemView extends FrameLayout {
    /**
     * The last entity passed to setTagInfo. It stays null until then.
     */
    public CpCommunityTabEntity.TabBean tagInfo;
    public TextView tagNameView;

    public NewMainViewPageTabItemView(@NonNull Context context) {
        this(context, null);
    }

    public NewMainViewPageTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMainViewPageTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains down to this one, so the layout is inflated exactly once,
     * however the view is built.
     */
    public NewMainViewPageTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // The layout is inflated with this FrameLayout as its parent and attached to it, so
        // tv_tag_name becomes a child of this view.
        LayoutInflater.from(context).inflate(R.layout.view_new_main_tab_item, this);
        tagNameView = findViewById(R.id.tv_tag_name);
    }

    /**
     * Selected tabs get black, 14 sp, bold text; unselected tabs get grey, 12 sp, normal text. The
     * one-argument setTextSize reads its value as sp.
     */
    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        if (selected) {
            tagNameView.setTextColor(Color.parseColor("#000000"));
            tagNameView.setTextSize(14);
            tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tagNameView.setTextColor(Color.parseColor("#9E9E9E"));
            tagNameView.setTextSize(12);
            tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public CpCommunityTabEntity.TabBean getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(@NonNull CpCommunityTabEntity.TabBean tagInfo) {
        this.tagInfo = tagInfo;
        // A null tabName stores the entity but leaves the old label showing.
        if (tagNameView != null && tagInfo.tabName != null) {
            tagNameView.setText(tagInfo.tabName);
        }
    }
}
