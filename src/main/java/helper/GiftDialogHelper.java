package helper;

import com.baidu.wkcircle.widget.MyToolsDocTransView;

/**
 * Drops the conversion a document conversion card kept for after a login the user cancelled.
 */
public class GiftDialogHelper {

    public static void onLoginCancel(MyToolsDocTransView view) {
        if (view != null) {
            view.pendingFrom = null;
            view.pendingConvertTo = null;
        }
    }
}
