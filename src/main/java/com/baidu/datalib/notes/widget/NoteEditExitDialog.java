/*
 * A two-button dialog: quit closes the dialog and finishes the owning activity, while edit only
 * closes the dialog so editing goes on. onCreate sets the layout first and binds the buttons
 * after, because the buttons exist only once the content view is set.
 */
package com.baidu.datalib.notes.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.datalib.R;

public class NoteEditExitDialog extends Dialog implements View.OnClickListener {
    /**
     * Set only by the single-argument constructor; with the themed constructor it stays null and
     * quit does nothing.
     */
    public Activity activity;

    public NoteEditExitDialog(@NonNull Activity activity) {
        super(activity, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.activity = activity;
    }

    public NoteEditExitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void bindClickListeners() {
        findViewById(R.id.tv_quit).setOnClickListener(this);
        findViewById(R.id.tv_edit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_quit) {
            // Skipped once the activity is finishing. Dismissing first takes the dialog's window
            // down before the activity closes.
            if (activity != null && !activity.isFinishing()) {
                dismiss();
                activity.finish();
            }
        } else if (vId == R.id.tv_edit) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_note_edit_exit);
        bindClickListeners();
    }
}
