/*
 * Routes each click in the picture popup by view id. The image and the bottom button each run
 * their command if one is set, log a click with the data's id, dismiss, and then notify the
 * dialog's optional button listener. The close button logs a close and dismisses, and any other
 * view only dismisses. The dialog's private state is read through PicPopUpDialog's static getters,
 * and the commands are set only once bindContent has run.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;
import stats2.ProtocolManager;

public class PicPopUpClickListener implements View.OnClickListener {
    private final PicPopUpDialog dialog;

    public PicPopUpClickListener(PicPopUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_pic_image){
            if (!TextUtils.isEmpty(PicPopUpDialog.getImageCmd(dialog))) {
                ProtocolManager.getInstance().getHostProvider().executeCommand(PicPopUpDialog.getActivity(dialog), PicPopUpDialog.getImageCmd(dialog));
            }
            ProtocolManager.getInstance().getLogger()
                    .addAct("pic_operation_click", "act_id", 5199, "type", PicPopUpDialog.getData(dialog).id);
            // Dismiss comes before the callback, so the listener is notified after the dialog has
            // closed.
            dialog.dismiss();
            if (PicPopUpDialog.getButtonClickListener(dialog) != null){
                PicPopUpDialog.getButtonClickListener(dialog).onImgClick();
            }
        }else if (v.getId() == R.id.dialog_pic_close){
            ProtocolManager.getInstance().getLogger().addAct("pic_operation_close",
                    "act_id", 5200, "type", PicPopUpDialog.getData(dialog).id);
            dialog.dismiss();
        }else if (v.getId() == R.id.tv_bottom_btn){
            if (!TextUtils.isEmpty(PicPopUpDialog.getBottomCmd(dialog))) {
                ProtocolManager.getInstance().getHostProvider().executeCommand(PicPopUpDialog.getActivity(dialog), PicPopUpDialog.getBottomCmd(dialog));
            }
            ProtocolManager.getInstance().getLogger().addAct("pic_operation_click",
                    "act_id", 5199, "type", PicPopUpDialog.getData(dialog).id);
            dialog.dismiss();
            if (PicPopUpDialog.getButtonClickListener(dialog) != null){
                PicPopUpDialog.getButtonClickListener(dialog).onBottomClick();
            }
        }else {
            // Any other id only closes the dialog, with no log and no callback.
            dialog.dismiss();
        }
    }
}
