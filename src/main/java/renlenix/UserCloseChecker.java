package renlenix;

import android.widget.PopupWindow;

/**
 * When the share sheet closes, hands the night-mode switch back with
 * {@link PptShareManager#resetShareActive()}.
 */
public class UserCloseChecker implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
        PptShareManager.resetShareActive();
    }
}
