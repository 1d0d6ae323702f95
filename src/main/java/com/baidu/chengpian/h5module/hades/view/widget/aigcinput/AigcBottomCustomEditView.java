/*
 * Inflates the chat input bar, keeps references to its child views and switches between a
 * text-edit panel and a voice-input panel. A watcher on the edit field runs after every text
 * change. It refreshes the send icon, trims text longer than 200000 characters and forwards other
 * changes to the listener set through setAigcChatListener. Click and touch handlers come from
 * outside, and a single click listener serves the voice, add and send buttons.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.FlowLayout;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

public class AigcBottomCustomEditView extends FrameLayout {
    public ImageView addBtn;
    public LinearLayout operatorBtnWrapper;
    public EditText inputEditText;
    public ConstraintLayout editContainer;
    public FlowLayout tagFlowLayout;
    /**
     * Holds the state the send icon last showed, so updateSendButton swaps the drawable only when
     * the field goes from empty to non-empty or back. It starts false, so the first character
     * typed sets the enabled icon.
     */
    public boolean sendEnabled = false;
    public ImageView sendBtn;
    public LinearLayout voiceBtnWrapper;
    public ImageView voiceBtn;
    public LinearLayout inputVoiceContainer;
    public AigcChatBottomLayout.AigcChatListener chatListener;

    public AigcBottomCustomEditView(@NonNull Context context) {
        this(context, null);
    }

    public AigcBottomCustomEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AigcBottomCustomEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AigcBottomCustomEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_aigc_bottom_custom_edit, this);
        voiceBtnWrapper = findViewById(R.id.v_input_voice_btn_wrapper);
        voiceBtn = findViewById(R.id.iv_input_voice_btn);
        editContainer = findViewById(R.id.cl_edit_input_container);
        tagFlowLayout = findViewById(R.id.v_tag_flow_layout);
        inputEditText = findViewById(R.id.et_input_edit_text);
        operatorBtnWrapper = findViewById(R.id.ll_operator_btn_wrapper);
        addBtn = findViewById(R.id.iv_add_btn);
        sendBtn = findViewById(R.id.iv_send_btn);
        inputVoiceContainer = findViewById(R.id.v_input_voice_container);
        // The watcher is attached only after every findViewById has run, because its first
        // callback reads sendBtn and inputEditText.
        inputEditText.addTextChangedListener(new InputTextWatcher());
    }

    public final void updateSendButton() {
        // Any character counts, including whitespace, so a single space is enough to enable the
        // icon.
        boolean isEnable = inputEditText.getText().length() > 0;
        // Skips the drawable reload while the state is unchanged, for example when typing goes
        // from "a" to "ab".
        if (sendEnabled != isEnable) {
            sendEnabled = isEnable;
            sendBtn.setImageResource(isEnable ? R.drawable.ic_aigc_input_send_enable : R.drawable.ic_aigc_input_send_disable);
        }
    }

    public void changeState(int state) {
        // State 2 hides the edit panel and shows the voice panel with a keyboard icon. Any other
        // value, including 0 or a negative number, shows the edit panel with a voice icon.
        if (state == 2) {
            editContainer.setVisibility(GONE);
            inputVoiceContainer.setVisibility(VISIBLE);
            voiceBtn.setImageResource(R.drawable.ic_aigc_input_keyboard_new);
        } else {
            editContainer.setVisibility(VISIBLE);
            inputVoiceContainer.setVisibility(GONE);
            voiceBtn.setImageResource(R.drawable.ic_aigc_input_voice_new);
        }
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public boolean getSendEnable() {
        return sendEnabled;
    }

    public void setAigcChatListener(AigcChatBottomLayout.AigcChatListener aigcChatListener) {
        this.chatListener = aigcChatListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOnInputVoiceBtnTouchListener(OnTouchListener onTouchListener) {
        inputVoiceContainer.setOnTouchListener(onTouchListener);
    }

    public void setOnOperatorBtnClickListener(OnClickListener onClickListener) {
        // All three buttons share one listener, so it has to tell them apart by the view passed to
        // onClick.
        voiceBtn.setOnClickListener(onClickListener);
        addBtn.setOnClickListener(onClickListener);
        sendBtn.setOnClickListener(onClickListener);
    }

    public class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This runs before trimming, so the icon reflects the raw text. The setText call below
            // then fires the watcher again with the shorter text.
            updateSendButton();
            // Input over the length limit is cut back and the user is told
            if (s.length() > 200000) {
                // setText re-enters afterTextChanged. On that second pass the length is within the
                // limit, so the listener is called then. For example, pasting 200005 characters
                // leaves 200000, shows the toast once, and the listener receives the
                // 200000-character text.
                inputEditText.setText(s.subSequence(0, 200000));
                ToastUtils2.showCenterToast(getContext().getString(R.string.aigc_chat_limit));
            } else if (AigcBottomCustomEditView.this.chatListener != null) {
                chatListener.onTextChanged(s);
            }
        }
    }
}
