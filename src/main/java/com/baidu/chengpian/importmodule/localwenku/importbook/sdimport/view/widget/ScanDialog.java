/*
 * Progress dialog shown while a scan or cache clearing runs, which a touch outside it cannot
 * dismiss. It builds its views from a layout in onCreate and picks the message text from the scan
 * type. The back key and the cancel button both call the same cancel listener before closing. The
 * static accessors let the separate listener classes read the dialog's listener and type.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.protocol.ICancelScanListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class ScanDialog extends AlertDialog {
    public ICancelScanListener cancelListener = null;
    public View cancelButton;
    public WKTextView messageText;
    public View leftTextLayout;

    /**
     * Scan type 0 shows the scanning message and allows back-key cancel; type 1 shows the
     * cache-clearing message.
     */
    public static final int TYPE_SCAN_SDBOOK = 0;
    public static final int TYPE_SCAN_XREADERBOOK = 1;
    public int scanType;

    public ScanDialog(Context context, ICancelScanListener cancelListener, int scanType) {
        super(context);
        this.cancelListener = cancelListener;
        this.scanType = scanType;
    }

    public static ICancelScanListener getCancelListener(ScanDialog dialog) {
        return dialog.cancelListener;
    }

    public static int getScanType(ScanDialog dialog) {
        return dialog.scanType;
    }

    /**
     * Needs messageText, so it works only after onCreate has bound the views; an unknown scan type
     * leaves the text unchanged.
     */
    public final void updateMessage() {
        switch (scanType) {
            case TYPE_SCAN_SDBOOK:
                messageText.setText(R.string.mywenku_scanning);
                break;
            case TYPE_SCAN_XREADERBOOK:
                messageText.setText(R.string.uc_cache_clearing);
                break;
            default:
                break;
        }
    }

    @Override
    public void cancel() {
        // Any exception from closing is logged and swallowed, so callers never see it.
        try {
            super.cancel();
        } catch (Exception e) {
           LogUtils2.debug("ScanDialog", e.getMessage());
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            LogUtils2.debug("ScanDialog", e.getMessage());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(keyListener);
        // Full width and wrapped height on a transparent background, so only the inflated layout
        // is drawn.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.scan_dialog);
        leftTextLayout = findViewById(R.id.layout_left_text);
        messageText = (WKTextView) findViewById(R.id.message_text);
        updateMessage();
        leftTextLayout.setVisibility(View.GONE);

        cancelButton = findViewById(R.id.layout_right_text);
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Created with the dialog's other fields, so it already exists when onCreate attaches it.
     */
    public DialogInterface.OnKeyListener keyListener = new BackKeyListener(this);
}
