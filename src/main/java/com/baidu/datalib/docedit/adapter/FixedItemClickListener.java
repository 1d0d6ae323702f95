/*
 * Click handler for the bottom-bar icon rows. It keeps the adapter and the entry bound to the row,
 * and on a click it passes that entry to the bottom-bar click listener held by the
 * DocEditCallbacks singleton. The click does nothing when no such listener is registered, and the
 * adapter reference is stored but never read here.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

import com.baidu.datalib.docedit.entity.BottomBarFuncItemEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.docedit2.DocEditCallbacks;

public class FixedItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DocEditBottomBarAdapter adapter;
    /**
     * Captured at bind time, so the click reports the entry the row showed when this listener was
     * attached.
     */
    public BottomBarFuncItemEntity entity;

    public FixedItemClickListener(DocEditBottomBarAdapter docEditBottomBarAdapter, BottomBarFuncItemEntity bottomBarFuncItemEntity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{docEditBottomBarAdapter, bottomBarFuncItemEntity};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adapter = docEditBottomBarAdapter;
        this.entity = bottomBarFuncItemEntity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Looked up on each click rather than at construction, so a listener registered after
            // binding still gets the click.
            if (DocEditCallbacks.getInstance().getBottomBarUpClickListener() != null) {
                DocEditCallbacks.getInstance().getBottomBarUpClickListener().onItemClick(this.entity);
            }
        }
    }
}
