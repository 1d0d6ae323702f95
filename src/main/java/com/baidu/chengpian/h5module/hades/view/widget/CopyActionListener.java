/*
 * Shows a "copy succeeded" toast when an action-mode menu item is tapped, using the chat bottom
 * layout's context.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import com.baidu.chengpian.base.listener.CpAiChatCustomActionModeCallback;
import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;

/**
 * <p>
 * 复制消息操作监听器
 * </p>
 */
public class CopyActionListener implements CpAiChatCustomActionModeCallback.OnActionItemListener {
    private final AigcChatBottomLayout chatLayout;

    public CopyActionListener(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void onActionItem(String tag) {
        // Tags are compared exactly against the copy label, so any other menu item does nothing
        // here.
        if ("复制".equals(tag)) {
            AiCreationFragmentManager.showToast(chatLayout.getContext(), "复制成功");
        }
    }
}
