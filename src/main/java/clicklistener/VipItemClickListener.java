package clicklistener;

import android.view.View;

import com.baidu.chengpian.debugtool.wktools.pass.adapter.DebugVipAdapter;

/**
 * Click on a row of {@link DebugVipAdapter}: hands the row's position to the adapter.
 */
public final class VipItemClickListener implements View.OnClickListener {
    public final DebugVipAdapter adapter;
    public final int position;

    public VipItemClickListener(DebugVipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DebugVipAdapter.onItemViewClick(adapter, position, v);
    }
}
