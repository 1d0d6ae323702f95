package com.baidu.chengpian.uniformcomponent.ui.widget;

import java.util.List;

/**
 * Keeps the list reference given at construction and hands it to SelectPictureView.setFolders
 * when run.
 */
public final class SelectPictureLoadTask implements Runnable {
    public final SelectPictureView selectPictureView;
    public final List items;

    public SelectPictureLoadTask(SelectPictureView selectPictureView, List items) {
        this.selectPictureView = selectPictureView;
        this.items = items;
    }

    @Override
    public final void run() {
        this.selectPictureView.setFolders(this.items);
    }
}
