/*
 * Makes the skin view intercept while the reader is scrolling (any non-zero scroll state) or the
 * folder picker is shown, and returns false otherwise.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.bdreader.ui.widget.OpSkinView;

public class ShouldAnimateOutChecker implements OpSkinView.OpSkinViewPresener {
    public final BDReaderMenu menu;

    public ShouldAnimateOutChecker(BDReaderMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean shouldIntercept() {
        return menu.readerScrollState != 0 || menu.selectFolderShown;
    }
}
