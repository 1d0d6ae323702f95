/*
 * Undoes the setup of showConvertDialog when its popup closes. It sets the activity window's alpha
 * from 0.4 back to 1, clears the mDocConverVisibility flag that onConvertRequested set, and
 * unregisters the panel's event handler.
 */
package convert;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.baidu.chengpian.importmodule.ai.convert.view.ConvertView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

public class GuideDismissListener implements PopupWindow.OnDismissListener {

    private final Activity activity;
    private final WenkuBook book;
    private final ConvertView view;

    public GuideDismissListener(Activity activity, WenkuBook book, ConvertView view) {
        this.activity = activity;
        this.book = book;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);
        book.mDocConverVisibility = false;
        view.unRegistEventHandler();
    }
}
