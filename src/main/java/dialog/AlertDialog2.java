package dialog;

import android.app.Activity;
import android.view.View;

/**
 * A message with one confirm button that closes it.
 */
public class AlertDialog2 extends ConfirmDialog {

    public AlertDialog2(Activity activity) {
        super(activity);
        negativeButton.setVisibility(View.GONE);
    }

    /** @param hideNegative when false, a cancel button is shown as well */
    public void setMessage(String message, boolean hideNegative) {
        setMessage(message);
        negativeButton.setVisibility(hideNegative ? View.GONE : View.VISIBLE);
    }
}
