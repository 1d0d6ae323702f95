/*
 * Handles taps in the convert-share view. Close and background taps dismiss the owning manager's
 * convert window when one exists. An item tap first passes the entity to the manager's
 * onConvertItemClicked and then dismisses the same window, unless it was a rapid repeat tap.
 */
package renlenix;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.docedit.dialog.CpConvertShareView;
import com.baidu.datalib.docedit.entity.PPTShareItemEntity;

public class ConvertShareListener implements CpConvertShareView.IConvertShareClickListener {
    private final PptShareManager owner;

    public ConvertShareListener(PptShareManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCloseClick() {
        if (PptShareManager.getConvertWindow(owner) != null) {
            PptShareManager.getConvertWindow(owner).dismiss();
        }
    }

    @Override
    public void onItemClick(PPTShareItemEntity itemEntity) {
        // A rapid repeat tap returns here, so it neither shares again nor dismisses the window.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        // Sharing runs before the window is dismissed, while convertFilePath still holds the
        // downloaded PDF path.
        owner.onConvertItemClicked(itemEntity);

        if (PptShareManager.getConvertWindow(owner) != null) {
            PptShareManager.getConvertWindow(owner).dismiss();
        }
    }

    @Override
    public void onBgClick() {
        if (PptShareManager.getConvertWindow(owner) != null) {
            PptShareManager.getConvertWindow(owner).dismiss();
        }
    }
}
