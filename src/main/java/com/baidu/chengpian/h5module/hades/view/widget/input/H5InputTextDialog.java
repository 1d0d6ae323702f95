/*
 * Bottom-anchored dialog for typing and sending a short text. It inflates its views, attaches one
 * helper listener per event, and exposes package-private getters that those listeners read. Each
 * edit passes through the text watcher, which sets the confirm button state, and then through
 * onMoveUpEditText, which switches to an expanded layout with a character counter once the text
 * grows wide. The send paths call onSend, while background taps and a hidden keyboard call
 * onCancel, each with trimmed text, before dismissing. The limit and error tip take effect at
 * once, because the listeners read them on every event.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class H5InputTextDialog extends AppCompatDialog {
    private int inputLength = 0;
    /**
     * 最大字符数
     */
    private int maxLength = 300;
    /**
     * When this is null or empty, the over-limit toast falls back to a built-in message.
     */
    private String maxErrorTips;
    private InputMethodManager inputMethodManager;
    private ScrollViewEditText inputEditText;
    private ImageView confirmButton;
    private KeyboardLayout keyboardLayout;
    private OnTextSendListener textSendListener;
    private View inputSpace;
    private View fakeInputContainer;
    private RelativeLayout confirmBtnParent;
    private TextView wordNumberHint;
    private ImageView inputTopShadow;
    private ConstraintLayout inputDialogView;
    /**
     * Width threshold of 270 dp, converted once at construction. When the measured text is wider
     * than this, onMoveUpEditText shows the expanded layout and the counter.
     */
    private int maxTextWidth = DeviceUtils2.dpToPxGlobal(270f);
    private Context context;

    /**
     * initViews runs first because it assigns every view field and listener that later calls use.
     * initWindow then sets bottom gravity, wrap-content height and the soft-input mode.
     */
    public H5InputTextDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
        initWindow();
    }

    private void initViews() {
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.dialog_input_text_msg);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(lp);
        inputEditText = findViewById(R.id.et_input_message);
        confirmButton = findViewById(R.id.confrim_btn);
        keyboardLayout = findViewById(R.id.rl_outside_view);
        inputSpace = findViewById(R.id.view_input_space);
        fakeInputContainer = findViewById(R.id.fake_cons_input);
        wordNumberHint = findViewById(R.id.tv_input_word_number_hint);
        inputTopShadow = findViewById(R.id.iv_input_container_top_shadow);
        inputDialogView = findViewById(R.id.rl_inputdlg_view);
        confirmBtnParent = findViewById(R.id.rl_confirm_btn_parent);
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each listener receives this dialog and reads its state through the getters, so all view
        // fields are assigned before any listener is attached.
        fakeInputContainer.setOnClickListener(new FakeInputClickListener(this));
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        inputEditText.setOnEditorActionListener(new EditorActionListener(this));
        inputEditText.setOnKeyListener(new EditTextKeyListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.rl_background).setOnClickListener(new BackgroundClickListener(this));
        keyboardLayout.setOnkbdStateListener(new KeyboardStateListener(this));
        setOnKeyListener(new DialogKeyListener(this));
    }

    /**
     * Null or empty text is ignored, leaving the field unchanged. Otherwise the cursor moves to
     * the end, and the text watcher fires, updating the button and the counter.
     */
    public void setInputCacheString(String text) {
        if (!TextUtils.isEmpty(text) && inputEditText != null) {
            inputEditText.setText(text);
            inputEditText.setSelection(text.length());
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Runs on every close path shown here (back key, background tap, confirm, send action,
        // keyboard hidden), since each of them calls this method.
        super.dismiss();
        inputLength = 0;
        keyboardLayout.setmHasInit(false);
        keyboardLayout.setmHasKeybord(false);
    }

    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCancelable(true);
        // Asks the system to show the keyboard when the dialog's window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Focus is requested first because showSoftInput acts on the focused view. A null field skips
     * everything.
     */
    public void showKeyboard() {
        if (inputEditText != null) {
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(inputEditText, 2);
        }
    }

    public void setHint(String hint) {
        inputEditText.setHint(hint);
    }

    public void setText(String text) {
        inputEditText.setText(text);
    }

    /**
     * The top shadow shows at six or more lines. The counter and expanded background depend only
     * on the measured single-line width of the whole text, not on its length, so they can appear
     * even for short wide text.
     */
    public void onMoveUpEditText(Editable s) {
        if (s == null) {
            return;
        }
        String content = inputEditText.getText().toString();
        int textWidth = (int)inputEditText.getPaint().measureText(content);
        if (inputEditText.getLineCount() >= 6) {
            inputTopShadow.setVisibility(View.VISIBLE);
        }
        else {
            inputTopShadow.setVisibility(View.GONE);
        }
        if (textWidth > maxTextWidth) {
            if (fakeInputContainer.getVisibility() == View.GONE) {
                fakeInputContainer.setVisibility(View.VISIBLE);
            }
            if (inputSpace.getVisibility() == View.GONE) {
                inputSpace.setVisibility(View.VISIBLE);
            }

            if (wordNumberHint != null) {
                if (wordNumberHint.getVisibility() == View.GONE) {
                    wordNumberHint.setVisibility(View.VISIBLE);
                }
                // Example for wide text of 305 characters with a limit of 300: allNumber is
                // "305/300" (length 7), and the red span covers 0 to 7 - 4 = 3, so only "305" is
                // red.
                String maxNumber = "/" + maxLength;
                String allNumber = s.length() + maxNumber;
                if (s.length() > maxLength) {
                    SpannableString spannableString = new SpannableString(allNumber);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF4747"));
                    spannableString.setSpan(colorSpan, 0, allNumber.length() - maxNumber.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (wordNumberHint != null) {
                        wordNumberHint.setText(spannableString);
                    }
                } else {
                    if (wordNumberHint != null) {
                        wordNumberHint.setText(allNumber);
                    }
                }
            }
            inputDialogView.setBackgroundResource(R.drawable.share_rect_f4f5f8_10);
        }
        else {
            fakeInputContainer.setVisibility(View.GONE);
            inputSpace.setVisibility(View.GONE);
            wordNumberHint.setVisibility(View.GONE);
            inputDialogView.setBackgroundResource(R.drawable.share_rect_f4f5f8_19);
        }
    }

    /**
     * Replaces any earlier listener. With none set, the send and cancel paths still close the
     * dialog.
     */
    public void setmOnTextSendListener(OnTextSendListener mTextSendListener) {
        this.textSendListener = mTextSendListener;
    }

    @SuppressLint("SetTextI18n")
    public void setMaxNumber(int maxNumber) {
        this.maxLength = maxNumber;
    }

    public void setConfirmBtnVisibility(int visibility) {
        confirmButton.setVisibility(visibility);
        TransitionManager.beginDelayedTransition(confirmBtnParent);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxErrorTips(String errorTips) {
        this.maxErrorTips = errorTips;
    }

    /**
     * Package-private accessors used by the helper listeners in this package.
     */
    ImageView getConfirmButton() {
        return confirmButton;
    }

    InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }

    String getMaxErrorTips() {
        return maxErrorTips;
    }

    OnTextSendListener getTextSendListener() {
        return textSendListener;
    }

    int getMaxLength() {
        return maxLength;
    }

    TextView getWordNumberHint() {
        return wordNumberHint;
    }

    ScrollViewEditText getInputEditText() {
        return inputEditText;
    }

    public interface OnTextSendListener {
        /**
         * Called with the trimmed input when it is sent.
         */
        void onSend(String text);

        /**
         * Called with the trimmed input when the dialog is closed without sending.
         */
        void onCancel(String text);
    }
}
