package listeners;

import com.baidu.chengpian.bdreader.menu.MenuManager;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;

/**
 * Brings the reader menu back to its state without the rename input once that input was closed.
 */
public final class DismissHelper {

    private DismissHelper() {
    }

    /** source is the listener the rename input told about its dismissal. */
    public static void handleDismiss(Object source) {
        BusinessRootView root = MenuManager.rootView;
        if (root != null) {
            root.hideRenameInput();
        }
    }
}
