/*
 * Rearranges the editor around the soft keyboard. On show, the keyboard flag is set, the bottom
 * panel takes the keyboard's height, the bottom bar is lifted by that height and thumbnails are
 * hidden. On hide, the panels are closed unless the panel-showing flag is set, and thumbnails come
 * back when no panel is visible. Both paths clear the panel-showing flag and update the bar's
 * expand state only when no panel is visible.
 */
package com.baidu.datalib.syvirio;

import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class SoftKeyBoardListener2 implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    public final WKPPTEditActivity activity;

    public SoftKeyBoardListener2(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardShow(int height) {
        WKPPTEditActivity.setKeyboardShown(this.activity, true);
        // A later panel then fills the same space the keyboard used; for example, a height of 800
        // makes the panel 800 px tall.
        WKPPTEditActivity.getBottomPanelLayoutParams(this.activity).height = height;
        WKPPTEditActivity.setPanelShowing(this.activity, false);
        // A negative translation moves the bar up, so height 800 places it 800 px higher, just
        // above the keyboard.
        WKPPTEditActivity.getBottomBar(this.activity).setTranslationY(-height);
        WKPPTEditActivity.invokeToggleThumbnails(this.activity, false);
        if (!(WKPPTEditActivity.getBottomBar(this.activity) == null || WKPPTEditActivity.invokeIsPanelVisible(this.activity))) {
            WKPPTEditActivity.getBottomBar(this.activity).updateExpandStatus(true);
        }
        LogUtils2.d("WKPPTEditActivity", "---keyBoardShow---" + height);
    }

    @Override
    public void keyBoardHide(int height) {
        WKPPTEditActivity.setKeyboardShown(this.activity, false);
        // Must read the flag before the next step clears it. When the flag is set, open panels
        // stay open after the keyboard goes away.
        if (!WKPPTEditActivity.readPanelShowing(this.activity)) {
            WKPPTEditActivity.invokeHideAllPanels(this.activity);
        }
        WKPPTEditActivity.setPanelShowing(this.activity, false);
        if (!WKPPTEditActivity.invokeIsPanelVisible(this.activity)) {
            WKPPTEditActivity.invokeToggleThumbnails(this.activity, true);
        }
        if (!(WKPPTEditActivity.getBottomBar(this.activity) == null || WKPPTEditActivity.invokeIsPanelVisible(this.activity))) {
            WKPPTEditActivity.getBottomBar(this.activity).updateExpandStatus(false);
        }
        LogUtils2.d("WKPPTEditActivity", "---keyBoardHide---" + height);
    }
}
