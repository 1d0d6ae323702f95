/*
 * A bottom input bar for an AI chat screen that switches between five input modes and shows or
 * hides its top panels, bottom tools panel, placeholder panel and soft keyboard to match. Each
 * mode change goes through changeState, whether it comes from the five state buttons, the voice
 * toggle listener or the keyboard listener. changeState records the mode in state and passes it to
 * the edit view before it changes visibility. The listener classes in this package keep a
 * reference to the layout and read its package-private state and chatListener fields directly.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

import component.toolkit.utils.KeyBoardUtils;

public class AigcBottomInputLayout extends FrameLayout {

    // 输入状态
    // 1-默认状态
    public static final int STATE_DEFAULT = 1;
    // 2-语音输入状态
    public static final int STATE_VOICE_INPUT = 2;
    // 3-键盘输入状态
    public static final int STATE_KEYBOARD_INPUT = 4;
    // 4-工具箱状态
    public static final int STATE_TOOLKIT = 8;
    // 5-图片识别面板
    public static final int STATE_PIC_RECOGNITION = 16;

    // 当前状态
    int state;

    private ConstraintLayout topContainer;
    private View placeholderView;
    private ConstraintLayout bottomContainer;
    private AigcBottomDocOperatorView docOperatorView;
    private AigcBottomCustomEditView customEditView;
    AigcBottomToolsView toolsView;
    /**
     * Null until setAigcChatListener is called. The tool, voice and touch listeners check it on
     * each event and drop the event when it is null.
     */
    AigcChatBottomLayout.AigcChatListener chatListener;
    // 是否显示键盘
    boolean keyboardVisible;

    public AigcBottomInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public AigcBottomInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AigcBottomInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Each shorter constructor delegates here, so initView's inflation and wiring run once per
     * instance.
     */
    public AigcBottomInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // Inflation must come first, because the init methods below look up children of this
        // layout and would get null before it.
        LayoutInflater.from(context).inflate(R.layout.view_aigc_bottom_input_layout, this);
        initTopViews();
        initEditView();
        initBottomViews();

        // 初始化键盘监听
        initKeyboardListener();
    }

    private void initBottomViews() {
        bottomContainer = findViewById(R.id.cl_bottom_container);
        placeholderView = findViewById(R.id.v_placeholder);

        toolsView = findViewById(R.id.v_bottom_tools_view);
        toolsView.setOnItemClickListener(new ToolItemClickListener(this));
    }

    private void initEditView() {
        customEditView = findViewById(R.id.v_custom_edit_text);
        customEditView.setOnOperatorBtnClickListener(new VoiceToggleClickListener(this));
        customEditView.setOnInputVoiceBtnTouchListener(new VoiceTouchListener(this));
    }

    private void initTopViews() {
        topContainer = findViewById(R.id.cl_top_container);
        docOperatorView = findViewById(R.id.v_doc_operator);

        findViewById(R.id.bt_state_1).setOnClickListener(this::onDefaultStateClick);
        findViewById(R.id.bt_state_2).setOnClickListener(this::onVoiceStateClick);
        findViewById(R.id.bt_state_3).setOnClickListener(this::onKeyboardStateClick);
        findViewById(R.id.bt_state_4).setOnClickListener(this::onToolkitStateClick);
        findViewById(R.id.bt_state_5).setOnClickListener(this::onPicRecognitionStateClick);
    }

    // 键盘状态监听
    private void initKeyboardListener() {
        // getContext() must be an Activity, or this cast throws ClassCastException. The listener
        // instance is not kept in a field here.
        new SoftKeyBoardListener((Activity) getContext())
                .setChangeListener(new KeyboardVisibilityListener(this));
    }

    // 切换到默认状态
    final void onDefaultStateClick(View view) {
        changeState(STATE_DEFAULT);
    }


    // 切换到语音输入状态
    final void onVoiceStateClick(View view) {
        changeState(STATE_VOICE_INPUT);
    }

    // 切换到键盘输入状态
    final void onKeyboardStateClick(View view) {
        changeState(STATE_KEYBOARD_INPUT);
    }

    // 切换到工具箱状态
    final void onToolkitStateClick(View view) {
        changeState(STATE_TOOLKIT);
    }

    // 切换到图片识别状态
    final void onPicRecognitionStateClick(View view) {
        changeState(STATE_PIC_RECOGNITION);
    }

    // 切换输入状态
    public void changeState(int s) {
        // state is set before the branches, so code that reads it later, such as
        // VoiceToggleClickListener, sees the new mode. A value outside the five constants only
        // updates state and the edit view, and leaves every panel as it was.
        state = s;
        customEditView.changeState(s);

        if (state == STATE_DEFAULT) {
            hideKeyboard();
            showTopPanels();
            hideBottomPanels();
        } else if (state == STATE_VOICE_INPUT) {
            hideKeyboard();
            hideTopPanels();
            hideBottomPanels();
        } else if (state == STATE_KEYBOARD_INPUT) {
            showTopPanels();
            hideBottomPanels();
        } else if (state == STATE_TOOLKIT) {
            hideKeyboard();
            showToolsPanel();
        } else if (state == STATE_PIC_RECOGNITION) {
            hideKeyboard();
            showPicRecognitionPanel();
        }
    }

    public void setAigcChatListener(AigcChatBottomLayout.AigcChatListener chatListener) {
        this.chatListener = chatListener;
        if (customEditView != null) {
            customEditView.setAigcChatListener(chatListener);
        }
    }

    // 隐藏键盘
    public void hideKeyboard() {
        EditText editText = customEditView.getInputEditText();
        KeyBoardUtils.hide(getContext(), editText);
    }

    // 显示键盘
    public void showKeyboard() {
        showKeyboard(false);
    }

    // 显示键盘
    public void showKeyboard(boolean needDelay) {
        // The tap is posted on the edit text's queue after 100 ms, or after 300 ms when needDelay
        // is true, instead of running at once.
        long delay = 100;
        if (needDelay) {
            delay = 300;
        }
        EditText editText = customEditView.getInputEditText();
        // 延时模拟点击输入框以唤起键盘
        editText.postDelayed(() -> simulateTap(editText), delay);
    }

    /**
     * 隐藏底部面板
     */
    private void hideBottomPanels() {
        bottomContainer.setVisibility(GONE);
        toolsView.setVisibility(GONE);
        placeholderView.setVisibility(GONE);
    }

    /**
     * 隐藏顶部面板
     */
    private void hideTopPanels() {
        topContainer.setVisibility(GONE);
        docOperatorView.setVisibility(GONE);
    }

    /**
     * 显示顶部面板
     */
    private void showTopPanels() {
        topContainer.setVisibility(VISIBLE);
        docOperatorView.setVisibility(VISIBLE);
    }

    /**
     * Shows the bottom container with the tools view hidden. The placeholder is stretched to full
     * width and given this pixel height, which reserves that much space under the input.
     */
    private void showPanel(int height) {
        bottomContainer.setVisibility(VISIBLE);
        toolsView.setVisibility(GONE);
        placeholderView.setVisibility(VISIBLE);
        // 调整高度
        ViewGroup.LayoutParams layoutParams = placeholderView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        placeholderView.setLayoutParams(layoutParams);
    }

    /**
     * 图片识别输入面板
     */
    private void showPicRecognitionPanel() {
        // showPanel sets a layout height in pixels, so the 150 dp value is passed through
        // DensityUtils2.dpToPxGlobal first.
        showPanel(DensityUtils2.dpToPxGlobal(150.0f));
    }


    /**
     * 展示工具箱的面板
     */
    private void showToolsPanel() {
        // Unlike showPanel, this shows the tools view and hides the placeholder, so the two bottom
        // panels never show at the same time.
        bottomContainer.setVisibility(VISIBLE);
        toolsView.setVisibility(VISIBLE);
        placeholderView.setVisibility(GONE);
    }

    /**
     * Sends a press and then a release at the view's top-left corner (0, 0), with the current
     * uptime and no meta state, so the edit text reacts as if it were tapped. showKeyboard uses
     * this to raise the keyboard.
     */
    public static void simulateTap(EditText editText) {
        // 模拟点击
        editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0));
    }

}
