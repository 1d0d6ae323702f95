package com.baidu.chengpian.bdreader.ui;

/**
 * The view that draws one screen's layout on a reader page: which screen and scale it shows, and
 * redrawing it with a new text colour.
 */
public interface BDReaderBodyCallback {

    /** Redraws with the text colour (0 keeps the current one); true when the call was taken. */
    boolean refresh(int textColor);

    void setHasRefresh(boolean refresh);

    void setPageInfo(int screenIndex, float scale);
}
