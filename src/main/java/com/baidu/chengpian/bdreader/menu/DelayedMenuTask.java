package com.baidu.chengpian.bdreader.menu;

/**
 * Applies the folder selection of the menu once its save and collect steps have both answered.
 */
public class DelayedMenuTask implements Runnable {
    private final BDReaderSelectFolderMenu menu;

    public DelayedMenuTask(BDReaderSelectFolderMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        BDReaderSelectFolderMenu.commitSelectionFor(menu);
    }
}
