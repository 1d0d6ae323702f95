/*
 * Click listener on the edit view's operator button that changes the layout's input mode.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput;

import android.view.View;

import com.baidu.chengpian.h5module.R;

// 语音输入按钮点击-在语音输入和常规输入之间切换
class VoiceToggleClickListener implements View.OnClickListener {

    private final AigcBottomInputLayout inputLayout;

    VoiceToggleClickListener(AigcBottomInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Clicks from any other view id that reach this listener are ignored.
        if (id == R.id.iv_input_voice_btn) {
            if (inputLayout.state == AigcBottomInputLayout.STATE_VOICE_INPUT) {
                inputLayout.changeState(AigcBottomInputLayout.STATE_DEFAULT);
            } else {
                inputLayout.changeState(AigcBottomInputLayout.STATE_VOICE_INPUT);
            }
        }
    }

}
