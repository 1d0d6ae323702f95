/*
 * Dismisses the guide window passed in by the share menu on any list item click; the clicked item
 * itself is not examined.
 */
package app.share2;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;

public class ShareDismissListener implements ShareDocView.ShareDocListClickListener {
    private final SharePopupHelper owner;
    private final GuideWindow window;
    public ShareDismissListener(SharePopupHelper owner, GuideWindow guideWindow) {
        this.owner = owner;
        this.window = guideWindow;
    }
    @Override
    public void onItemClick(ShareDocView.ShareDocItem shareDocItem) {
        window.dismiss();
    }
}
