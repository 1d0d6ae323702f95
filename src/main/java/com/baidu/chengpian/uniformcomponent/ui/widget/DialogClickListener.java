/*
 * Handles taps inside a LocalPopUpDialog. For the left or right button it runs that side's command
 * through the host provider if the command is non-empty, logs a click or cancel event with the
 * entity id, cancels the dialog, and then notifies the dialog's ButtonClickListener. Any other
 * view id only cancels the dialog.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import stats2.ProtocolManager;

public class DialogClickListener implements View.OnClickListener {
    public transient FieldHolder $fh;
    public final LocalPopUpDialog dialog;

    public DialogClickListener(LocalPopUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both button branches read dialog.dataEntity.id without a null check, so a button click
        // needs a non-null entity. Because cancel runs before the callback, the callback always
        // sees the dialog already cancelled.
        int viewID = v.getId();
        if (viewID == R.id.left_button) {
            if (!TextUtils.isEmpty(dialog.leftCmd)) {
                ProtocolManager.getInstance().getHostProvider().executeCommand(dialog.activity, dialog.leftCmd);
            }
            ProtocolManager.getInstance().getLogger().addAct("local_click", "act_id", 5121,
                    "type", dialog.dataEntity.id);
            this.dialog.cancel();
            if (dialog.buttonClickListener != null) {
                dialog.buttonClickListener.onLeftClick();
            }
        } else if (viewID == R.id.right_button) {
            if (!TextUtils.isEmpty(dialog.rightCmd)) {
                ProtocolManager.getInstance().getHostProvider().executeCommand(dialog.activity, dialog.rightCmd);
            }
            ProtocolManager.getInstance().getLogger().addAct("local_cancel", "act_id", 5122,
                    "type", dialog.dataEntity.id);
            this.dialog.cancel();
            if (dialog.buttonClickListener != null) {
                dialog.buttonClickListener.onRightClick();
            }
        } else {
            this.dialog.cancel();
        }
    }
}
