/*
 * Shows the add-to-desktop prompt in a transparent-styled dialog. The add button reports to the
 * caller's listener and then closes; the close button just closes.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;

public class NewScanToolAddDeskTopDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public WKTextView addDesktopView;
    public ImageView closeView;
    public ScanToolAddDeskTopListener listener;

    public interface ScanToolAddDeskTopListener {
        void onAddToDesktop();
    }

    public NewScanToolAddDeskTopDialog(Context context, ScanToolAddDeskTopListener listener) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.listener = listener;
        // Content and click wiring are set up in the constructor, so the dialog is ready before
        // any show call.
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_scantool_add_desktop);
        addDesktopView = findViewById(R.id.add_desktop);
        addDesktopView.setOnClickListener(this);
        closeView = findViewById(R.id.close_btn);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            dismiss();
        } else if (v.getId() == R.id.add_desktop) {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            listener.onAddToDesktop();
            dismiss();
        }
    }

    @Override
    public void show() {
       // Any exception from showing is printed and swallowed, so a failed show leaves the dialog
       // hidden without crashing the caller.
       try {
           super.show();
       } catch (Exception e) {
           e.printStackTrace();
       }
    }
}
