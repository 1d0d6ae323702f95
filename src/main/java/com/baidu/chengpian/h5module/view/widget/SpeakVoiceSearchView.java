package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.baidu.chengpian.uniformcomponent.listener.VoiceListener;

import app.statusbar.StatusBarHelper;

/**
 * Voice search panel: holds the hold-to-talk VoiceView at its bottom and passes the recognition
 * result, failure or cancel on to the listener set with setmVoiceListener.
 */
public class SpeakVoiceSearchView extends FrameLayout implements VoiceListener {
    public VoiceView voiceView;
    public VoiceListener voiceListener;

    public SpeakVoiceSearchView(Context context) {
        this(context, null);
    }

    public SpeakVoiceSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        voiceView = new VoiceView(context);
        voiceView.setiVoiceListener(this);
        addView(voiceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // A tap outside the voice button closes the panel as a cancel.
        setOnClickListener(v -> onCancel());
        // Standing alone the panel starts below the status bar; hideStatusBar drops that space.
        setPadding(getPaddingLeft(), StatusBarHelper.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());
    }

    public void setmVoiceListener(VoiceListener listener) {
        this.voiceListener = listener;
    }

    public void hideStatusBar() {
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    public void destroyVoiceService() {
        voiceView.destroyVoiceService();
    }

    @Override
    public void onSuccess(String voiceText) {
        if (voiceListener != null) {
            voiceListener.onSuccess(voiceText);
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (voiceListener != null) {
            voiceListener.onFail(errorCode, errorMsg);
        }
    }

    @Override
    public void onCancel() {
        if (voiceListener != null) {
            voiceListener.onCancel();
        }
    }
}
