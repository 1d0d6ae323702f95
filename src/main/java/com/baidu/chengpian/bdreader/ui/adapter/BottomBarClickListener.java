/*
 * Handles a tap on one bottom-bar tool row by passing it to the owning
 * ReaderBottomBarToolsAdapter's item listener, along with the row's index and the IconList entry
 * at that index. The adapter creates one instance each time it binds a row. The index is therefore
 * fixed at bind time, while the entry is read from the adapter's items list only when the tap
 * happens.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BottomBarClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ReaderBottomBarToolsAdapter adapter;
    /**
     * Index into adapter.items, captured at bind time; it does not follow the row if the list
     * later changes.
     */
    public int position;

    public BottomBarClickListener(ReaderBottomBarToolsAdapter toolsAdapter, int itemPosition) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = toolsAdapter;
            initArgs[1] = itemPosition;
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                // Titan hotfix takes over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.adapter = toolsAdapter;
        this.position = itemPosition;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        // When the MagiRain check claims the call, its body replaces the forwarding below;
        // otherwise a null itemClickListener makes the tap a no-op.
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomBarToolsAdapter$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
        } else if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(v, this.position, this.adapter.items.get(this.position));
        }
    }
}
