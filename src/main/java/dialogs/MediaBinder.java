package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.baidu.chengpian.mydocument.R;

import ReaderServices.PreferenceHelper;

/**
 * Offers the picture-to-text shortcut once the user leaves the document list after converting a
 * picture. Closing it remembers that it was shown, so it is not offered again, and hands control
 * back through the close listener.
 */
public class MediaBinder extends Dialog implements View.OnClickListener {

    /** Told when the dialog is closed. */
    public interface CloseClickListener {
        void closeClick();
    }

    private CloseClickListener closeClickListener;

    public MediaBinder(Activity activity) {
        super(activity);
    }

    public void setCloseClickListener(CloseClickListener listener) {
        closeClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.md_dialog_create_shortcut);
        findViewById(R.id.md_shortcut_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PreferenceHelper.getInstance(getContext()).putBoolean("key_show_imgTxt_shortcut", false);
        dismiss();
        if (closeClickListener != null) {
            closeClickListener.closeClick();
        }
    }
}
