/*
 * A Runnable that sets a BDReaderTextView's height to the bottom of one text line and then calls
 * onHeightChanged. If the line does not exist, the height becomes WRAP_CONTENT.
 */
package com.baidu.chengpian.bdreader.ui.base.widget;

public class HeightUpdater implements Runnable {
    public final BDReaderTextView textView;
    public final int lineIndex;

    public HeightUpdater(BDReaderTextView textView, final int lineIndex) {
        this.textView = textView;
        this.lineIndex = lineIndex;
    }

    public void run() {
        final int lineHeight;
        // For example lineIndex 5 with 3 lines gives WRAP_CONTENT (-2) instead of a pixel bottom.
        if (lineIndex < BDReaderTextView.getTextLayout(textView).getLineCount()) {
            lineHeight = BDReaderTextView.getTextLayout(textView).getLineBottom(lineIndex);
        } else {
            lineHeight = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        BDReaderTextView.setTargetHeight(textView, lineHeight);
        // Reads the stored target back, so the layout params and the view's target height hold the
        // same value; reassigning the params object requests a new layout.
        textView.getLayoutParams().height = BDReaderTextView.getTargetHeight(textView);
        textView.setLayoutParams(textView.getLayoutParams());
        textView.onHeightChanged();
    }
}
