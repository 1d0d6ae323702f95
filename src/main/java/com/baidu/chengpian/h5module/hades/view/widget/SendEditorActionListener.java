/*
 * Turns the keyboard's Send action on the chat input into a send attempt. It checks whether the
 * "send" action is ready, then passes the host activity, that result and a SendRunnable to
 * checkAndSend.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;

/**
 * <p>
 * 发送按钮编辑器操作监听器
 * </p>
 */
public class SendEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Left package-visible so SendRunnable can reach the layout through this listener.
     */
    final AigcChatBottomLayout chatLayout;

    public SendEditorActionListener(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            boolean isGuideReady = AigcChatBottomLayout.checkActionReady(chatLayout, "send");
            AiCreationFragmentManager.checkAndSend(AigcChatBottomLayout.getHostActivity(chatLayout), isGuideReady, new SendRunnable(this));
        }
        // Returning false leaves the event unconsumed for every action, Send included, so the
        // editor's default handling still runs.
        return false;
    }
}
