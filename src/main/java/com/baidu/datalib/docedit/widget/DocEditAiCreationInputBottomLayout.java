/*
 * A bottom input bar for AI creation with two panels, a text panel and a hold-to-talk voice panel,
 * that forwards taps and edits to an OnAiCreationInputLayoutActionListener. Sending trims the text
 * and checks it on the server for sensitive words through SensitiveWordCallback. That callback
 * reports timing and a result code, then hands a verdict to SensitiveWordCheckListener.
 * SensitiveWordCheckListener calls onSendClick or onSendFail and resets the bar to its empty,
 * hidden state. The listener must be set before interaction, since every forward is skipped while
 * it is null.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.database.SensitiveWordModel;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.api2.SensitiveCheckRequest;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;
import renlenix.AiButtonTouchListener;

public class DocEditAiCreationInputBottomLayout extends FrameLayout implements View.OnClickListener {
    /**
     * These values double as the persisted input type: showInputType stores 0 for text and 1 for
     * voice, matching MODE_AI_CREATION_INPUT and MODE_AI_CREATION_VOICE.
     */
    public static final int MODE_AI_CREATION_INPUT = 0;
    public static final int MODE_AI_CREATION_NONE = -1;
    public static final int MODE_AI_CREATION_VOICE = 1;

    public DocEditAiCreationInputBottomLayout.OnAiCreationInputLayoutActionListener actionListener;
    public Context context;
    public EditText inputText;
    public ImageView backButton;
    public ImageView sendButton;
    public ImageView voiceButton;
    public ConstraintLayout inputContainer;
    public ConstraintLayout voiceLayout;
    public ImageView voiceBackButton;
    public ImageView voiceKeyboardButton;
    public RelativeLayout pressToSpeakView;
    /**
     * Starts at -1, so isInputMode and isVoiceMode are both false until setInputMode is called.
     */
    public int mode = MODE_AI_CREATION_NONE;
    /**
     * Field initializers run after super() but before the constructor body, so this watcher
     * already exists when initViews registers it.
     */
    public TextWatcher textWatcher = new DocEditAiCreationInputBottomLayout.InputTextWatcher();

    public DocEditAiCreationInputBottomLayout(@NonNull final Context context) {
        super(context);
        initViews(context);
    }

    public DocEditAiCreationInputBottomLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DocEditAiCreationInputBottomLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public DocEditAiCreationInputBottomLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(final Context context) {
        this.context = context;
        View.inflate(getContext(), R.layout.layout_doc_edit_ai_creation_input_bottom, this);
        backButton = (ImageView) findViewById(R.id.doc_edit_back_btn);
        voiceButton = (ImageView) findViewById(R.id.doc_edit_voice_btn);
        inputText = (EditText) findViewById(R.id.doc_edit_input_text);
        sendButton = (ImageView) findViewById(R.id.doc_edit_send_btn);
        // Alpha is only visual here; the send button stays clickable, and sendText itself rejects
        // blank input.
        sendButton.setAlpha(0.3f); //默认置灰，输入内容后恢复
        inputContainer = (ConstraintLayout) findViewById(R.id.doc_edit_input_container);
        voiceLayout = (ConstraintLayout) findViewById(R.id.ai_creation_bottom_voice_layout);
        voiceBackButton = (ImageView) findViewById(R.id.ai_creation_bottom_voice_back_btn);
        voiceKeyboardButton = (ImageView) findViewById(R.id.ai_creation_bottom_voice_keyboard_btn);
        pressToSpeakView = findViewById(R.id.press_to_speak);

        // Assigning even a null click listener makes the container clickable, so taps on its empty
        // area are consumed instead of reaching views behind the bar.
        inputContainer.setOnClickListener(null);
        backButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        voiceBackButton.setOnClickListener(this);
        voiceKeyboardButton.setOnClickListener(this);
        // Press-and-hold speech input is handled by the touch listener given the "aiCreation"
        // source tag, not by onClick.
        pressToSpeakView.setOnTouchListener(new AiButtonTouchListener("aiCreation"));
        inputText.setOnTouchListener(new DocEditAiCreationInputBottomLayout.InputTouchListener());
        inputText.addTextChangedListener(textWatcher);
    }

    public void clearText() {
        inputText.setText(null);
    }

    public final void sendText() {
        // Trimming means input such as "   " counts as empty and only shows the blank-input toast;
        // the trimmed string is what gets checked and sent.
        final String text = inputText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            checkSensitiveWord(text, new DocEditAiCreationInputBottomLayout.SensitiveWordCheckListener(text));
        } else {
            WenkuToast.show(getContext().getString(com.baidu.chengpian.h5module.R.string.aigc_chat_limit_blank));
        }
    }

    public int getEditTextHeight() {
        return inputText.getHeight();
    }

    public String getInputText() {
        return inputText.getText().toString();
    }

    public void hideKeyboard() {
        KeyBoardUtils.hide(context, inputText);
    }

    public boolean isInputMode() {
        return mode == MODE_AI_CREATION_INPUT;
    }

    public boolean isVoiceMode() {
        return mode == MODE_AI_CREATION_VOICE;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.doc_edit_back_btn) {
            if (actionListener != null) {
                actionListener.onBackClick();
            }
        } else if (v.getId() == R.id.doc_edit_voice_btn) {
            if (actionListener != null) {
                actionListener.onVoiceClick();
            }
        } else if (v.getId() == R.id.doc_edit_send_btn) {
            sendText();
        } else if (v.getId() == R.id.ai_creation_bottom_voice_back_btn) {
            // Hides both panels without storing a preference, unlike showInputType, so the last
            // saved input type is kept.
            inputContainer.setVisibility(GONE);
            voiceLayout.setVisibility(GONE);
            if (actionListener != null) {
                actionListener.onVoiceBackClick();
            }
        } else if (v.getId() == R.id.ai_creation_bottom_voice_keyboard_btn) {
            // Switching back to text also persists 0 as the preferred input type before the
            // listener is told.
            showInputType(true);
            if (actionListener != null) {
                actionListener.onVoiceKeyboardClick();
            }
        }
    }

    /**
     * Only stores the mode and swaps the toggle icon, so that voice mode shows a keyboard icon and
     * other modes show a voice icon; panel visibility is changed separately by showInputType.
     */
    public void setInputMode(final int mode) {
        this.mode = mode;
        if (isVoiceMode()) {
            voiceButton.setImageResource(R.drawable.ic_doc_edit_input_keyboard);
        } else {
            voiceButton.setImageResource(R.drawable.ic_new_doc_edit_input_voice);
        }
    }

    public void setOnAiCreationInputLayoutActionListener(final DocEditAiCreationInputBottomLayout.OnAiCreationInputLayoutActionListener listener) {
        this.actionListener = listener;
    }

    public void setText(final CharSequence text) {
        inputText.setText(text);
        // Puts the cursor at the end of the new text; for "abc" the selection becomes 3.
        Selection.setSelection(inputText.getText(), inputText.getText().length());
    }

    public void showInputType(final boolean isShowText) {
        inputContainer.setVisibility(isShowText ? VISIBLE : GONE);
        voiceLayout.setVisibility(isShowText ? GONE : VISIBLE);
        // The saved value (0 text, 1 voice) lets a later session restore whichever panel was last
        // chosen.
        PrefsStore.getInstance().commitInt("key_input_mode_" + "ai_creation_customize", isShowText ? 0 : 1);
    }

    public void showKeyboard() {
        // Posted on the input view's queue with a 100 ms delay instead of run inline, so the
        // keyboard request comes after the current pending work on that view.
        inputText.postDelayed(() -> KeyBoardUtils.show(context, inputText), 100L);
    }

    /**
     * Sends a synthetic down/up pair at (0,0) through the EditText, so the EditText sees a real
     * touch and InputTouchListener reports onInputEditTextClick on the up event.
     */
    public final void simulateTap() {
        final MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
        inputText.dispatchTouchEvent(downEvent);
        final MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0);
        inputText.dispatchTouchEvent(upEvent);
    }

    public void checkSensitiveWord(final String text, final DocEditInputBottomLayout.SensitiveWordResultListener listener) {
        // The start time travels with the callback so every reported step includes the request's
        // duration.
        long startTime = System.currentTimeMillis();
        final SensitiveCheckRequest request = new SensitiveCheckRequest(text);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(), new DocEditAiCreationInputBottomLayout.SensitiveWordCallback(listener, startTime, text));
    }

    public class InputTextWatcher implements TextWatcher {

        public InputTextWatcher() {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // 0.3 for empty text and 1 otherwise; clearing the text after a send greys the button
            // again.
            sendButton.setAlpha(s.length() == 0 ? 0.3f : 1f);
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // Edits are forwarded only while the whole bar is visible, so changes made after it is
            // hidden stay silent.
            if (actionListener != null && getVisibility() == VISIBLE) {
                actionListener.inputTextChanged(s, start, before, count);
            }
        }
    }

    public class InputTouchListener implements OnTouchListener {

        public InputTouchListener() {
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && actionListener != null) {
                actionListener.onInputEditTextClick(inputText.getText().toString());
            }
            // Returning false leaves the event to the EditText, so focus, cursor placement and the
            // keyboard still work.
            return false;
        }
    }

    public class SensitiveWordCheckListener implements DocEditInputBottomLayout.SensitiveWordResultListener {
        public final String text;

        public SensitiveWordCheckListener(final String text) {
            this.text = text;
        }

        @Override
        public void onCheckResult(final boolean isSensitive, final SensitiveWordModel.DataEntity data) {
            // The first argument is true whenever the server answered with status code 0; only
            // then is data read, and only if isDisplayBan is set is the send refused with the
            // server's toast. The failure path passes (false, null), which leads to a normal
            // onSendClick.
            if (isSensitive && data.isDisplayBan) {
                if (actionListener != null) {
                    actionListener.onSendFail(text);
                    WenkuToast.show(data.toast);
                }
            } else {
                if (actionListener != null) {
                    actionListener.onSendClick(text);
                }
            }
            //发送完毕之后，输入框状态更改为初始状态
            sendButton.setAlpha(0.3f);
            inputText.setText("");
            setVisibility(GONE);
            KeyBoardUtils.hide(getContext(), inputText);
        }
    }

    public class SensitiveWordCallback extends StatusCallback {

        public final DocEditInputBottomLayout.SensitiveWordResultListener listener;
        public final long startTime;
        public final String text;

        public SensitiveWordCallback(final DocEditInputBottomLayout.SensitiveWordResultListener listener, final long startTime, final String text) {
            this.listener = listener;
            this.startTime = startTime;
            this.text = text;
        }

        @Override
        public void onFailure(final int statusCode, final String content) {
            super.onFailure(statusCode, content);
            // Failures report result code -4, then still deliver a non-sensitive verdict so the
            // send goes ahead.
            WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_check_sensitive_word", statusCode, -4, startTime, System.currentTimeMillis(), "text", text, "location", "aiCreation");
            if (listener != null) {
                listener.onCheckResult(false, null);
            }
        }

        @Override
        public void onSuccess(final int statusCode, final String content) {
            try {
                // 上报结果码：-1 无状态信息，-2 非 200 响应，其余为服务端返回码
                int resultCode;
                if (statusCode == 200) {
                    SensitiveWordModel model = JSON.parseObject(content, SensitiveWordModel.class);
                    if (model.statusEntity != null) {
                        if (model.statusEntity.code == 0) {
                            if (listener != null) {
                                listener.onCheckResult(true, model.dataEntity);
                            }
                        }
                        resultCode = model.statusEntity.code;
                    } else {
                        // A missing status block goes through onFailure, which reports -4 and
                        // delivers a non-sensitive verdict; -1 is then reported a second time
                        // below.
                        onFailure(statusCode, "");
                        resultCode = -1;
                    }
                } else {
                    resultCode = -2;
                }
                WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_check_sensitive_word", statusCode, resultCode, startTime, System.currentTimeMillis(), "text", text, "location", "aiCreation");
            } catch (Exception exception) {
                // Parsing errors, including a null model, report -3 and then fall back to
                // onFailure, so the text is still sent.
                WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_check_sensitive_word", statusCode, -3, startTime, System.currentTimeMillis(), "text", text, "location", "aiCreation");
                exception.printStackTrace();
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * Every callback is optional in practice: each call site checks for a null listener first.
     */
    public interface OnAiCreationInputLayoutActionListener {
        void onBackClick();

        void onVoiceClick();

        void onSendClick(String inputText);

        void inputTextChanged(CharSequence s, int start, int before, int count);

        void onInputEditTextClick(String inputText);

        void onSendFail(String inputText);

        void onVoiceKeyboardClick();

        void onVoiceBackClick();
    }
}
