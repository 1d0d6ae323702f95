package adapterlisteners;

import android.view.View;

import com.baidu.wkcircle.creation.adapter.AICreationAdapter;

/**
 * Click on the "more" view of an AI creation section header: handed to the adapter.
 */
public class HeaderClickListener implements View.OnClickListener {

    public final AICreationAdapter adapter;
    public final AICreationAdapter.AICreationHeaderViewHolder holder;

    public HeaderClickListener(AICreationAdapter adapter, AICreationAdapter.AICreationHeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AICreationAdapter.dispatchHeaderClick(adapter, holder, v);
    }
}
