/*
 * On a long click, passes the captured adapter, holder, item and position, together with the
 * clicked view, to the static MyNieTuListAdapter.dispatchItemLongClick and returns its boolean.
 * The adapter goes in as the first argument because the call is static rather than made on the
 * instance. A non-null result from $ic replaces that call, and its booleanValue is returned.
 */
package app.works.listener;

import android.view.View;

import com.baidu.cpnewworks.adapter.MyNieTuListAdapter;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NieTuItemLongClickListener implements View.OnLongClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyNieTuListAdapter adapter;
    public final MyNieTuListAdapter.NieTuViewHolder holder;
    public final WorksListEntity.ListEntity item;
    /**
     * Fixed at construction and never refreshed from the holder.
     */
    public final int position;

    public NieTuItemLongClickListener(MyNieTuListAdapter myNieTuListAdapter, MyNieTuListAdapter.NieTuViewHolder nieTuViewHolder, WorksListEntity.ListEntity listEntity, int i) {
        this.adapter = myNieTuListAdapter;
        this.holder = nieTuViewHolder;
        this.item = listEntity;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, view)) == null) ? MyNieTuListAdapter.dispatchItemLongClick(this.adapter, this.holder, this.item, this.position, view) : invokeL.booleanValue;
    }
}
