/*
 * Lays out the template grid with GridLayoutManager, forcing each cell to a fixed size.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class PreviewLayoutManager extends GridLayoutManager {

    public final DocEditTemplatePreviewDialog dialog;

    public PreviewLayoutManager(DocEditTemplatePreviewDialog dialog, Context context, int spanCount) {
        super(context, spanCount);
        this.dialog = dialog;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // RecyclerView passes each child's params here when binding it. Every item becomes 76 by
        // 105 dp, with 5 dp on the left and right and 10 dp below, before the grid's own type
        // check runs.
        lp.width = DensityUtils2.dpToPxGlobal(76.0F);
        lp.height = DensityUtils2.dpToPxGlobal(105.0F);
        lp.setMargins(DensityUtils2.dpToPxGlobal(5.0F), 0, DensityUtils2.dpToPxGlobal(5.0F), DensityUtils2.dpToPxGlobal(10.0F));
        return super.checkLayoutParams(lp);
    }
}
