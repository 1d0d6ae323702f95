/*
 * Keeps the retrieval bar above the soft keyboard by shifting it up by the reported keyboard
 * height, then back to zero when the keyboard hides.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

public class WordRetrievalKeyboardListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    final WordRetrievalView retrievalView;

    public WordRetrievalKeyboardListener(WordRetrievalView retrievalView) {
        this.retrievalView = retrievalView;
    }

    @Override
    public void keyBoardHide(int height) {
        // 键盘收起，组件恢复原位
        retrievalView.setTranslationY(0);
    }

    @Override
    public void keyBoardShow(int height) {

        // 组件显示键盘位置
        retrievalView.setTranslationY(-height);

    }
}
