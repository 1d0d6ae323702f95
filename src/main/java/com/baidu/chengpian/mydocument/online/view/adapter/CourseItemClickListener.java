/*
 * Forwards a click on a course list row to the adapter's OnItemClickListener as onItemSelected,
 * passing the clicked view and the row position stored in the item view's tag. The listener is
 * read from the adapter at click time, so a listener set after binding still receives clicks.
 * Nothing happens while the listener is null.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class CourseItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CourseListAdapter adapter;
    /**
     * Holder whose itemView tag carries the adapter position written by onBindViewHolder.
     */
    public final CourseListAdapter.CourseViewHolder holder;

    public CourseItemClickListener(CourseListAdapter adapter, CourseListAdapter.CourseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{view},
                    "com/baidu/chengpian/mydocument/online/view/adapter/CourseListAdapter$1", "onClick", "V",
                    "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            if(CourseListAdapter.getOnItemClickListener(this.adapter) != null) {
                // The tag is unboxed from Integer. It is rewritten on every bind, so it reflects
                // the row's latest bound position.
                CourseListAdapter.getOnItemClickListener(this.adapter).onItemSelected(view, (Integer)this.holder.itemView.getTag());
            }
        }

    }
}
