/*
 * A nickname editor that slides up from the bottom of the screen, shows a live character counter,
 * checks the input and posts it to a server. onCreate inflates the layout, puts the starting
 * nickname in the field and attaches a text watcher that keeps the counter and the finish button's
 * colour in step with the text. After a short delay, a synthetic tap focuses the field. Tapping
 * finish runs the checks, then submitNickname raises the submitting flag and sends the request.
 * SaveNicknameCallback clears that flag in each of its three handlers, reports the result to
 * analytics and, on success, passes the saved name to the listener and dismisses the dialog.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.view.entity.NicknameEntity;
import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;

import java.util.Arrays;
import java.util.List;

import app.util5.TaskExecutor2;

import app.request4.NicknameUpdateRequest;

import app.httpclient.HttpClientManager2;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 从底部弹出的昵称修改输入框
 */
public class CpNicknameInputDialog extends Dialog {

    /**
     * Used only to build the counter text, so five characters show as "5/20"; nothing in this
     * class rejects longer input.
     */
    public static final int MAX_WORD_NUM = 20;

    /**
     * Used both as the minimum length checked on finish and as the point where the finish button
     * turns active. Length counts UTF-16 units, so one emoji written as a surrogate pair counts as
     * two.
     */
    public static final int MIN_WORD_NUM = 2;

    public static int activeColor = Color.parseColor("#FF7733");

    /**
     * Same hue as activeColor with alpha 0x66, so the finish button looks faded until the input is
     * long enough.
     */
    public static int inactiveColor = Color.parseColor("#66FF7733");

    /**
     * The starting text, also compared with the input to fill the isEdit flag sent with analytics
     * events.
     */
    public String originalNickname;

    public WKTextView closeView;

    public WKTextView finishView;

    public WKTextView counterView;

    public WKEditText inputView;

    public OnNicknameConfirmListener confirmListener;

    public String fromSource;

    /**
     * Raised in submitNickname and lowered by the callback, so further finish taps are ignored
     * while a request is pending.
     */
    public boolean submitting = false;

    // 禁止的特殊字符列表
    public List<String> forbiddenChars = Arrays.asList("@", "<", ">", "/");

    /**
     * 添加将要输入场景来源
     */
    public CpNicknameInputDialog(final Context context, String originalNickname, String fromSource) {
        super(context);
        this.originalNickname = originalNickname;
        this.fromSource = fromSource;
    }

    /**
     * 检查是否包含禁止的字符
     */
    public final boolean containsForbiddenChars(String text) {
        // Null and empty text count as containing nothing forbidden.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        // Each UTF-16 unit is wrapped in a one-character string and looked up in the list; every
        // entry is one character, so "a/b" returns true at index 1.
        for (int i = 0; i < text.length(); i++) {
            String currentChar = String.valueOf(text.charAt(i));
            if (forbiddenChars.contains(currentChar)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 上报点击编辑事件
     */
    public final void reportEditEvent(boolean isEdit) {
        // Sent when the dialog is closed without saving; isEdit is "1" when the field differs from
        // the starting nickname.
        BdStatisticsService.getInstance().sendEvent("10593",
                "act_id",
                "10593",
                "from",
                fromSource,
                "isEdit",
                isEdit ? "1" : "0");
    }

    /**
     * 上报保存结果事件
     */
    public final void reportSaveEvent(boolean isEdit, boolean isSuccess) {
        // Sent once per finished request, with isTure "1" only from onDataReceived.
        BdStatisticsService.getInstance().sendEvent("10592",
                "act_id",
                "10592",
                "from",
                fromSource,
                "isEdit",
                isEdit ? "1" : "0",
                "isTure",
                isSuccess ? "1" : "0");
    }

    public final void setNicknameText(String text) {
        if (inputView == null) {
            return;
        }
        // Null or empty text leaves whatever text the layout supplies.
        if (!TextUtils.isEmpty(text)) {
            inputView.setText(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cp_modify_nickname);

        Window window = this.getWindow();
        // Full width, content height and bottom gravity anchor the dialog to the bottom edge; the
        // transparent background lets the layout's own background show.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
            window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // These views exist only after setContentView, which is why setNicknameText and
        // updateCounter guard against null.
        closeView = findViewById(R.id.tv_close);
        finishView = findViewById(R.id.tv_finish);
        counterView = findViewById(R.id.tv_counter);
        inputView = findViewById(R.id.et_input);

        closeView.setOnClickListener(clickListener);
        finishView.setOnClickListener(clickListener);

        // The counter is set by hand here because the text watcher is attached afterwards, so this
        // setText does not reach it.
        setNicknameText(originalNickname);
        updateCounter(inputView.getText().toString());

        inputView.addTextChangedListener(new NicknameTextWatcher(this));

        // 延迟获取焦点
        TaskExecutor2.postDelayed(new FocusSelectRunnable(this), 300L);
    }

    /**
     * Built during construction, so it already exists when onCreate attaches it to both buttons.
     */
    public View.OnClickListener clickListener = new ButtonClickListener(this);

    public static class ButtonClickListener implements View.OnClickListener {

        private final CpNicknameInputDialog dialog;

        public ButtonClickListener(CpNicknameInputDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();

            if (id == R.id.tv_close) {
                // Closing never saves; it only reports whether the user had changed the text.
                dialog.reportEditEvent(!TextUtils.equals(dialog.inputView.getText().toString(), dialog.originalNickname));
                dialog.dismiss();
            } else if (id == R.id.tv_finish) {
                // Drops rapid double taps and any tap made while a save is still pending.
                if (ClickThrottle.isQuickDoubleTap() || dialog.submitting) {
                    return;
                }

                String inputText = dialog.inputView.getText().toString();
                // Checks run in this order: length, then forbidden characters, then blanks. "a"
                // fails here, and two spaces pass the first two checks but fail the trim test.
                if (inputText.length() < MIN_WORD_NUM) {
                    WenkuToast.show("请输入2-20个字符");
                    return;
                }

                // 检查特殊字符
                if (dialog.containsForbiddenChars(inputText)) {
                    WenkuToast.show("暂不支持输入该特殊字符");
                    return;
                }

                // 检查空格
                if (inputText.trim().isEmpty()) {
                    WenkuToast.show("昵称不能为空格");
                    return;
                }

                // An unchanged nickname is still submitted; isEdit only marks it for analytics.
                boolean isEdit = !TextUtils.equals(inputText, dialog.originalNickname);

                dialog.submitNickname(inputText, isEdit);
            }
        }
    }

    /**
     * Run after a 300 ms delay so the layout is in place; it taps the field and then moves the
     * cursor to the end of any existing text.
     */
    public static class FocusSelectRunnable implements Runnable {

        private final CpNicknameInputDialog dialog;

        public FocusSelectRunnable(CpNicknameInputDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // 模拟点击获取焦点
            dialog.simulateTouch(dialog.inputView);
            if (!TextUtils.isEmpty(dialog.inputView.getText().toString())) {
                dialog.inputView.setSelection(dialog.inputView.getText().toString().length());
            }
        }
    }

    public final void simulateTouch(WKEditText editText) {
        if (editText == null) {
            return;
        }

        // Down and up share one timestamp, which makes a single instant tap at a fixed offset from
        // the view's left and top.
        long now = SystemClock.uptimeMillis();
        MotionEvent downEvent =
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, editText.getLeft() + 20, editText.getTop() + 20, 0);
        MotionEvent upEvent =
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, editText.getLeft() + 20, editText.getTop() + 20, 0);

        // The finally block recycles both events back to the MotionEvent pool even if dispatch
        // throws.
        try {
            editText.dispatchTouchEvent(downEvent);
            editText.dispatchTouchEvent(upEvent);
        } finally {
            downEvent.recycle();
            upEvent.recycle();
        }
    }

    public static class NicknameTextWatcher implements TextWatcher {

        private final CpNicknameInputDialog dialog;

        public NicknameTextWatcher(CpNicknameInputDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Only this callback does anything, refreshing the counter and button colour after every
         * edit, including the setText in setNicknameText.
         */
        @Override
        public void afterTextChanged(Editable s) {
            dialog.updateCounter(s.toString());
        }
    }

    public final void updateCounter(String current) {
        // Null is treated as zero characters. For example, "abc" shows "3/20" and makes finish
        // active because 3 >= 2.
        int charCount = current == null ? 0 : current.length();

        if (counterView != null) {
            counterView.setText(charCount + "/" + MAX_WORD_NUM);
        }

        if (finishView != null) {
            boolean active = current != null && current.length() >= MIN_WORD_NUM;
            finishView.setTextColor(active ? activeColor : inactiveColor);
        }
    }

    /**
     * Optional; if none is set, a successful save still shows the toast and dismisses.
     */
    public void setListener(OnNicknameConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnNicknameConfirmListener {
        void onConfirm(String nickname);
    }

    public final void submitNickname(final String nickname, final boolean isEdit) {
        // The flag is raised before the request so a tap during the network call is rejected by
        // the click listener.
        submitting = true;

        NicknameUpdateRequest request = new NicknameUpdateRequest();
        // 构建网络请求参数
        HttpClientManager2.getInstance()
                .postRawBody(request.getUrl(),request.buildBody(nickname),
                        new SaveNicknameCallback(this, isEdit, nickname));
    }

    public static class SaveNicknameCallback extends FormatResponseCallback<NicknameEntity> {

        private final String nickname;

        private final boolean isEdit;

        private final CpNicknameInputDialog dialog;

        public SaveNicknameCallback(CpNicknameInputDialog dialog, boolean isEdit, String nickname) {
            this.dialog = dialog;
            this.isEdit = isEdit;
            this.nickname = nickname;
        }

        @Override
        public boolean handleBusinessError(int error, String msg) {
            // On a business error the dialog stays open so the user can edit again; the server's
            // message is preferred over the fallback text.
            dialog.submitting = false;
            dialog.reportSaveEvent(isEdit, false);
            // 处理业务错误，显示服务端返回的错误消息
            if (!TextUtils.isEmpty(msg)) {
                WenkuToast.show(msg);
            } else {
                WenkuToast.show("昵称违规，请重新修改");
            }
            return true;
        }

        @Override
        public void onDataReceived(NicknameEntity nicknameEntity) {
            dialog.submitting = false;
            dialog.reportSaveEvent(isEdit, true);

            // Prefers the nickname the server returns and falls back to the submitted one when the
            // entity or its field is empty.
            String savedNickname =
                    (nicknameEntity != null && !TextUtils.isEmpty(nicknameEntity.nickname)) ? nicknameEntity.nickname
                            : nickname;

            if (dialog.confirmListener != null) {
                dialog.confirmListener.onConfirm(savedNickname);
            }

            WenkuToast.show("昵称保存成功，请耐心等待审核结果～");
            dialog.dismiss();
        }

        @Override
        public void onFailure(int code, String message) {
            // A transport failure also leaves the dialog open with the typed text intact for
            // another try.
            dialog.submitting = false;
            dialog.reportSaveEvent(isEdit, false);
            WenkuToast.show("修改失败，请重试");
        }
    }
}
