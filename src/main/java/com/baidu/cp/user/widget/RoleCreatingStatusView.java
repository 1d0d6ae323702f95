package com.baidu.cp.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The overlay on a role card while the role is still being made: a spinner with "生成中" while
 * loading, or "生成失败" when making it failed.
 */
public class RoleCreatingStatusView extends FrameLayout {

    public enum LoadingStatus {
        LOADING,
        FAIL
    }

    private final ProgressBar progressBar;
    private final TextView statusText;

    public RoleCreatingStatusView(@NonNull Context context) {
        this(context, null);
    }

    public RoleCreatingStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoleCreatingStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0x99000000);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        column.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statusText = new TextView(context);
        statusText.setTextColor(Color.WHITE);
        statusText.setTextSize(12);
        column.addView(statusText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void toShow(LoadingStatus status) {
        boolean loading = status == LoadingStatus.LOADING;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        statusText.setText(loading ? "生成中" : "生成失败");
        setVisibility(VISIBLE);
    }

    public void toHide() {
        setVisibility(GONE);
    }
}
