/*
 * Click handler for a row's delete view: it keeps the adapter, holder and entity it was built
 * with, and on click passes the holder's current position and the entity to the adapter's listener
 * through onItemStateRefresh. It removes nothing itself; what happens to the row is left to the
 * listener. A set Titan interceptor or a MagiRain match can replace either the constructor or the
 * click.
 */
package com.baidu.chengpian.usercenter.focus.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.usercenter.focus.model.FocusMediumItemEntity;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 删除操作
 */
public class DeleteClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final FocusResultAdapter adapter;

    public final RecyclerView.ViewHolder holder;

    public final FocusMediumItemEntity entity;

    public DeleteClickListener(FocusResultAdapter adapter, RecyclerView.ViewHolder holder, FocusMediumItemEntity entity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The constructor arguments travel in initArgs so a patch can build the object from
            // them.
            context.initArgs = new Object[]{adapter, holder, entity};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // final fields stay unset when a patch handles construction
                this.adapter = null;
                this.holder = null;
                this.entity = null;
                return;
            }
        }
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result means the patch ran the click in place of this body.
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        // MagiRain matches on the class key, method name and descriptor strings passed here; on a
        // match its replacement runs and the default is skipped.
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/usercenter/focus/adapter/FocusResultAdapter$2", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The listener is looked up on each click, so one set after binding is still used; with
        // none set the click does nothing.
        if (FocusResultAdapter.getListener(adapter) != null) {
            // The position is read at click time, not captured at bind time, so it follows inserts
            // and removals since binding; it is RecyclerView.NO_POSITION (-1) if the holder no
            // longer has a place in the adapter.
            FocusResultAdapter.getListener(adapter).onItemStateRefresh(holder.getAdapterPosition(), entity);
        }

    }
}
