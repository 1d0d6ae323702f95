/*
 * Captures an adapter, view holder, list item and position when built, and on a long click passes
 * all four plus the clicked view to the adapter's handleItemLongClick, returning its boolean. If
 * the static Interceptable $ic returns a non-null result, that result's booleanValue is returned
 * instead and the adapter is not called.
 */
package app.works.listener;

import android.view.View;

import com.baidu.cpnewworks.adapter.MyArGoodsListAdapter;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ArGoodsItemLongClickListener implements View.OnLongClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyArGoodsListAdapter adapter;
    public final MyArGoodsListAdapter.ArGoodsViewHolder holder;
    public final WorksListEntity.ListEntity item;
    /**
     * Stored as passed in; the holder's current position is not reread when the click arrives.
     */
    public final int position;

    public ArGoodsItemLongClickListener(MyArGoodsListAdapter myArGoodsListAdapter, MyArGoodsListAdapter.ArGoodsViewHolder arGoodsViewHolder, WorksListEntity.ListEntity listEntity, int i) {
        this.adapter = myArGoodsListAdapter;
        this.holder = arGoodsViewHolder;
        this.item = listEntity;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, view)) == null) ? this.adapter.handleItemLongClick(this.holder, this.item, this.position, view) : invokeL.booleanValue;
    }
}
