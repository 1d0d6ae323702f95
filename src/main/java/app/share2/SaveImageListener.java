/*
 * Handles the share view's button callback by writing the given view through BitmapUtils to the
 * local share picture path. The checked flag from the callback is not consulted.
 */
package app.share2;

import android.view.View;

import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;

public class SaveImageListener implements ShareDocView.ShareDocBtnListener {
    private final SharePopupHelper owner;
    private final View view;
    private final String localSharePicUrl;
    public SaveImageListener(SharePopupHelper owner, View view, String localSharePicUrl) {
        this.owner = owner;
        this.view = view;
        this.localSharePicUrl = localSharePicUrl;
    }
    @Override
    public void onShareDone(boolean isChecked) {
        BitmapUtils.saveViewWithOptions(view, localSharePicUrl, 100, true, false);
    }
}
