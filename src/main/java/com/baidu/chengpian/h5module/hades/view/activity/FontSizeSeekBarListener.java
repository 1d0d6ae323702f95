/*
 * Turns drags on the activity's font seek bar into font-size changes sent to the page, then saves
 * the chosen step when the drag ends.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;
import android.widget.SeekBar;

import app.util5.PrefsStore;
import stats2.ProtocolManager;

/**
 * 字体大小调整
 */
public class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final CommonHadesH5Activity activity;

    public FontSizeSeekBarListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Acts only on moves the user makes on the font bar while the footer is visible.
        if (activity.footerView != null && activity.footerView.getVisibility() == View.VISIBLE) {
            if (seekBar == activity.fontSizeSeekBar && fromUser) {
                // The size is 12 + 3 × progress, so step 4 gives 24.
                activity.bridgeEvent.payBridge.changeFontSize(activity.webView, (progress * 3) + 12);
                activity.readerFontSize = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // none
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stores the step, not the size, once per gesture.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitInt(
                "h5_reader_font_size", activity.readerFontSize);
    }
}
