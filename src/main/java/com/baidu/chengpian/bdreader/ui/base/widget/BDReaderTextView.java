package com.baidu.chengpian.bdreader.ui.base.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view of the reader that can be cut to end at one of its lines; the height it was cut to
 * is kept as its target height.
 */
public class BDReaderTextView extends AppCompatTextView {

    private int targetHeight;

    public BDReaderTextView(Context context) {
        super(context);
    }

    public BDReaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the text inside the height the view was cut to. */
    public void onHeightChanged() {
        invalidate();
    }

    public static Layout getTextLayout(BDReaderTextView view) {
        return view.getLayout();
    }

    public static int getTargetHeight(BDReaderTextView view) {
        return view.targetHeight;
    }

    public static void setTargetHeight(BDReaderTextView view, int height) {
        view.targetHeight = height;
    }
}
