/*
 * Short-lived tip overlay for a document that was collected on entering edit mode. One inflated
 * layout supports two modes: a card with a title and content that the whole card makes clickable,
 * or a single line of tip text. Each showTips variant shows its own mode, hides the other and
 * schedules the whole view to go GONE after 3000 ms. Empty text makes either variant return
 * without changing anything.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;


/**
 * description: 文档进入编辑态收藏成功用户提示 View
 */
public class WKDocEditCollectSuccessView extends FrameLayout {

    private ConstraintLayout containerLayout;
    private Context context;
    private WKTextView tipsText;
    private WKTextView titleText;
    private WKTextView contentText;
    private WKTextView confirmText;

    public WKDocEditCollectSuccessView(@NonNull Context context) {
        this(context, null);
    }

    public WKDocEditCollectSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKDocEditCollectSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WKDocEditCollectSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_doc_collect_tips, this);
        containerLayout = findViewById(R.id.cl_container);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        confirmText = findViewById(R.id.tv_confirm);
        tipsText = findViewById(R.id.tv_tips);
    }

    /**
     * Hides each earlier delayed hide is not cancelled, so calls at 0 s and 2 s hide the view at 3
     * s, only 1 s after the second call.
     */
    public void showTips(@NonNull String title, @NonNull String content, @NonNull OnClickListener confirmListener) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return;
        }
        setVisibility(VISIBLE);
        tipsText.setVisibility(GONE);
        containerLayout.setVisibility(VISIBLE);
        titleText.setText(title);
        contentText.setText(content);
        // The click listener is set on the whole card container rather than on a single button.
        containerLayout.setOnClickListener(confirmListener);
        // 3s 后自动隐藏
        this.postDelayed(() -> setVisibility(GONE), 3000);
    }

    /**
     * Tip-only mode: the card is hidden and the plain tip text is shown; the same 3000 ms
     * auto-hide applies.
     */
    public void showTips(@NonNull String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        setVisibility(VISIBLE);
        containerLayout.setVisibility(GONE);
        tipsText.setText(tips);
        tipsText.setVisibility(VISIBLE);
        // 3s 后自动隐藏
        this.postDelayed(() -> setVisibility(GONE), 3000);

    }

    // Accessors used by the delayed hide runnables
    public static void hideSelf(WKDocEditCollectSuccessView view) {
        // Both static helpers end with the whole view GONE.
        view.hideSelfView();
    }

    public static void hideTips(WKDocEditCollectSuccessView view) {
        view.hideTipsView();
    }

    /**
     * Hides the whole view, not only the tip text, so tipsText keeps its own visibility until the
     * next showTips call.
     */
    private void hideTipsView() {
        setVisibility(GONE);

    }

    private void hideSelfView() {
        setVisibility(GONE);
    }
}
