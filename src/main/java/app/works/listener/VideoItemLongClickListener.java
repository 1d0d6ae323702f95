/*
 * On a long click, hands the captured MyVideoListAdapter, VideoViewHolder, list item and position
 * plus the clicked view to the adapter's handleLongClick and returns its decision. The static
 * Interceptable $ic is checked first; a non-null InterceptResult short-circuits the adapter call.
 * All four captured values are final and set only in the constructor.
 */
package app.works.listener;

import android.view.View;

import com.baidu.cpnewworks.adapter.MyVideoListAdapter;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VideoItemLongClickListener implements View.OnLongClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyVideoListAdapter adapter;
    public final MyVideoListAdapter.VideoViewHolder holder;
    public final WorksListEntity.ListEntity item;
    /**
     * The position as of construction; if the list shifts later, this stale value is still what
     * handleLongClick receives.
     */
    public final int position;

    public VideoItemLongClickListener(MyVideoListAdapter myVideoListAdapter, MyVideoListAdapter.VideoViewHolder videoViewHolder, WorksListEntity.ListEntity listEntity, int i) {
        this.adapter = myVideoListAdapter;
        this.holder = videoViewHolder;
        this.item = listEntity;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The boolean tells Android whether the long click was consumed. When intercepted, it
        // comes from booleanValue and handleLongClick is not called.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, view)) == null) ? this.adapter.handleLongClick(this.holder, this.item, this.position, view) : invokeL.booleanValue;
    }
}
