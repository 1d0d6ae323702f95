/*
 * Bottom input bar of the document editor: an EditText with a hint view laid over it, a send
 * button, a mode button, an AI function list and a template example panel. Typed text runs through
 * InputTextWatcher, which handles hint visibility, the length cap and the send-button alpha. On
 * send, the text goes through checkSensitiveWord to SensitiveWordRequestCallback and then
 * SensitiveWordCheckCallback, which ends in OnDocEditAiCreateListener.onInputSubmit. With an empty
 * field, submitInput sends the inputText of the placeholder currently shown as the hint instead.
 * The aiStyle flag picks which placeholder slot, aiPlaceholder or normalPlaceholder, is read and
 * written, and specialPlaceholder is a fallback shared by both styles. Helper classes in the
 * package read and write the public fields directly.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.database.SensitiveWordModel;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.dialog.DocEditAiFunctionContainer;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

import component.toolkit.utils.toast.WenkuToast;

import app.api2.SensitiveCheckRequest;
import app.tortetro.listener.TorteTroListener;
import app.httpclient.HttpClientManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档编辑底部输入视图
 */
public class DocEditInputBottomLayout extends FrameLayout implements View.OnClickListener, EventHandler {
    /**
     * Values for inputMode. setInputMode keeps the example panel visible only for
     * MODE_TEMPLATE_INPUT, and the is...Mode helpers test MODE_AI, MODE_VOICE and
     * MODE_TEMPLATE_INPUT.
     */
    public static final int MODE_NONE = -1;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_AI = 1;
    public static final int MODE_VOICE = 2;
    public static final int MODE_TEMPLATE_INPUT = 3;

    public ConstraintLayout rootLayout;
    public WKTextView dividerTop;
    public WKTextView dividerBottom;
    public EditText inputEditText;
    public WKTextView hintTextView;
    public ImageView sendButton;
    public ImageView inputModeButton;
    public DocEditAiFunctionContainer aiFunctionContainer;
    public DocEditTemplateExampleLayout templateExampleLayout;
    public ConstraintLayout inputContainer;

    /**
     * Set through setInputMode, or directly by setTemplateMode. It is separate from aiStyle, which
     * only refreshInputStyle sets.
     */
    public int inputMode = MODE_NORMAL;
    /**
     * Upper bound that InputTextWatcher enforces on the field's length. It is 400 unless
     * WKConfig.yStep is positive when initViews runs.
     */
    public int maxLength = 400;
    public OnDocEditAiCreateListener aiCreateListener;
    /**
     * Becomes true on a hidden-to-VISIBLE setVisibility and stays true until the next non-empty
     * text change. InputTextWatcher then clears it and fires onTextEntered once.
     */
    public boolean justShown;
    /**
     * Text before the current edit, written by InputTextWatcher.beforeTextChanged so that
     * onTextChanged can detect an empty-to-non-empty change.
     */
    public String lastInputText;
    /**
     * Passed as the source argument of onInputSubmit and onSensitiveTextBlocked for typed text.
     * Placeholder submissions pass an empty source instead.
     */
    public String instructionPrefix;
    /**
     * Visibility as of the last counted setVisibility call, used to detect the hidden-to-visible
     * edge.
     */
    public boolean lastVisible;
    /**
     * Selects the placeholder slot and the send-button rule used everywhere in the bar.
     */
    public boolean aiStyle;
    /**
     * Fallback hint command built in setInputEditTextHintWithHasContent. A non-null value on its
     * own keeps the send button bright.
     */
    public WkSulaAigc8220Bean.PlaceholderInEditItem specialPlaceholder;
    /**
     * Placeholders last picked at random for each style. submitInput sends their inputText when
     * the field is empty, and getFilteredPlaceholders skips their title on the next pick.
     */
    public WkSulaAigc8220Bean.PlaceholderInEditItem aiPlaceholder;
    public WkSulaAigc8220Bean.PlaceholderInEditItem normalPlaceholder;
    /**
     * Latest boolean carried by event 319, which showAiFunctionList forwards to the function
     * container.
     */
    public boolean featureEnabled;

    /**
     * Every constructor inflates and wires the same views through initViews.
     */
    public DocEditInputBottomLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DocEditInputBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DocEditInputBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public DocEditInputBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflates into this layout, so the findViewById calls below search the inflated children.
        View.inflate(getContext(), R.layout.layout_doc_edit_input_bottom, this);

        // A positive yStep replaces the 400-character default. Zero or a negative value keeps the
        // default.
        if (WKConfig.getInstance().yStep > 0) {
            maxLength = WKConfig.getInstance().yStep;
        }

        rootLayout = findViewById(R.id.cons_root);
        dividerTop = findViewById(R.id.tv_divider_top);
        dividerBottom = findViewById(R.id.tv_divider_bottom);
        // 输入框
        inputEditText = findViewById(R.id.doc_edit_input_text);
        hintTextView = findViewById(R.id.doc_edit_input_text_hint);

        // 发送按钮
        sendButton = findViewById(R.id.doc_edit_send_btn);
        sendButton.setOnClickListener(this);

        // Send starts dimmed. Alpha is its only disabled look: clicks still reach submitInput,
        // which handles an empty field itself.
        sendButton.setAlpha(0.3f);

        // AI按钮
        inputModeButton = findViewById(R.id.doc_edit_input_ai_btn);
        inputModeButton.setOnClickListener(this);

        // 建议操作
        aiFunctionContainer = findViewById(R.id.doc_edit_ai_function_container);

        // 模版示例
        templateExampleLayout = findViewById(R.id.doc_edit_template_example_layout);

        inputContainer = findViewById(R.id.doc_edit_input_container);
        // Setting even a null click listener marks a View clickable. Taps on the bar and on this
        // layout are therefore consumed instead of reaching views behind it.
        inputContainer.setOnClickListener(null);
        setOnClickListener(null);

        // These listeners hold this layout and read its public fields. textWatcher, added after
        // them, is already set, because field initializers run before the constructor body calls
        // initViews.
        inputEditText.setOnEditorActionListener(new EditorActionListener(this));

        inputEditText.setOnTouchListener(new InputTouchListener(this));

        // 添加TextWatcher监听输入
        inputEditText.addTextChangedListener(textWatcher);
        // Registers for event 319 to receive featureEnabled. onDetachedFromWindow removes this
        // handler.
        EventDispatcher.getInstance().addEventHandler(319, this);
    }

    @Override
    public void onEvent(Event event) {
        if (319 == event.getType()) {
            // Event 319 must carry a Boolean, since unboxing a null here throws.
            featureEnabled = (boolean) event.getData();
        }
    }

    public void setInputMode(int mode) {
        inputMode = mode;
        // Only voice mode shows the keyboard icon; every other mode shows the voice icon. Any mode
        // other than template input also hides the example panel.
        if (isVoiceMode()) {
            inputModeButton.setImageResource(R.drawable.ic_doc_edit_input_keyboard);
        } else {
            inputModeButton.setImageResource(R.drawable.ic_new_doc_edit_input_voice);
        }
        if (mode != MODE_TEMPLATE_INPUT) {
            templateExampleLayout.setVisibility(GONE);
        }
    }


    public void setInstructionPrefix(String prefix) {
        try {
            // Puts the prefix itself into the field. setText runs InputTextWatcher synchronously,
            // so the host sees the prefix as a text change before the prefix is stored.
            inputEditText.setText(prefix);
            if (!TextUtils.isEmpty(prefix)) {
                // Focus is requested only for a non-empty prefix. An empty or null prefix just
                // clears the field.
                inputEditText.requestFocus();
            }
            this.instructionPrefix = prefix;
            // 确保移动光标的任务在视图准备好后执行
            inputEditText.postDelayed(() -> inputEditText.setSelection(inputEditText.getText().length()), 200);
        } catch (Exception e) {
            // Failures in the steps above are only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * Unlike the one-argument form, the prefix is stored but not shown. The field gets text, focus
     * is always requested, and the cursor moves at once to the end; for example, text "abc" puts
     * it at 3.
     */
    public void setInstructionPrefix(String prefix, String text) {
        inputEditText.setText(text);
        inputEditText.requestFocus();
        this.instructionPrefix = prefix;
        if (!TextUtils.isEmpty(text)) {
            inputEditText.setSelection(text.length());
        }
    }

    public String getInputText() {
        return inputEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        inputEditText.setText(text);
        // setText has already run InputTextWatcher, so the hint and send state are updated before
        // the cursor moves to the end.
        Selection.setSelection(inputEditText.getText(), inputEditText.getText().length());
    }

    /**
     * 设置特殊hint
     */
    public void setSpecialTextHint(String text) {
        // Only the current style's slot is cleared. Because specialPlaceholder is cleared too, an
        // empty submit in this style shows the blank-input toast until the user types.
        if (aiStyle) {
            aiPlaceholder = null;
        } else {
            normalPlaceholder = null;
        }
        specialPlaceholder = null;
        if (sendButton != null) {
            // Dimmed because no placeholder command is left to send. This does not look at any
            // typed text.
            sendButton.setAlpha(0.3f);
        }
        hintTextView.setText(text);
        if (!TextUtils.isEmpty(text)) {
            inputEditText.requestFocus();
        }
    }

    public void setTextHint(String text) {
        if (inputEditText != null)
            inputEditText.requestFocus();
    }


    public void setInputEditTextHintWithHasContent(boolean hasContent) {
        // Filtering runs before the slot is cleared below, because getFilteredPlaceholders drops
        // the title still stored there; this stops the same hint being picked twice in a row.
        ArrayList<WkSulaAigc8220Bean.PlaceholderInEditItem> placeholders = getFilteredPlaceholders(hasContent);
        if (aiStyle) {
            aiPlaceholder = null;
        } else {
            normalPlaceholder = null;
        }

        // 保底提示文案
        String specialPlaceholderTitle = "";
        String specialInputText = "";
        // The fallback is built only when the hint view exists, and its wording depends on
        // hasContent. true gives a word-count command, false a request to write a work summary.
        if (hintTextView != null) {
            specialPlaceholderTitle = hasContent ? "点话筒直接说“统计全文字数”" : "试试点话筒说“帮我写一篇工作总结”";
            specialInputText = hasContent ? "统计全文字数" : "帮我写一篇工作总结";
            hintTextView.setText(specialPlaceholderTitle);
            //保底特殊指令
            WkSulaAigc8220Bean.PlaceholderInEditItem specialItem = new WkSulaAigc8220Bean.PlaceholderInEditItem();
            specialItem.title = specialPlaceholderTitle;
            specialItem.inputText = specialInputText;
            specialPlaceholder = specialItem;
        }

        // 随机显示占位符
        if (placeholders != null && placeholders.size() > 0) {
            // Picks by the current time modulo the count. For example, 1234567 ms with 3
            // candidates gives index 1; the time is non-negative, so the index stays in range.
            int randomIndex = (int) (System.currentTimeMillis() % placeholders.size());
            if (randomIndex < placeholders.size()) {
                WkSulaAigc8220Bean.PlaceholderInEditItem currentItem = placeholders.get(randomIndex);
                // An item without a title is skipped, which leaves the fallback hint and a null
                // slot. The empty-field submit then uses specialPlaceholder.
                if (currentItem != null && !TextUtils.isEmpty(currentItem.title)) {
                    if (aiStyle) {
                        aiPlaceholder = currentItem;
                    } else {
                        normalPlaceholder = currentItem;
                    }
                    if (hintTextView != null) {
                        hintTextView.setText(currentItem.title);
                    }
                }
            }
        }

        // Send is bright whenever an empty field could still submit a command, either the slot's
        // inputText or the fallback. Whenever hintTextView exists the fallback was set above, so
        // this branch then always brightens.
        if (aiStyle) {
            if ((aiPlaceholder != null && !TextUtils.isEmpty(aiPlaceholder.inputText)) || (specialPlaceholder != null)) {
                sendButton.setAlpha(1.0f);
            } else {
                sendButton.setAlpha(0.3f);
            }
        } else {
            if ((normalPlaceholder != null && !TextUtils.isEmpty(normalPlaceholder.inputText)) || specialPlaceholder != null) {
                sendButton.setAlpha(1.0f);
            } else {
                sendButton.setAlpha(0.3f);
            }
        }

        if (inputEditText != null)
            inputEditText.requestFocus();
    }


    // 输入监听器
    public TextWatcher textWatcher = new InputTextWatcher(this);

    /**
     * Callbacks to the host. Typed text reaches onInputSubmit after the sensitive-word check, with
     * instructionPrefix and false. Placeholder commands reach it at once, with an empty source and
     * true.
     */
    public interface OnDocEditAiCreateListener {
        void onInputTextChanged(boolean isFirst, CharSequence s, int start, int before, int count);

        void onInputEditTextClick(String inputText);

        void onInputSubmit(String source, String inputText, boolean isInput);

        void onAiButtonClick(boolean isAi);

        void onTextEntered();

        void onSensitiveTextBlocked(String prefix, String inputText);
    }

    public void setOnDocEditAiCreateListener(OnDocEditAiCreateListener listener) {
        this.aiCreateListener = listener;
    }

    public final void submitInput() {
        // The trimmed text decides the path, so for example "  " counts as empty and falls through
        // to the placeholders.
        String text = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            // Checked asynchronously; submission happens later in SensitiveWordCheckCallback, with
            // the trimmed text it keeps.
            checkSensitiveWord(text, new SensitiveWordCheckCallback(this, text));
        } else {
            // 输入为空时，提交占位符对应的指令
            if (aiStyle) {
                // Order: the current style's random placeholder first, then the fallback,
                // otherwise a toast. Without aiCreateListener both branches fall through and the
                // toast shows even when a placeholder exists.
                if (aiPlaceholder != null && !TextUtils.isEmpty(aiPlaceholder.inputText)) {
                    if (aiCreateListener != null) {
                        aiCreateListener.onInputSubmit("", aiPlaceholder.inputText, true);
                        return;
                    }
                }

                if (specialPlaceholder != null && !TextUtils.isEmpty(specialPlaceholder.inputText)) {
                    if (aiCreateListener != null) {
                        aiCreateListener.onInputSubmit("", specialPlaceholder.inputText, true);
                        return;
                    }
                }
                //无指令不提交
                WenkuToast.show(getContext().getString(com.baidu.chengpian.h5module.R.string.aigc_chat_limit_blank));
            } else {
                // Same order for the normal style, reading normalPlaceholder.
                if (normalPlaceholder != null && !TextUtils.isEmpty(normalPlaceholder.inputText)) {
                    if (aiCreateListener != null) {
                        aiCreateListener.onInputSubmit("", normalPlaceholder.inputText, true);
                        return;
                    }
                }

                if (specialPlaceholder != null && !TextUtils.isEmpty(specialPlaceholder.inputText)) {
                    if (aiCreateListener != null) {
                        aiCreateListener.onInputSubmit("", specialPlaceholder.inputText, true);
                        return;
                    }
                }
                WenkuToast.show(getContext().getString(com.baidu.chengpian.h5module.R.string.aigc_chat_limit_blank));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The send button submits. The mode button reports aiStyle rather than inputMode.
        if (v.getId() == R.id.doc_edit_send_btn) {
            submitInput();
        } else if (v.getId() == R.id.doc_edit_input_ai_btn) {
            if (aiCreateListener != null) {
                aiCreateListener.onAiButtonClick(aiStyle);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Undoes the text watcher and event 319 registrations made in initViews.
        super.onDetachedFromWindow();
        if (inputEditText != null) {
            inputEditText.removeTextChangedListener(textWatcher);
        }
        EventDispatcher.getInstance().removeEventHandler(319, this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // When ClickUtils3.isQuickDoubleTap() returns true, visibility still changes but justShown
        // and lastVisible keep their values. Otherwise justShown is true only on a
        // hidden-to-VISIBLE edge: GONE then VISIBLE sets it, while VISIBLE then VISIBLE clears it.
        if (!ClickUtils3.isQuickDoubleTap()) {
            justShown = !lastVisible && visibility == VISIBLE;
            lastVisible = visibility == VISIBLE;
        }
    }

    public void moveCursorToEnd() {
        Editable text = inputEditText.getText();
        if (text != null) {
            inputEditText.setSelection(text.length());
        }
    }


    /**
     * Also drops the panel background, so the bar no longer shows the AI panel backdrop.
     */
    public void hideAiFunctionContainer() {
        aiFunctionContainer.setVisibility(GONE);
        updateAiPanelBackground(false);
    }

    public void showAiFunctionList(boolean isAi, int dxMode, TorteTroListener onItemClick, String instruction, int type) {
        // The list shows only in AI mode with an empty field; otherwise it is hidden and its
        // listener detached. initData runs either way and receives featureEnabled from event 319.
        // Here the listener is attached unwrapped, unlike in showHistoryList.
        if (isAi && inputEditText.getText() != null && inputEditText.getText().length() == 0) {
            aiFunctionContainer.setVisibility(VISIBLE);
            aiFunctionContainer.setAiFunctionListener(onItemClick);
            updateAiPanelBackground(true);
        } else {
            aiFunctionContainer.setVisibility(GONE);
            aiFunctionContainer.setAiFunctionListener(null);
            updateAiPanelBackground(false);
        }
        aiFunctionContainer.initData(dxMode, instruction, type, featureEnabled);
    }

    public void showContinuingList(List<WkSulaAigc8220Bean.TorteTroFunction> continuingList, TorteTroListener onItemClick) {
        // Always shown, whatever the field holds. The listener is attached after the data is
        // loaded.
        aiFunctionContainer.setVisibility(VISIBLE);
        updateAiPanelBackground(true);
        aiFunctionContainer.initContinuingData(continuingList);
        aiFunctionContainer.setAiFunctionListener(onItemClick);
    }

    public void showHistoryList(boolean isAi, String instruction, List<WkSulaAigc8220Bean.TorteTroFunction> histories, TorteTroListener onItemClick) {
        // Needs AI mode and at least one history entry. The listener is wrapped in
        // AiFunctionListenerWrapper, which drops callbacks when onItemClick is null, and the else
        // branch loads null histories to empty the list.
        if (isAi && histories != null && histories.size() > 0) {
            aiFunctionContainer.setVisibility(VISIBLE);
            aiFunctionContainer.setAiFunctionListener(new AiFunctionListenerWrapper(this, onItemClick));
            aiFunctionContainer.initHistoryData(instruction, histories);
            updateAiPanelBackground(true);
        } else {
            updateAiPanelBackground(false);
            aiFunctionContainer.setVisibility(GONE);
            aiFunctionContainer.setAiFunctionListener(null);
            aiFunctionContainer.initHistoryData(instruction, null);
        }
    }

    public void setHistoryMode(int dxMode, WkSulaAigc8220Bean.TorteTroFunction torteTroFunction) {
        // A null function is ignored. Otherwise its input fills the field, its instructionPrefix
        // becomes the submit source, and the list is hidden.
        if (torteTroFunction == null) {
            return;
        }
        setInstructionPrefix(torteTroFunction.instructionPrefix, torteTroFunction.input);
        aiFunctionContainer.setVisibility(GONE);
        updateAiPanelBackground(false);
    }

    public void scrollToPosition(String scrollItemId) {
        if (aiFunctionContainer != null) {
            aiFunctionContainer.scrollToPosition(scrollItemId);
        }
    }

    public void changeInputEditTextBg(boolean isFullScreen) {
        // Full screen uses a plain white fill; otherwise the framed input drawable is used.
        if (isFullScreen) {
            inputEditText.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            inputEditText.setBackgroundResource(com.baidu.chengpian.h5module.R.drawable.bg_doc_edit_input_area);
        }
    }

    /**
     * Only swaps backgrounds, dividers and the flag. Current hints and placeholders are not
     * recomputed, and a later setInputEditTextHintWithHasContent call fills the slot of the new
     * style.
     */
    public void refreshInputStyle(boolean aiStyle) {
        this.aiStyle = aiStyle;
        if (aiStyle) {
            rootLayout.setBackgroundResource(R.drawable.bg_doc_edit_ai_function_panel2);
            inputContainer.setBackgroundResource(R.drawable.bg_doc_edit_input_bar);
            dividerTop.setVisibility(GONE);
            dividerBottom.setVisibility(GONE);
        } else {
            rootLayout.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.color.transparent);
            inputContainer.setBackgroundResource(R.color.white);
            dividerTop.setVisibility(VISIBLE);
            dividerBottom.setVisibility(VISIBLE);
        }
    }

    // 获取输入框行数
    public int getLineCount() {
        return inputEditText.getLineCount();
    }


    public boolean isAiMode() {
        return inputMode == MODE_AI;
    }

    public boolean isVoiceMode() {
        return inputMode == MODE_VOICE;
    }

    public void setTemplateMode(WkSulaAigc8220Bean.TorteTroFunction function) {

        // Assigns inputMode directly rather than through setInputMode. The example text and the
        // hint come from the function, which must not be null.
        inputMode = MODE_TEMPLATE_INPUT;
        templateExampleLayout.setExampleText(function.exampleTitle, function.example);
        templateExampleLayout.setVisibility(VISIBLE);

        inputEditText.requestFocus();
        // All three placeholders are cleared, so with an empty field submitInput shows the blank
        // toast instead of sending a hint command.
        aiPlaceholder = null;
        normalPlaceholder = null;
        specialPlaceholder = null;
        hintTextView.setText(function.placeholder);
    }

    public boolean isTemplateInputMode() {
        return inputMode == MODE_TEMPLATE_INPUT;
    }

    public boolean isTemplateExampleVisible() {
        return templateExampleLayout.getVisibility() == VISIBLE;
    }

    //过滤已选择显示占位符
    public final ArrayList<WkSulaAigc8220Bean.PlaceholderInEditItem> getFilteredPlaceholders(boolean hasContent) {
        // A true hasContent picks WKConfig.middlePlaceholders, otherwise leftPlaceholders. A null
        // list yields an empty list, and the result is always a new list, so changing it leaves
        // the config list unchanged.
        ArrayList<WkSulaAigc8220Bean.PlaceholderInEditItem> defaultPlaceholders =
                hasContent ? WKConfig.getInstance().middlePlaceholders : WKConfig.getInstance().leftPlaceholders;
        if (defaultPlaceholders == null || defaultPlaceholders.size() < 0) {
            return new ArrayList<>();
        }
        ArrayList<WkSulaAigc8220Bean.PlaceholderInEditItem> filteredPlaceholders = new ArrayList<>();
        //过滤已选择的指令
        if (aiStyle) {
            if (aiPlaceholder == null) {
                filteredPlaceholders.addAll(defaultPlaceholders);
            } else {
                // With more than one candidate, items whose title matches the stored placeholder
                // are removed, and so are items with an empty title. For example, titles A, B, C
                // with B stored give A, C; a stored placeholder with an empty title would exclude
                // every item. A single candidate is kept even if it repeats.
                if (defaultPlaceholders.size() > 1) {
                    // 过滤掉与aiPlaceholder title相同的项
                    for (WkSulaAigc8220Bean.PlaceholderInEditItem item : defaultPlaceholders) {
                        if (!TextUtils.isEmpty(item.title) && !TextUtils.isEmpty(aiPlaceholder.title) && !item.title.equals(aiPlaceholder.title)) {
                            filteredPlaceholders.add(item);
                        }
                    }
                } else {
                    filteredPlaceholders.addAll(defaultPlaceholders);
                }
            }
        } else {
            if (normalPlaceholder == null) {
                filteredPlaceholders.addAll(defaultPlaceholders);
            } else {
                if (defaultPlaceholders.size() > 1) {
                    // Same filter, checked against normalPlaceholder.
                    for (WkSulaAigc8220Bean.PlaceholderInEditItem item : defaultPlaceholders) {
                        if (!TextUtils.isEmpty(item.title) && !TextUtils.isEmpty(normalPlaceholder.title) && !item.title.equals(normalPlaceholder.title)) {
                            filteredPlaceholders.add(item);
                        }
                    }
                } else {
                    filteredPlaceholders.addAll(defaultPlaceholders);
                }
            }
        }
        return filteredPlaceholders;
    }

    public void clearText() {
        // Passing null empties the field, and InputTextWatcher then shows the hint again.
        inputEditText.setText(null);
    }

    public void requestEditTextFocus() {
        if (inputEditText != null)
            inputEditText.requestFocus();
    }

    /**
     * 模拟触摸事件以触发输入法弹出
     */
    public final void simulateTouch() {
        // Dispatches a DOWN then an UP at (0,0) in the field's coordinates, stamped with the
        // current uptime. The UP also reaches InputTouchListener, so onInputEditTextClick fires
        // just as for a real tap.
        inputEditText.dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0)
        );
        inputEditText.dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0)
        );
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // Deferred by 100 ms; the simulated touch brings up the input method.
        inputEditText.postDelayed(this::simulateTouch, 100);
    }

    /**
     * true applies the same panel drawable that refreshInputStyle(true) uses. false removes the
     * root background whatever the style.
     */
    public final void updateAiPanelBackground(boolean show) {
        if (show) {
            rootLayout.setBackgroundResource(R.drawable.bg_doc_edit_ai_function_panel2);
        } else {
            rootLayout.setBackground(null);
        }
    }

    //敏感词校验接口回调接口
    public interface SensitiveWordResultListener {
        /**
         * On a failed request hasSensitiveWord is false and dataEntity is null, so implementations
         * must test the flag before reading the entity.
         */
        void onCheckResult(boolean hasSensitiveWord, SensitiveWordModel.DataEntity dataEntity);
    }

    //敏感词校验接口
    public void checkSensitiveWord(String text, SensitiveWordResultListener listener) {
        // The start time feeds the duration that SensitiveWordRequestCallback reports. The result
        // arrives later through that callback, not from this method.
        long startTime = System.currentTimeMillis();
        SensitiveCheckRequest request = new SensitiveCheckRequest(text);
        WkDocGCSM.getInstance().logWithoutArgs("req_check_sensitive_word_start");
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(),
                new SensitiveWordRequestCallback(this, listener, startTime, text));
    }

}
