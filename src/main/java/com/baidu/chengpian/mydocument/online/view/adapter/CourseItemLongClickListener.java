/*
 * Forwards a long press on a course row to the adapter's listener as onItemLongClick, with the
 * position read from the item view's tag. It returns true whether or not a listener is set, unless
 * a hook supplies another result. Returning true consumes the long press, so Android does not fire
 * an ordinary click after it.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class CourseItemLongClickListener implements View.OnLongClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CourseListAdapter adapter;
    public final CourseListAdapter.CourseViewHolder holder;

    public CourseItemLongClickListener(CourseListAdapter adapter, CourseListAdapter.CourseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result decides the return value and skips the rest of the method.
            InterceptResult result = interceptable.invokeL(1048576, this, view);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{view},
                "com/baidu/chengpian/mydocument/online/view/adapter/CourseListAdapter$2", "onLongClick", "Z",
                "Landroid/view/View;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        if(CourseListAdapter.getOnItemClickListener(this.adapter) != null) {
            CourseListAdapter.getOnItemClickListener(this.adapter).onItemLongClick(view, (Integer)this.holder.itemView.getTag());
        }

        // Marks the event as handled even when no listener is set.
        return true;
    }
}
