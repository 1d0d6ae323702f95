/*
 * Forwards a share item tap on the preview-style dialog to that same dialog, which handles the
 * chosen type and is then dismissed.
 */
package app.share4;

import com.baidu.chengpian.shareservicecomponent.h5.widget.H5BaseShareDialog;
import com.baidu.chengpian.shareservicecomponent.h5.widget.H5PreviewShareListDialog;

/**
 * 预览样式对话框的分享项目点击监听器
 *
 */
public class PreviewShareItemClickListener implements H5BaseShareDialog.OnShareItemClickListener {
    private final H5PreviewShareListDialog dialog;

    public PreviewShareItemClickListener(H5PreviewShareListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int type) {
        // The dialog itself holds the share listener, so this forwarding call is the only link
        // from the tap to the share logic.
        dialog.handleShareItemClick(type);
        dialog.dismiss();
    }
}
