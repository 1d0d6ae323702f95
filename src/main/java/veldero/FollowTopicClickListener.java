/*
 * Forwards a click to the adapter's onItemClick, together with the topic item and view holder
 * captured when this listener was constructed. Those references are final and fixed for the
 * listener's life, so a click always reports the item it was created for.
 */
package veldero;

import android.view.View;

import com.baidu.cp.tab.redesigned.adapter.FollowTopicsAdapter;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FollowTopicClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final FollowTopicsAdapter adapter;

    public final FollowTopicsEntity.TopicItem item;

    public final FollowTopicsAdapter.FollowTopicsItemViewHolder holder;

    public FollowTopicClickListener(FollowTopicsAdapter adapter, FollowTopicsEntity.TopicItem item, FollowTopicsAdapter.FollowTopicsItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // The forward is skipped when $ic is set and its intercept call returns a non-null result.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            this.adapter.onItemClick(this.item, this.holder, v);
        }
    }
}
