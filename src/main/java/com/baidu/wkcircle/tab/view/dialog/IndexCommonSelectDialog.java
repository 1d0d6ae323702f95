/*
 * A non-cancelable dialog with a title and four options, whose texts are picked by the integer
 * type given to the constructor. Callers set the listener through showWithListener, which may skip
 * showing entirely depending on a config flag. Dialog creation then inflates the layout, looks up
 * the views, wires the clicks and fills in the texts. Tapping an option reports the type, the
 * option's 1-based position and its current label, then closes the dialog.
 */
package com.baidu.wkcircle.tab.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.wkcircle.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IndexCommonSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * optionIndex is 1 to 4, matching the option view's position, and optionText is the label read
     * from that view at click time.
     */
    public interface OnOptionClickListener {
        void onOptionClick(int dialogType, int optionIndex, String optionText);
    }

    /**
     * The annotation has no members and is kept only in source, so any int is accepted, but only 1
     * and 2 get texts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogType {
    }

    public Activity activity;
    public @DialogType int dialogType;
    public OnOptionClickListener optionClickListener;

    public WKTextView titleView;
    public WKTextView option1View;
    public WKTextView option2View;
    public WKTextView option3View;
    public WKTextView option4View;

    /**
     * Only the type is stored here; the views do not exist until onCreate runs on the first show.
     */
    public IndexCommonSelectDialog(@NonNull Activity context, int type) {
        super(context, R.style.TransparentDialog);
        this.activity = context;
        this.dialogType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_index_common_select);
        // Neither an outside touch nor the back key closes the dialog, so it ends only through the
        // close icon or an option tap.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        option1View = findViewById(R.id.tv_option_1);
        option2View = findViewById(R.id.tv_option_2);
        option3View = findViewById(R.id.tv_option_3);
        option4View = findViewById(R.id.tv_option_4);

        setupCloseButton();
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);
        option4View.setOnClickListener(this);

        // This must run after the views are found; for a type other than 1 or 2, the layout's own
        // texts stay in place.
        setOptionTexts();
    }

    private void setupCloseButton() {
        View closeIv = findViewById(R.id.close_iv);
        closeIv.setOnClickListener(this::dismissDialog);
    }

    // Type 1 asks for the user's identity, type 2 asks about satisfaction with the home page
    private void setOptionTexts() {
        if (dialogType == 1) {
            titleView.setText("请选择您的身份");
            option1View.setText("教师");
            option2View.setText("学生");
            option3View.setText("家长");
            option4View.setText("其他");
        } else if (dialogType == 2) {
            titleView.setText("您对教育专属首页还满意吗？");
            option1View.setText("课程进度推荐不准确");
            option2View.setText("对当前内容不感兴趣");
            option3View.setText("没什么问题，我很满意");
            option4View.setText("只是随便看看");
        }
    }

    public void showWithListener(OnOptionClickListener listener) {
        // When dialogs are disabled, this returns without storing the listener or showing
        // anything, so the caller never gets a callback.
        if (WKConfig.getInstance().dialogDisabled){
            return;
        }
        // The listener is stored before show() so that any later click can reach it.
        this.optionClickListener = listener;
        show();
    }

    @Override
    public void onClick(View view) {
        // For example, tapping tv_option_3 on a type 2 dialog calls onOptionClick(2, 3, third
        // label).
        int id = view.getId();
        if (id == R.id.tv_option_1) {
            if (optionClickListener != null) {
                optionClickListener.onOptionClick(dialogType, 1, option1View.getText().toString());
            }
        } else if (id == R.id.tv_option_2) {
            if (optionClickListener != null) {
                optionClickListener.onOptionClick(dialogType, 2, option2View.getText().toString());
            }
        } else if (id == R.id.tv_option_3) {
            if (optionClickListener != null) {
                optionClickListener.onOptionClick(dialogType, 3, option3View.getText().toString());
            }
        } else if (id == R.id.tv_option_4) {
            if (optionClickListener != null) {
                optionClickListener.onOptionClick(dialogType, 4, option4View.getText().toString());
            }
        }
        // Dismiss runs after every click routed here, even with no listener or an unmatched id.
        dismiss();
    }

    /**
     * The close icon dismisses without notifying the listener.
     */
    private void dismissDialog(View view) {
        dismiss();
    }

}
