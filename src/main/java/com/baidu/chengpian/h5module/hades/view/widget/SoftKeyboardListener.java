/*
 * Keeps the chat bottom layout in step with the soft keyboard. Both callbacks record visibility,
 * refresh the cached suggestion index and update the input background, then adjust the chat mode.
 * Showing the keyboard switches to mode 36 unless mode changes are blocked. Hiding it dims pending
 * input, hides the suggestion list and may fall back to mode 1.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

/**
 * <p>
 * 软键盘监听器
 * </p>
 */
public class SoftKeyboardListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    private final AigcChatBottomLayout chatLayout;

    public SoftKeyboardListener(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void keyBoardShow(int height) {
        AigcChatBottomLayout.setKeyboardVisible(chatLayout, true);
        AigcChatBottomLayout.cachedSugIndex(chatLayout);
        AigcChatBottomLayout.updateInputBackground2(chatLayout);
        AigcChatBottomLayout.resetInputColor(chatLayout);
        // The visual updates above still run when mode changes are blocked; only the switch to
        // mode 36 is skipped.
        if (AiCreationFragmentManager.isModeChangeBlocked()) {
            return;
        }

        chatLayout.changeChatMode(36);
    }

    @Override
    public void keyBoardHide(int height) {
        AigcChatBottomLayout.setKeyboardVisible(chatLayout, false);
        AigcChatBottomLayout.cachedSugIndex(chatLayout);
        AigcChatBottomLayout.updateInputBackground2(chatLayout);

        // Input text is dimmed only while labelPending is set.
        if (chatLayout.labelPending) {
            AigcChatBottomLayout.dimInputText(chatLayout);
        }

        AigcChatBottomLayout.hideSugList(chatLayout);

        // While the host activity is alive and the app is in the foreground, hiding stops here, so
        // only a gone activity or a backgrounded app reaches the mode reset.
        if (!CommonUtils2.isActivityGone(AigcChatBottomLayout.getHostActivity(chatLayout)) && !ProcessUtils.isAppInBackground(AigcChatBottomLayout.getHostActivity(chatLayout))) {
            return;
        }

        // Only the low four bits are compared, so any mode whose low nibble is 4 resets to 1; e.g.
        // 36 is 0x24, with a low nibble of 4, so the mode set on keyboard show goes back to 1.
        if ((AigcChatBottomLayout.getChatMode(chatLayout) & 0xf) == 4) {
            chatLayout.changeChatMode(1);
        }
    }
}
