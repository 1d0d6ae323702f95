/*
 * Handles taps in the main PPT share sheet. Cancel dismisses the manager's share window. An item
 * tap, unless it is a rapid repeat, starts the export through onShareItemClicked and then
 * dismisses the window.
 */
package renlenix;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.docedit.dialog.CpPPTShareView;
import com.baidu.datalib.docedit.entity.PPTShareItemEntity;

public class PptShareListener implements CpPPTShareView.IPPTShareClickListener {
    private final PptShareManager owner;

    public PptShareListener(PptShareManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        if (PptShareManager.getShareWindow(owner) != null) {
            PptShareManager.getShareWindow(owner).dismiss();
        }
    }

    @Override
    public void onItemClick(PPTShareItemEntity itemEntity) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        owner.onShareItemClicked(itemEntity);
        if (PptShareManager.getShareWindow(owner) != null) {
            PptShareManager.getShareWindow(owner).dismiss();
        }
    }
}
