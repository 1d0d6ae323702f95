package com.baidu.chengpian.main.exit.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.main.exit.model.entity.ExitConfEntity;
import com.bumptech.glide.Glide;

import app.util5.PrefsStore;

/**
 * The "exit the app?" dialog of the main screen. When the exit config allows it, an operation
 * image is shown above the message; tapping it opens the configured route instead of exiting.
 */
public class ExitMessageDialog extends Dialog implements View.OnClickListener {

    public interface OnExitDialogClickListener {
        void onRouteClick(String route);

        void onNegativeClick();

        void onPositiveClick();
    }

    public static final String KEY_SHOWN_TIMES = "key_exit_dialog_shown_times_";

    public final Activity activity;
    public ExitConfEntity confEntity;
    public OnExitDialogClickListener listener;
    public CharSequence messageText;

    public ImageView operationImage;
    public TextView messageView;
    public TextView positiveButton;
    public TextView negativeButton;

    public ExitMessageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setConfEntity(ExitConfEntity confEntity) {
        this.confEntity = confEntity;
    }

    public void setListener(OnExitDialogClickListener listener) {
        this.listener = listener;
    }

    public void setMessageText(CharSequence text) {
        messageText = text;
        if (messageView != null) {
            messageView.setText(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        bindOperation();
    }

    public final View buildContent() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);
        root.setMinimumWidth(dp(280));

        operationImage = new ImageView(getContext());
        operationImage.setAdjustViewBounds(true);
        operationImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        operationImage.setVisibility(View.GONE);
        operationImage.setOnClickListener(this);
        root.addView(operationImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(getContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setTextColor(Color.parseColor("#1F1F1F"));
        messageView.setPadding(dp(24), dp(28), dp(24), dp(28));
        if (messageText != null) {
            messageView.setText(messageText);
        }
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = makeButton("取消", "#858585");
        positiveButton = makeButton("退出", "#FF4A4A");
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public final TextView makeButton(String text, String color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor(color));
        button.setOnClickListener(this);
        return button;
    }

    /**
     * The image shows only for a config that passes isShowDialog and has been shown fewer than
     * dialogShowTimes times; each showing is counted per dialogId.
     */
    public final void bindOperation() {
        ExitConfEntity.YeuduCommonConfEntity conf = confEntity != null ? confEntity.commonConf : null;
        if (conf == null || !conf.isShowDialog()) {
            return;
        }
        String key = KEY_SHOWN_TIMES + conf.dialogId;
        int shown = PrefsStore.getInstance().getInt(key, 0);
        if (shown >= conf.dialogShowTimes) {
            return;
        }
        PrefsStore.getInstance().saveInt(key, shown + 1);
        operationImage.setVisibility(View.VISIBLE);
        try {
            Glide.with(getContext()).load(conf.dialogImageUrl).into(operationImage);
        } catch (Throwable e) {
            operationImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == positiveButton) {
            listener.onPositiveClick();
        } else if (v == negativeButton) {
            listener.onNegativeClick();
        } else if (v == operationImage && confEntity != null && confEntity.commonConf != null
                && !TextUtils.isEmpty(confEntity.commonConf.dialogRouteUrl)) {
            listener.onRouteClick(confEntity.commonConf.dialogRouteUrl);
        }
    }

    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }

    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
