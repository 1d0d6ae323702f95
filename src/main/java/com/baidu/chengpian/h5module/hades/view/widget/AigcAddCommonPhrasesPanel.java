/*
 * Shows a bottom-anchored dialog with a title field capped at MAX_LENGTH characters, a content
 * field, a close button and a confirm button. onCreate inflates the layout and sizes the window.
 * bindViews then wires the views, attaching TitleTextWatcher and ContentTextWatcher, and finally
 * copies the optional entity into the fields. The watchers call back into enforceTitleLength,
 * updateTitleCounter and scheduleButtonUpdate. The shared buttonStateUpdater reads both fields and
 * enables the confirm button only when neither is empty.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.AigcCommonPhrasesEntity;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

/**
 * AIGC 自定义常用语编辑弹窗
 *
 * 上框为标题输入框，字数限制20字，实时计算标题字数并展示；
 * 下框为内容输入框；
 * 两个框都不为空时，确认按钮才变为可用。
 */
public class AigcAddCommonPhrasesPanel extends Dialog {

    public static final String TAG = "AigcAddCommonPhrasesPanel";
    /**
     * May be null, in which case populateFields leaves both fields empty.
     */
    public AigcCommonPhrasesEntity.ItemEntity entity;

    public static final int MAX_LENGTH = 20;

    // UI Components
    public ImageView closeButton;
    public EditText titleInput;
    public EditText contentInput;
    public TextView titleCounter;
    public TextView confirmButton;

    // 控制按钮状态更新的Runnable
    public Runnable buttonStateUpdater = new ButtonStateUpdater(this);

    public AigcAddCommonPhrasesPanel(@NonNull Context context, @Nullable AigcCommonPhrasesEntity.ItemEntity entity) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.entity = entity;
    }

    /**
     * 填充输入框内容
     */
    public final void populateFields() {
        if (entity != null) {
            // The watchers are already attached when this runs, so setText fires them: the counter
            // updates, an over-long stored title is cut to MAX_LENGTH, and a button refresh is
            // scheduled.
            titleInput.setText(entity.title);
            contentInput.setText(entity.des);
        }
    }

    /**
     * 强制标题长度限制
     */
    public final void enforceTitleLength(CharSequence input) {
        if (input.length() > MAX_LENGTH) {
            // 截取到最大长度，防止继续输入
            titleInput.setText(input.toString().substring(0, MAX_LENGTH));
            titleInput.setSelection(MAX_LENGTH);

            ToastUtils2.showCenterToast(getContext().getString(R.string.add_common_phrases_title_length_tips));
        }
    }

    /**
     * 设置窗口属性
     */
    public final void setupWindow() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            Window window = getWindow();

            WindowManager.LayoutParams params = window.getAttributes();

            // Full width, content height and bottom gravity pin the panel to the bottom edge of
            // the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        } catch (Exception ignore) { }
    }

    /**
     * 绑定确认按钮
     */
    public final void bindConfirmButton() {
        confirmButton = findViewById(R.id.tv_confirm_btn);
        confirmButton.setOnClickListener(view -> forwardNoopClick(view));

        // Computes the initial button state 100 ms after binding.
        scheduleButtonUpdate();
    }

    /**
     * 绑定内容输入框
     */
    public final void bindContentInput() {
        contentInput = findViewById(R.id.et_content_input_text);
        contentInput.addTextChangedListener(new ContentTextWatcher(this));
    }

    /**
     * 绑定标题输入框
     */
    public final void bindTitleInput() {
        // The counter is bound before the title watcher is attached, so updateTitleCounter always
        // has a view to write to.
        titleCounter = findViewById(R.id.tv_title_counter);

        titleInput = findViewById(R.id.et_title_input_text);
        titleInput.addTextChangedListener(new TitleTextWatcher(this));
    }

    /**
     * 绑定其他 UI 组件
     */
    public final void bindViews() {
        closeButton = findViewById(R.id.iv_close_btn);
        closeButton.setOnClickListener(view -> onCloseClicked(view));

        // The order matters: confirmButton must be bound before populateFields, because setting
        // text fires the watchers, and they call scheduleButtonUpdate on confirmButton.
        bindTitleInput();
        bindContentInput();
        bindConfirmButton();
        populateFields();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置 dialog 的布局文件
        setContentView(R.layout.dialog_add_common_phrases);

        setupWindow();

        bindViews();
    }

    /**
     * 关闭按钮点击处理
     */
    public final void onCloseClicked(final View view) {
        dismiss();
    }

    /**
     * 延迟 100ms 刷新确认按钮状态
     * 两个输入框都不为空时才可用
     */
    public final void scheduleButtonUpdate() {
        // Removing the pending run first debounces the refresh, so a burst of keystrokes produces
        // one check 100 ms after the last change.
        confirmButton.removeCallbacks(buttonStateUpdater);
        confirmButton.postDelayed(buttonStateUpdater, 100);
    }

    /**
     * 更新标题字数统计
     */
    public final void updateTitleCounter() {
        if (titleInput.getText() != null) {
            // For example, a 7-character title shows "7/20".
            String displayText = titleInput.getText().length() + "/" + MAX_LENGTH;
            titleCounter.setText(displayText);
        }
    }

    /**
     * 无操作的点击事件处理方法
     */
    public static void forwardNoopClick(android.view.View view) {
        doNothing(view);
    }

    public static void doNothing(android.view.View view) {

    }

}
