/*
 * Bottom-anchored, full-width dialog that collects a phone number and an email and hands them to
 * an AuthorCallback. onCreate inflates the layout, finds the views and wires the separate listener
 * classes, which read these fields back through the static getters. The confirm button starts
 * disabled until the phone watcher sees text, and the keyboard opens for the phone field shortly
 * after creation.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.baidu.chengpian.R;

public class DocAuthorizeDialog extends Dialog {
    /**
     * Kept apart from the Dialog's own context, and used by the listeners to load drawables and
     * the input method service.
     */
    public Context context;
    public View closeButton;
    public EditText phoneEdit;
    public EditText emailEdit;
    public View authButton;
    /**
     * May stay null, in which case a valid confirm just dismisses the dialog.
     */
    public AuthorCallback authorCallback;
    /**
     * Created at construction, and the same instance serves both the close and confirm buttons.
     */
    public View.OnClickListener clickListener = new DocAuthorizeDialog$AuthClickListener(this);

    public DocAuthorizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public DocAuthorizeDialog(Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
    }

    public static View getAuthButton(DocAuthorizeDialog dialog) {
        return dialog.authButton;
    }

    public static AuthorCallback getAuthorCallback(DocAuthorizeDialog dialog) {
        return dialog.authorCallback;
    }

    public static Context getContext(DocAuthorizeDialog dialog) {
        return dialog.context;
    }

    public static EditText getEmailEdit(DocAuthorizeDialog dialog) {
        return dialog.emailEdit;
    }

    public static EditText getPhoneEdit(DocAuthorizeDialog dialog) {
        return dialog.phoneEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Zero decor padding plus a MATCH_PARENT width makes the dialog span the full screen width
        // at the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        dialogWindow.setAttributes(lp);
        setContentView(R.layout.doc_authorize_view);
        closeButton = findViewById(R.id.auth_close_iv);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        emailEdit = (EditText) findViewById(R.id.et_email);
        authButton = findViewById(R.id.auth_btn);
        authButton.setEnabled(false);

        phoneEdit.setOnFocusChangeListener(new DocAuthorizeDialog$PhoneFocusListener(this));
        phoneEdit.addTextChangedListener(new DocAuthorizeDialog$PhoneTextWatcher2(this));
        emailEdit.setOnFocusChangeListener(new DocAuthorizeDialog$EmailFocusListener(this));
        emailEdit.addTextChangedListener(new DocAuthorizeDialog$EmailTextWatcher(this));
        closeButton.setOnClickListener(clickListener);
        authButton.setOnClickListener(clickListener);
        phoneEdit.postDelayed(new DocAuthorizeDialog$ShowKeyboardRunnable(this), 300);

    }


    /**
     * Read only when confirm is clicked, so it can be set before or after the dialog is shown.
     */
    public void setAuthorCallback(AuthorCallback authorCallback) {
        this.authorCallback = authorCallback;
    }

    public interface AuthorCallback {
        void onAuthorize(String phoneNum, String emailAddress);
    }

}
