package app.works.listener;

import android.view.View;

import com.baidu.cpnewworks.adapter.MyNieTuListAdapter;
import com.baidu.cpnewworks.entity.WorksListEntity;

/**
 * Click on a row of the nie-tu works list. Adapter, item, position and holder are captured at bind
 * time and handed to the adapter unchanged.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MyNieTuListAdapter adapter;
    public final WorksListEntity.ListEntity item;
    public final int position;
    public final MyNieTuListAdapter.NieTuViewHolder holder;

    public ItemClickListener(MyNieTuListAdapter adapter, WorksListEntity.ListEntity item, int position,
                             MyNieTuListAdapter.NieTuViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MyNieTuListAdapter.dispatchItemClick(adapter, item, position, holder, view);
    }
}
