package clicklistener;

import android.view.View;

import com.baidu.chengpian.debugtool.wktools.pass.adapter.DebugVipTypeAdapter;

/**
 * Click on a row of {@link DebugVipTypeAdapter}: hands the row's position to the adapter.
 */
public final class VipTypeItemClickListener implements View.OnClickListener {
    public final DebugVipTypeAdapter adapter;
    public final int position;

    public VipTypeItemClickListener(DebugVipTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DebugVipTypeAdapter.onItemViewClick(adapter, position, v);
    }
}
