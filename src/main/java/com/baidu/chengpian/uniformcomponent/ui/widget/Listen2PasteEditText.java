/*
 * Edit text that reports cut, copy and paste actions from its text context menu to an optional
 * PasteListener before the normal handling runs.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.titan.sdk.runtime.FieldHolder;

public class Listen2PasteEditText extends WKEditText {
    public transient FieldHolder $fh;
    public PasteListener pasteListener;

    /**
     * onTextContextMenuItem passes null as the argument to each of these callbacks.
     */
    public interface PasteListener {
        void onCopy(Object obj);

        void onCut(Object obj);

        void onPaste(Object obj);
    }

    public Listen2PasteEditText(Context context) {
        super(context);
    }

    public Listen2PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Listen2PasteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPasteListener(PasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (this.pasteListener != null) {
            switch (id) {
                case android.R.id.cut:
                    this.pasteListener.onCut(null);
                    break;
                case android.R.id.copy:
                    this.pasteListener.onCopy(null);
                    break;
                case android.R.id.paste:
                    this.pasteListener.onPaste(null);
                    break;
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
