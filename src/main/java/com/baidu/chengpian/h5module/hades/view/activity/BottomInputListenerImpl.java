/*
 * Receives the events of the shared KMP bottom input view and turns them into actions on
 * RoleChatH5Activity. Typed messages and focus changes become JavaScript calls into the H5 page.
 * Height changes are posted as a HeightChangeTask. The voice path runs a record permission check,
 * then a VoiceShowTask shows the voice view 100 ms later. Several callbacks only log, and role
 * data is stored in and read from FeatureValueStore.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

import com.baidu.chengpian.shared.widget.KmpBottomInputView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import app.cache.FeatureValueStore;
import app.util5.TaskExecutor2;

import org.jetbrains.annotations.NotNull;

public class BottomInputListenerImpl implements KmpBottomInputView.BottomInputListener {
    /**
     * Package-visible so HeightChangeTask and VoiceShowTask can reach the activity through this
     * listener.
     */
    final RoleChatH5Activity activity;

    public BottomInputListenerImpl(RoleChatH5Activity activity) {
        this.activity = activity;
    }

    /**
     * 语音按钮按下：开始录音
     */
    @Override
    public void onSendClick() {
        LogUtils2.d("---RoleChatH5Activity---", "onVoiceDown");
        // The lambda runs only when RECORD_AUDIO is already granted; otherwise
        // checkRecordPermissionThen starts a permission request instead.
        activity.checkRecordPermissionThen(() -> {
            // 权限已获取，延迟显示语音视图
            showVoiceViewDelayed();
        });
    }

    /**
     * 语音按钮抬起：结束录音
     */
    @Override
    public void onAttachClick() {
        LogUtils2.d("---RoleChatH5Activity---", "onVoiceUp");
        // Hides the voice view that VoiceShowTask made visible.
        activity.getVoiceView()
                .setVisibility(View.GONE, "AigcChat");
    }

    /**
     * 语音滑动中：更新语音视图
     *
     * @param rawX 手指X坐标
     * @param rawY 手指Y坐标
     */
    @Override
    public void onPositionChanged(float rawX, float rawY) {
        LogUtils2.d("---RoleChatH5Activity---", "onVoiceMove:" + rawX
                + "  " + rawY);
        activity.getVoiceView()
                .updateVoiceViewUI(rawX, rawY);
    }

    @Override
    public void onRecordStateChanged(boolean isCancel) {
        LogUtils2.d("---RoleChatH5Activity---", "onFunctionClick");
    }

    /**
     * 发送消息点击：将输入内容发送给H5
     *
     * @param content 输入内容
     */
    @Override
    public void onMessageSent(@NotNull final String content) {
        // Taps that ClickUtils3 judges too quick are dropped, so one message is not sent twice.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        // 手动输入的文字消息：直接发送
        LogUtils2.d("---RoleChatH5Activity---", "onSendMessage:" + content);
          // Empty or whitespace-only content is dropped inside sendUserInputToH5.
          activity.sendUserInputToH5(content);
    }

    /**
     * 聊天模式切换回调：通知H5切换聊天模式
     *
     * @param isChatMode true为聊天模式，false为非聊天模式
     */
    @Override
    public void onFocusChanged(boolean isChatMode) {
        LogUtils2.d("---RoleChatH5Activity---", "onChatModeChange：" + isChatMode);
        activity.notifyH5SwitchChatMode(isChatMode);
    }

    /**
     * 面板高度变化回调：更新底部输入区域高度
     *
     * @param heightDp 面板高度
     */
    @Override
    public void onHeightChanged(float heightDp) {
        LogUtils2.d("---RoleChatH5Activity---", "onHeightChange:" + heightDp);
        // The height is not applied here; HeightChangeTask later truncates it to int and forwards
        // it to the page.
        TaskExecutor2.post(new HeightChangeTask(this, heightDp));
    }


    @Override
    public void onPanelVisibilityChanged(boolean show) {
        LogUtils2.d("---RoleChatH5Activity---", "onInspirationClick");
    }

    @Override
    public void onEmojiClick() {
        LogUtils2.d("---RoleChatH5Activity---", "onVoiceCancel");
    }

    @Override
    public void onVoiceKeyboardClick() {
        LogUtils2.d("---RoleChatH5Activity---", "onVoiceKeyboardClick");
    }

    @Override
    public void onRoleDataChanged(@NotNull String key, @NotNull String value) {
        // Stores the pair unchanged, with a fixed "1" as the third argument; resolveRoleValue
        // below passes its two arguments straight to getValue.
        FeatureValueStore.getInstance()
                .putValue(key, value, "1");
    }

    @NotNull
    @Override
    public String resolveRoleValue(@NotNull String key, @NotNull String value) {
        return FeatureValueStore.getInstance()
                .getValue(key, value);
    }


    /**
     * 延迟显示语音视图
     */
    public final void showVoiceViewDelayed() {
        // Scheduled on the voice view itself, so the task runs no sooner than 100 ms after the
        // permission check passes.
        activity.getVoiceView()
                .postDelayed(new VoiceShowTask(this), 100);
    }
}
