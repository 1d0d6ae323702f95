/*
 * Confirm callback for the block dialog. Cancel does nothing. Confirm shows the shared loading
 * dialog and starts the block request, whose outcome reaches the listener through
 * BlockPostCallback.
 */
package app.callback;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;

import app.tab2.StateListener;

class BlockConfirmListener implements CommonAlertDialog.MsgDialogAllCallBack {
    private final CommunityActions actions;
    private final Activity activity;
    private final String nid;
    private final StateListener listener;

    public BlockConfirmListener(CommunityActions actions, Activity activity, String nid, StateListener listener) {
        this.actions = actions;
        this.activity = activity;
        this.nid = nid;
        this.listener = listener;
    }

    @Override
    public void onNegativeClick() {}

    @Override
    public void onPositiveClick() {
        // Loading is shown before the request because BlockPostCallback dismisses it on every
        // outcome.
        actions.showLoading(activity);
        actions.blockPost(nid, listener);
    }

}
