package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.bdreader.ui.widget.ReaderEditGuidePopupWindow;

/**
 * A tap on the edit guide closes it through the runnable that showed it.
 */
public class EditGuideShowCallback implements ReaderEditGuidePopupWindow.OnEditGuideClickListener {

    private final EditGuideRunnable editGuide;

    public EditGuideShowCallback(EditGuideRunnable editGuide) {
        this.editGuide = editGuide;
    }

    @Override
    public void onGuideClick() {
        EditGuideRunnable.dismissEditGuide(editGuide);
    }
}
