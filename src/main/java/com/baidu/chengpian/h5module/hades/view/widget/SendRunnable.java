/*
 * Deferred send step: when run, it calls doSend on the chat layout held by the
 * SendEditorActionListener it was built with.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

/**
 * <p>
 * 发送任务
 * </p>
 */
public class SendRunnable implements Runnable {
    private final SendEditorActionListener listener;

    public SendRunnable(SendEditorActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AigcChatBottomLayout.doSend(listener.chatLayout);
    }
}
