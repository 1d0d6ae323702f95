/*
 * Click handler for a whole row: it keeps the adapter, the row's ItemViewHolder and the bound
 * entity, and on click passes the row view, the holder's current position and the entity to the
 * adapter's listener through onItemStateChanged. A set Titan interceptor or a MagiRain match can
 * replace either the constructor or the click, skipping the default.
 */
package com.baidu.chengpian.usercenter.focus.adapter;

import android.view.View;

import com.baidu.chengpian.usercenter.focus.model.FocusMediumItemEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 点击
 */
public class ItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final FocusResultAdapter adapter;
    public final FocusResultAdapter.ItemViewHolder itemViewHolder;
    public final FocusMediumItemEntity entity;

    public ItemClickListener(FocusResultAdapter adapter, FocusResultAdapter.ItemViewHolder itemViewHolder, FocusMediumItemEntity entity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The arguments go into initArgs so a patch that takes over construction can read
            // them.
            context.initArgs = new Object[]{adapter, itemViewHolder, entity};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // final fields stay unset when a patch handles construction
                this.adapter = null;
                this.itemViewHolder = null;
                this.entity = null;
                return;
            }
        }
        this.adapter = adapter;
        this.itemViewHolder = itemViewHolder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result means the patch handled the click and this body is skipped.
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // With no listener registered on the adapter, a row click does nothing.
        if (FocusResultAdapter.getListener(adapter) != null) {
            // The position comes from the holder at click time, so it tracks any rows added or
            // removed since binding, and is -1 (RecyclerView.NO_POSITION) if the holder is no
            // longer in the adapter.
            FocusResultAdapter.getListener(adapter).onItemStateChanged(itemViewHolder.itemView, itemViewHolder.getAdapterPosition(), entity);
        }
    }
}
