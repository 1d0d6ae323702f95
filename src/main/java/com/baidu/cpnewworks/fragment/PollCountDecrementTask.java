/*
 * Lowers the fragment's pollCount when the delayed task posted by DeleteResultCallback runs, which
 * ends one deletion's hold-off on poll results.
 */
package com.baidu.cpnewworks.fragment;

/**
 * 轮询计数递减任务
 */
public class PollCountDecrementTask implements Runnable {
    private final DeleteResultCallback resultCallback;

    public PollCountDecrementTask(DeleteResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        resultCallback.dialogCallback.selectListener.fragment.pollCount--;
    }
}
