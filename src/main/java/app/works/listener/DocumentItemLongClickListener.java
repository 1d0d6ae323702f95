/*
 * Binds a MyDocumentListAdapter, its DocumentViewHolder, one list entry and a position at
 * construction, then routes each long click on the view to the adapter's handleItemLongClick with
 * those values and the clicked view. The static Interceptable $ic is consulted first, and a
 * non-null InterceptResult replaces the adapter call entirely.
 */
package app.works.listener;

import android.view.View;

import com.baidu.cpnewworks.adapter.MyDocumentListAdapter;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DocumentItemLongClickListener implements View.OnLongClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyDocumentListAdapter adapter;
    public final MyDocumentListAdapter.DocumentViewHolder holder;
    public final WorksListEntity.ListEntity item;
    public final int position;

    public DocumentItemLongClickListener(MyDocumentListAdapter myDocumentListAdapter, MyDocumentListAdapter.DocumentViewHolder documentViewHolder, WorksListEntity.ListEntity listEntity, int i) {
        this.adapter = myDocumentListAdapter;
        this.holder = documentViewHolder;
        this.item = listEntity;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The returned boolean tells Android whether the long click was consumed; with
        // interception it comes from booleanValue rather than from the adapter.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, view)) == null) ? this.adapter.handleItemLongClick(this.holder, this.item, this.position, view) : invokeL.booleanValue;
    }
}
