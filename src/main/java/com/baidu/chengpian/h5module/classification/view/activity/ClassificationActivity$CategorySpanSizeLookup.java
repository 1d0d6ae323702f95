/*
 * Decides how many of the grid's columns each category cell takes.
 */
package com.baidu.chengpian.h5module.classification.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;

public class ClassificationActivity$CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ClassificationActivity activity;

    public ClassificationActivity$CategorySpanSizeLookup(ClassificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // 如果是父级标题的类型，则占满一行展示，否则一行展示两个。
        if (ClassificationActivity.getCategoryAdapter(activity).getItemViewType(position) == 1) {
            return ClassificationActivity.getGridLayoutManager(activity).getSpanCount();
        }
        return 1;
    }
}
