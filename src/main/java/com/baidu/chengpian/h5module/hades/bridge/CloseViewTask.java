package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

/**
 * Closes the page for good once the first close of the view has had time to run.
 */
class CloseViewTask implements Runnable {

    private final DocEditorBridge view;

    CloseViewTask(DocEditorBridge view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.closeView(true, true);
    }
}
