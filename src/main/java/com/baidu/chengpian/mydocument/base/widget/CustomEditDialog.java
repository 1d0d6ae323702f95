/*
 * Shows a dialog with a title, one edit box with a clear button, and confirm and cancel buttons,
 * for naming a new folder or renaming one. Values passed to the constructor are applied in
 * onCreate, which inflates the layout, routes clicks to onClick, attaches a ClearButtonWatcher and
 * posts a ShowKeyboardRunnable to run 100 ms later. On confirm, onClick trims the text, hands it
 * to the FolderListener given through setListener, then cancels the dialog. The view fields stay
 * null until onCreate runs, so the static accessors used by the watcher and the runnable return
 * views only after that.
 */
package com.baidu.chengpian.mydocument.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.magirain.method.MagiRain;

import ReaderServices.MainThreadHandler;

/**
 * 自定义编辑文本的控件
 */
public class CustomEditDialog extends Dialog implements View.OnClickListener {
    public String title;
    public String content;
    public WKTextView titleView;
    public WKEditText editView;
    public WKImageView clearButton;
    public int type;
    /**
     * May be null; confirm then still closes the dialog but reports nothing.
     */
    public FolderListener listener;

    /**
     * Type 1 means a new name: the box starts empty and confirm calls newFolder. Any other type
     * pre-fills content and confirm calls renameFolder only when the text changed.
     */
    public CustomEditDialog(Context context, String title, String content, int type) {
        super(context);
        this.title = title;
        this.content = content;
        this.type = type;
    }

    /**
     * Static accessors give ClearButtonWatcher and ShowKeyboardRunnable the views; they return
     * null before onCreate.
     */
    public static WKEditText getEditView(CustomEditDialog dialog) {
        return dialog.editView;
    }

    public static WKImageView getClearButton(CustomEditDialog dialog) {
        return dialog.clearButton;
    }

    private void setEditTextChangeListener() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog", "setEditTextChangeListener", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Called in onCreate before the rename text is set, so setting content also fires the
        // watcher and shows the clear button for a non-empty name.
        editView.addTextChangedListener(new ClearButtonWatcher(this));
    }

    public void setListener(FolderListener listener) {
        if (MagiRain.interceptMethod(this, new Object[]{listener}, "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog", "setListener", "V", "Lcom/baidu/chengpian/mydocument/base/widget/CustomEditDialog$FolderListener;")) {
            MagiRain.doElseIfBody();
        } else {
            this.listener = listener;
        }
    }

    @Override
    public void dismiss() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog", "dismiss", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Catching Throwable also swallows Errors, not only exceptions, so a failed dismiss never
        // reaches the caller.
        try {
            super.dismiss();
        } catch (Throwable t) {
            // 关闭失败时忽略异常
        }
    }

    @Override
    public void onClick(View view) {
        if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        int id = view.getId();
        if (id == R.id.positive) {
            // Empty or whitespace-only input returns without closing, so the dialog stays open; "
            // " does nothing.
            String trim = editView.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                return;
            }
            if (listener != null) {
                if (type == 1) {
                    listener.newFolder(trim);
                } else if (!trim.equals(content)) {
                    listener.renameFolder(trim);
                }
            }
            cancel();
        } else if (id == R.id.edit_box_clear_btn) {
            // Clearing the text fires the watcher, which hides the clear button.
            editView.setText("");
        } else if (id == R.id.negative) {
            cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (MagiRain.interceptMethod(this, new Object[]{savedInstanceState}, "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog", "onCreate", "V", "Landroid/os/Bundle;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden here and is raised later by ShowKeyboardRunnable;
        // ADJUST_RESIZE resizes the window when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.md_custom_edit_dialog);

        titleView = (WKTextView) findViewById(R.id.title);
        editView = (WKEditText) findViewById(R.id.edit_view);
        clearButton = (WKImageView) findViewById(R.id.edit_box_clear_btn);
        clearButton.setOnClickListener(this);
        findViewById(R.id.positive).setOnClickListener(this);
        findViewById(R.id.negative).setOnClickListener(this);

        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout is drawn.
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        titleView.setText(title);
        setEditTextChangeListener();
        // New-folder mode leaves the box empty.
        if (type != 1) {
            editView.setText(content);
        }
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        editView.requestFocus();

        // The runnable reads editView through this dialog, so it must be posted after editView is
        // assigned and focused above.
        MainThreadHandler.postDelayed(new ShowKeyboardRunnable(this), 100L);
    }

    /**
     * newFolder gets the trimmed name in type 1 mode; renameFolder gets it only when it differs
     * from content.
     */
    public interface FolderListener {
        void newFolder(String folderName);

        void renameFolder(String newFolderName);
    }
}
