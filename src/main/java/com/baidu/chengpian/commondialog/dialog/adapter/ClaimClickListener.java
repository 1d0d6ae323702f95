/*
 * Handles a tap on a new-user task row's claim button: it hands that row's item to the adapter's
 * callback and logs a behavior event, or does nothing when no callback is set.
 */
package com.baidu.chengpian.commondialog.dialog.adapter;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ClaimClickListener implements View.OnClickListener{
    private final NewUserTaskAdapter adapter;
    private final int position;

    public ClaimClickListener(NewUserTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.callBack != null) {
            // The slot just past the audio list is the finish gift, so with three audio items
            // position 3 passes finishGift instead of a list entry.
            if (position == adapter.audioList.size()) {
                adapter.callBack.onSuccess(0, adapter.finishGift);
            } else {
                adapter.callBack.onSuccess(0, adapter.audioList.get(position));
            }
            //行为日志
            BdStatisticsService.getInstance().sendEvent("6594", "act_id", "6594", "type", "" + (position+1));
        }
    }
}
