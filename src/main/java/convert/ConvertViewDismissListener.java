/*
 * Runs when the item conversion popup from showConvertDialogForItem closes. It sets the activity
 * window's alpha from the 0.4 dim back to 1, then calls the panel's unRegistEventHandler.
 */
package convert;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.baidu.chengpian.importmodule.ai.convert.view.ConvertView;

public class ConvertViewDismissListener implements PopupWindow.OnDismissListener {
    private final Activity activity;
    private final ConvertView view;

    public ConvertViewDismissListener(Activity activity, ConvertView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);
        view.unRegistEventHandler();
    }
}
