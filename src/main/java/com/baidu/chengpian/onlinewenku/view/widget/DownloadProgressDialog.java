/*
 * Shows a full-width download dialog with a title, a progress bar and a cancel button, and reports
 * user cancellation to a single ButtonClickListener. The constructor only stores the title and
 * creates the click and key listeners; views are looked up in onCreate. Both the cancel button and
 * the back key end in the same onCancel call, read through the static getButtonClickListener, and
 * only the button path also dismisses. Progress only moves forward, and any value above 100 closes
 * the dialog.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DownloadProgressDialog extends AlertDialog {
    public static Interceptable $ic;
    public static final int PROGRESS = 1;
    public transient FieldHolder $fh;
    public ButtonClickListener buttonClickListener;
    public android.content.DialogInterface.OnKeyListener keyListener;
    public android.view.View.OnClickListener listener;
    public WKTextView leftButton;
    public ProgressBar progressBar;
    /**
     * Highest progress drawn so far, starting at 0; refreshProgress ignores values that are not
     * above it.
     */
    public int progress;
    public String title;
    public WKTextView titleView;

    public interface ButtonClickListener {
        void onCancel();
    }

    public DownloadProgressDialog(Activity context, String title) {
        super(context);
        this.titleView = null;
        this.leftButton = null;
        this.progressBar = null;
        this.keyListener = new DownloadProgressDialog$CancelKeyListener(this);
        this.listener = new DownloadProgressDialog$CancelClickListener(this);
        this.progress = 0;
        this.title = title;
    }

    public static ButtonClickListener getButtonClickListener(DownloadProgressDialog dialog) {
        return dialog.buttonClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, savedInstanceState) == null) {
            super.onCreate(savedInstanceState);
            // The window spans the full width at content height. The transparent background lets
            // the layout's own background show instead of the default dialog window.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.dialog_doc_download);
            this.titleView = (WKTextView) findViewById(R.id.title);
            this.leftButton = (WKTextView) findViewById(R.id.left_button);
            this.progressBar = (ProgressBar) findViewById(R.id.download_progressbar);
            this.leftButton.setOnClickListener(this.listener);
            setOnKeyListener(this.keyListener);
            updateTitle();
        }
    }

    public final void updateTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
    }

    public void refreshProgress(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, progress) == null) {
            // Values above 100 dismiss instead of drawing: 101 closes the dialog, while 100 fills
            // the bar. A value of 40 after 60 is dropped, so the bar never moves backwards. Values
            // arriving before onCreate are dropped without being stored, because the bar is still
            // null.
            if (progress > 100) {
                dismiss();
            } else if (this.progressBar != null && progress > this.progress) {
                this.progressBar.setProgress(progress);
                this.progress = progress;
            }
        }
    }

    public void setButtonClickListener(ButtonClickListener buttonListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, buttonListener) == null) {
            this.buttonClickListener = buttonListener;
        }
    }
}
