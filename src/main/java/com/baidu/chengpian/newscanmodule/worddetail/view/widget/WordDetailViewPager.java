/*
 * Adds nothing to TabViewPager's behavior: both constructors pass straight to the parent, and
 * onMeasure forwards its specs unchanged, so all paging and measuring come from the parent class.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.base.view.widget.TabViewPager;

public class WordDetailViewPager extends TabViewPager {
    public WordDetailViewPager(Context context) {
        super(context);
    }

    public WordDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
