/*
 * Runnable that puts the fragment's views into the recognition-failed state: it shows the manual
 * search entry, state info and state text set to voice_not_clear, and hides the searching text and
 * hot key list. onFail posts it through the fragment's Handler.
 */
package com.baidu.chengpian.h5module.voice.view;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

public class ListenFailTask implements Runnable {
    public final VoiceFragment fragment;

    public ListenFailTask(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Logger.d("VoiceFragment", "run:..监听失败了...");
        fragment.searchManualLayout.setVisibility(View.VISIBLE);
        fragment.voiceStateInfo.setVisibility(View.VISIBLE);
        fragment.voiceStateText.setVisibility(View.VISIBLE);
        fragment.voiceStateText.setText(VoiceFragment.activityOf(fragment).getString(R.string.voice_not_clear));
        fragment.searchingText.setVisibility(View.GONE);
        fragment.hotKeyList.setVisibility(View.GONE);

    }
}
