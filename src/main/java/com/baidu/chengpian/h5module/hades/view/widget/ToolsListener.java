/*
 * Handles taps on items in the chat tools area. Quick double taps are dropped. Otherwise
 * checkAndRun gets the host activity and a task that hides the keyboard, schedules a switch to
 * chat mode 32 after 100 ms and notifies the bottom listener of the tapped item.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import com.baidu.chengpian.h5module.hades.view.adapter.AigcChatBottomToolsAdapter;
import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

/**
 * <p>
 * 工具区操作监听器
 * </p>
 */
public class ToolsListener implements AigcChatBottomToolsAdapter.ChatBottomToolsListener {
    private final AigcChatBottomLayout chatLayout;

    public ToolsListener(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void onToolClick(WkSulaAigc8220Bean.ChatToolItem item) {
        // Dropping quick repeat taps keeps one tap from queuing the tool task twice.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        // The lambda captures the tapped item, so the task handles that item whenever checkAndRun
        // runs it.
        AiCreationFragmentManager.checkAndRun(AigcChatBottomLayout.getHostActivity(chatLayout), () -> handleToolClick(item));
    }

    private void switchToToolMode() {
        chatLayout.changeChatMode(32);
    }

    private void handleToolClick(WkSulaAigc8220Bean.ChatToolItem item) {
        chatLayout.hideKeyboard();

        // The mode switch is posted with a 100 ms delay instead of being made at once, so it lands
        // after hideKeyboard and after the listener call below.
        AigcChatBottomLayout.getPostTarget(chatLayout).postDelayed(() -> switchToToolMode(), 100L);

        if (AigcChatBottomLayout.getBottomListener(chatLayout) != null) {
            AigcChatBottomLayout.getBottomListener(chatLayout).onToolClick(item);
        }
    }
}
