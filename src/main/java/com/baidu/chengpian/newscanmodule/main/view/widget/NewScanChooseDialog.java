/*
 * Compound view that inflates a fixed layout offering two options, extract text and translate.
 * init attaches a click listener object to each option, and those objects call back into the
 * NewScanChooseDialogShowListener set through setNewScanChooseDialogShowListener. The callbacks
 * are gated by the clickEnabled flag, which setClickable toggles. The listener is only read when a
 * tap happens, so it may be set after construction.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;

public class NewScanChooseDialog extends RelativeLayout {
    public NewScanChooseDialogShowListener listener;
    public WKTextView translateView;
    public WKTextView extractTextView;
    /**
     * Starts true in both constructors, so taps are forwarded until setClickable(false) is called.
     */
    public boolean clickEnabled;

    public interface NewScanChooseDialogShowListener {
        boolean isFindWordHidden();

        void onTranslate();

        void onExtractText();
    }

    public NewScanChooseDialog(Context context) {
        super(context);
        this.clickEnabled = true;
        init(context);
    }

    public NewScanChooseDialog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clickEnabled = true;
        init(context);
    }

    public void init(Context context) {
        View.inflate(context, R.layout.nc_layout_new_scan_choose_dialog, this);
        this.extractTextView = (WKTextView) findViewById(R.id.tv_extract_text);
        this.translateView = (WKTextView) findViewById(R.id.tv_translate);
        // When init runs from the constructors the listener is still unset, so
        // startFindWordOrNot(true) is taken; isFindWordHidden only matters if init is called again
        // after a listener is set.
        NewScanChooseDialogShowListener newScanChooseDialogShowListener = this.listener;
        if (newScanChooseDialogShowListener != null) {
            startFindWordOrNot(!newScanChooseDialogShowListener.isFindWordHidden());
        } else {
            startFindWordOrNot(true);
        }
        this.extractTextView.setOnClickListener(new ExtractTextClickListener(this));
        this.translateView.setOnClickListener(new TranslateClickListener(this));
    }

    public void isShowFindWord(boolean z) {
    }

    public void startFindWordOrNot(boolean z) {
    }

    // Only toggles whether the option clicks are forwarded to the listener.
    @Override
    public void setClickable(boolean clickable) {
        this.clickEnabled = clickable;
    }

    public void setNewScanChooseDialogShowListener(NewScanChooseDialogShowListener newScanChooseDialogShowListener) {
        this.listener = newScanChooseDialogShowListener;
    }

    /**
     * Static accessor the click listener classes use to check the flag before calling back.
     */
    public static boolean isClickEnabled(NewScanChooseDialog newScanChooseDialog) {
        return newScanChooseDialog.clickEnabled;
    }
}
