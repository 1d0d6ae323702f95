/*
 * Passes a click and the rank item captured at construction to the view holder's handleItemClick.
 */
package veldero;

import android.view.View;

import com.baidu.cp.tab.redesigned.adapter.CpTagRankAdapter;
import com.baidu.cp.tab.redesigned.entity.CpTagRankEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TopicViewClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CpTagRankAdapter.TopicViewHolder holder;
    public final CpTagRankEntity.TagRankItem item;

    public TopicViewClickListener(CpTagRankAdapter.TopicViewHolder holder, CpTagRankEntity.TagRankItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // The delegate runs only when there is no interceptor or the interceptor returns null for
        // this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            holder.handleItemClick(item, v);
        }
    }
}
