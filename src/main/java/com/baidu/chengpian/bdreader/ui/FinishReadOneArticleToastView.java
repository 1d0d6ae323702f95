/*
 * Shows a tap-to-dismiss notice with a message text and a count text, inflated into this layout
 * and kept invisible at first. The first click sets the dismissing flag and starts a fade
 * animator. Its start listener makes the view opaque and visible, its update listener lowers alpha
 * to zero, and its end listener hides the view and removes it from its parent.
 */
package com.baidu.chengpian.bdreader.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.ui.widget.YueduText;
import com.baidu.chengpian.readermodule.R;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class FinishReadOneArticleToastView extends RelativeLayout implements View.OnClickListener {

    public YueduText messageView;

    public YueduText countView;

    public int marginPx;

    public boolean dismissing;

    public FinishReadOneArticleToastView(Context context) {
        super(context);
        initView(context);
    }

    public FinishReadOneArticleToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishReadOneArticleToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_finish_read_one_article_toast, this, true);
        messageView = findViewById(R.id.tv_message);
        countView = findViewById(R.id.tv_count);
        // 36 dp converted to pixels for the current screen density.
        marginPx = DensityUtils2.dpToPx(context, 36);
        dismissing = false;
        setVisibility(INVISIBLE);
        setOnClickListener(this);
    }



    /**
     * 关闭动画
     */
    private void dismiss() {
        // Runs from 0 to 1 over the animator's default duration, and the fade listener uses only
        // the fraction.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(new ToastAnimatorListener(this));
        animator.addUpdateListener(new ToastFadeUpdateListener(this));
        animator.start();
    }



    @Override
    public void onClick(View v) {
        // Repeated taps while the fade runs return here, so no second animator starts.
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismiss();
    }
}
