/*
 * List-item click listener that dismisses the owner's guide window on any item click, whichever
 * item was chosen.
 */
package app.bridge2;

import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;

class ShareItemClickHandler implements ShareDocView.ShareDocListClickListener {
    private final WenkuServiceImpl owner;

    ShareItemClickHandler(WenkuServiceImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(ShareDocView.ShareDocItem item) {
        owner.guideWindow.dismiss();
    }
}
