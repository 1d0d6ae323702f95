/*
 * Forwards a share item tap on the black-style dialog to that same dialog, which handles the
 * chosen type and is then dismissed.
 */
package app.share4;

import com.baidu.chengpian.shareservicecomponent.h5.widget.H5BaseShareDialog;
import com.baidu.chengpian.shareservicecomponent.h5.widget.H5BlackShareListDialog;

/**
 * 黑色样式对话框的分享项目点击监听器
 *
 */
public class BlackShareItemClickListener implements H5BaseShareDialog.OnShareItemClickListener {
    private final H5BlackShareListDialog dialog;

    public BlackShareItemClickListener(H5BlackShareListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int type) {
        // Handling runs before dismiss, so the type is processed while the dialog is still open.
        dialog.handleShareItemClick(type);
        dialog.dismiss();
    }
}
