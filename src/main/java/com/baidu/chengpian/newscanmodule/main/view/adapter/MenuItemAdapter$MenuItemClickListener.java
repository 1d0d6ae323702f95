/*
 * A click listener that MenuItemAdapter attaches to one menu row. On a click it looks up the
 * holder's current adapter position and forwards it to the adapter's OnItemClickListener. It
 * stores the adapter and the view holder rather than a fixed index, so the reported position is
 * the one that holds at click time, even after items move.
 */
package com.baidu.chengpian.newscanmodule.main.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MenuItemAdapter$MenuItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MenuItemAdapter adapter;
    public RecyclerView.ViewHolder holder;

    public MenuItemAdapter$MenuItemClickListener(MenuItemAdapter menuItemAdapter, RecyclerView.ViewHolder viewHolder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // a Titan patch may take over the constructor
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{menuItemAdapter, viewHolder};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // The listener is fetched from the adapter on each click, not stored here, so a listener
        // set after binding still receives clicks.
        this.adapter = menuItemAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // getAdapterPosition returns -1 when the holder has no valid position, for example
            // while its item is being removed. Such clicks are dropped, and so are clicks made
            // before any OnItemClickListener is set.
            int adapterPosition = this.holder.getAdapterPosition();
            if (adapterPosition != -1 && MenuItemAdapter.getOnItemClickListener(this.adapter) != null) {
                MenuItemAdapter.getOnItemClickListener(this.adapter).onItemClick(adapterPosition);
            }
        }
    }
}
