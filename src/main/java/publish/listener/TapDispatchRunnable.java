package publish.listener;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Posted by TagDialog.showKeyboardDelayed: focuses the search field and opens the soft keyboard
 * for it, if the field still exists.
 */
public class TapDispatchRunnable implements Runnable {

    public final WeakReference<EditText> reference;

    public TapDispatchRunnable(WeakReference<EditText> reference) {
        this.reference = reference;
    }

    @Override
    public void run() {
        EditText editText = reference.get();
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
