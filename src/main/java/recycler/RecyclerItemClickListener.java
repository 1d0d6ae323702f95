/*
 * Click handler bound to one adapter row that passes the click, with its position and event name,
 * to whatever item-click listener the adapter holds.
 */
package recycler;

import android.view.View;

import com.baidu.chengpian.render.childview.recycler.JsonRecyclerAdapter;

/**
 * RecyclerView的子项点击事件处理
 */
public final class RecyclerItemClickListener implements View.OnClickListener {
    public final int position;
    public final JsonRecyclerAdapter adapter;
    public final String eventName;

    public RecyclerItemClickListener(int position, JsonRecyclerAdapter adapter, String eventName) {
        this.position = position;
        this.adapter = adapter;
        this.eventName = eventName;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up on each click, so one set after binding still receives it;
        // with none set the click is ignored.
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(adapter, view, position, eventName);
        }
    }
}
