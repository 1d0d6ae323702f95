package playertools;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The player's waiting dialog: the app's loading animation with a message under it.
 */
public class LoadingDialog extends com.baidu.chengpian.uniformcomponent.ui.dialog.LoadingDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public void showMessage(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        setMessage(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setOnCancelListener(cancelListener);
        show();
    }
}
