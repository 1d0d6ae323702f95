/*
 * Bottom panel for voice input in the document editor. It inflates a layout with a press-to-speak
 * area, a keyboard button and an AI function container. Keyboard clicks go to an optional
 * listener, and touches on the press-to-speak area go to an AiButtonTouchListener.
 * showAiFunctionList shows or hides the AI container and switches the panel background to match.
 * It also passes the chart flag last given to shouldShowCreateChart into the container's initData,
 * so that flag should be set before the list is shown.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.datalib.R;
import com.baidu.datalib.docedit.dialog.DocEditAiFunctionContainer;

import app.tortetro.listener.TorteTroListener;
import renlenix.AiButtonTouchListener;

public class DocEditVoiceInputBottomLayout extends FrameLayout implements
        View.OnClickListener {
    private RelativeLayout pressToSpeakLayout;
    private DocEditAiFunctionContainer aiFunctionContainer;
    private ConstraintLayout rootLayout;
    private ImageView keyboardButton;
    /**
     * Written only by shouldShowCreateChart and read only in showAiFunctionList; it stays false
     * until set.
     */
    private boolean createChartEnabled;
    private OnDocEditVoiceInputBottomListener listener;

    public DocEditVoiceInputBottomLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DocEditVoiceInputBottomLayout(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DocEditVoiceInputBottomLayout(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public DocEditVoiceInputBottomLayout(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         int defStyleAttr,
                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Every constructor calls this. The four looked-up views are used later without null checks,
     * so the inflated layout must contain all four ids.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_doc_edit_voice_input_bottom, this);
        rootLayout = this.findViewById(R.id.cons_root);
        aiFunctionContainer = this.findViewById(R.id.doc_edit_ai_function_container);
        keyboardButton = this.findViewById(R.id.keyboard_btn);
        pressToSpeakLayout = this.findViewById(R.id.press_to_speak);
        keyboardButton.setOnClickListener(this);
        pressToSpeakLayout.setOnTouchListener(new AiButtonTouchListener("aiBtn"));
    }

    /**
     * Only the root layout's background changes: true applies the panel drawable and false removes
     * it, so the background follows the AI container's visibility.
     */
    private void setPanelBackground(boolean enable) {
        if (enable) {
            rootLayout.setBackgroundResource(R.drawable.bg_doc_edit_ai_function_panel2);
        } else {
            rootLayout.setBackground(null);
        }
    }

    /**
     * 隐藏完整ai子项
     */
    public void hideAiFunctionContainer() {
        // Unlike showAiFunctionList(false), this leaves the container's AI function listener
        // attached and does not call initData.
        aiFunctionContainer.setVisibility(GONE);
        setPanelBackground(false);
    }


    @Override
    public void onClick(View v) {
        // The keyboard button is the only view that uses this class as its click listener. With no
        // listener set, the click is ignored.
        if (v.getId() == R.id.keyboard_btn) {
            if (listener != null) {
                listener.onKeyboardClick();
            }
        }
    }

    public void setOnDocEditVoiceInputBottomListener(OnDocEditVoiceInputBottomListener listener) {
        this.listener = listener;
    }

    public void shouldShowCreateChart(boolean shouldShow) {
        createChartEnabled = shouldShow;
    }
    /**
     * 显示完整的ai子项
     */
    public void showAiFunctionList(boolean shouldShowAiFunction, int chartType,
                                   TorteTroListener listener, String wordsContent, int catalogType) {
        // When hidden, the container's listener is cleared so a hidden container holds no
        // reference to the caller's listener.
        if (shouldShowAiFunction) {
            aiFunctionContainer.setVisibility(VISIBLE);
            aiFunctionContainer.setAiFunctionListener(listener);
            setPanelBackground(true);
        } else {
            aiFunctionContainer.setVisibility(GONE);
            aiFunctionContainer.setAiFunctionListener(null);
            setPanelBackground(false);
        }
        // Runs in both branches, so the container's data is refreshed even while it is hidden.
        aiFunctionContainer.initData(chartType, wordsContent, catalogType, createChartEnabled);
    }

    /**
     * Set through setOnDocEditVoiceInputBottomListener; it gets only keyboard-button clicks.
     */
    public interface OnDocEditVoiceInputBottomListener {
        void onKeyboardClick();

    }
}
