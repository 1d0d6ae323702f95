/*
 * Passes a share type tapped in the web preview panel straight to that panel's
 * onShareTypeSelected. Unlike the dialog listeners, it does not dismiss anything itself.
 */
package app.share4;

import com.baidu.chengpian.shareservicecomponent.h5.widget.H5BaseShareDialog;
import com.baidu.chengpian.shareservicecomponent.h5.widget.ShareChannelPanel;

/**
 * Web 分享预览页分享点击监听器
 *
 */
public class WebPreviewShareItemClickListener implements H5BaseShareDialog.OnShareItemClickListener {
    private final ShareChannelPanel panel;

    public WebPreviewShareItemClickListener(ShareChannelPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(int type) {
        panel.onShareTypeSelected(type);
    }
}
