/*
 * Confirm callback for the delete dialog. Cancel does nothing. Confirm shows the shared loading
 * dialog and calls deletePost, whose result reaches the listener through DeletePostCallback.
 */
package app.callback;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;

import app.tab2.StateListener;

class DeleteConfirmListener implements CommonAlertDialog.MsgDialogAllCallBack {
    private final CommunityActions actions;
    private final Activity activity;
    private final String nid;
    private final StateListener listener;

    public DeleteConfirmListener(CommunityActions actions, Activity activity, String nid, StateListener listener) {
        this.actions = actions;
        this.activity = activity;
        this.nid = nid;
        this.listener = listener;
    }

    @Override
    public void onNegativeClick() {}

    @Override
    public void onPositiveClick() {
        // Loading must come first because DeletePostCallback dismisses it on every outcome.
        actions.showLoading(activity);
        actions.deletePost(nid, listener);
    }
}
