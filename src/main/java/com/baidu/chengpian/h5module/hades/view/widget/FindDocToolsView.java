/*
 * A horizontal LinearLayout that holds a list of icon entries. Each constructor stores the context
 * and sets the orientation. setData keeps the list and then calls refresh.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.model.IconList;

import java.util.List;

public class FindDocToolsView extends LinearLayout {

    private Context context;
    private List<IconList> iconList;


    public FindDocToolsView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FindDocToolsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
    }

    private void refresh() {
    }

    /**
     * The given list reference is kept as is, not copied.
     */
    public void setData(List<IconList> iconList) {
        this.iconList = iconList;
        refresh();
    }

}
