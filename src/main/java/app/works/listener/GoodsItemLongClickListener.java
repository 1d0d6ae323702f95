package app.works.listener;

import android.view.View;

import com.baidu.cpnewworks.adapter.MyGoodsListAdapter;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * The captured position is the one passed at construction. The holder's current adapter position
 * is never read here, so a stale value reaches dispatchItemLongClick unchanged.
 */
public final class GoodsItemLongClickListener implements View.OnLongClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyGoodsListAdapter adapter;
    public final MyGoodsListAdapter.GoodsViewHolder holder;
    public final WorksListEntity.ListEntity item;
    public final int position;

    public GoodsItemLongClickListener(MyGoodsListAdapter myGoodsListAdapter, MyGoodsListAdapter.GoodsViewHolder goodsViewHolder, WorksListEntity.ListEntity listEntity, int i) {
        this.adapter = myGoodsListAdapter;
        this.holder = goodsViewHolder;
        this.item = listEntity;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The boolean tells Android whether the long click was consumed. An intercepted call
        // supplies it via booleanValue and skips dispatchItemLongClick.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, view)) == null) ? this.adapter.dispatchItemLongClick(this.holder, this.item, this.position, view) : invokeL.booleanValue;
    }
}
