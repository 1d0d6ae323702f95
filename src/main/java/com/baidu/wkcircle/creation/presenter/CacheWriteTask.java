/*
 * Runnable that writes the saved response text to AICreationPresenter's cache path. It catches
 * every Throwable, so a failed write is silent and the next load reads whatever the file then
 * holds.
 */
package com.baidu.wkcircle.creation.presenter;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

public class CacheWriteTask implements Runnable {

    private final AICreationPresenter presenter;
    private final String text;

    public CacheWriteTask(AICreationPresenter presenter, String body) {
        this.presenter = presenter;
        this.text = body;
    }

    @Override
    public void run() {
        try {
            FileUtil.writeStringToFile(text, AICreationPresenter.getCachePath(), false);
        } catch (Throwable throwable) {
            // ignore
        }
    }
}
