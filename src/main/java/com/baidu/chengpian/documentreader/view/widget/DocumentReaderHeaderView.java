/*
 * A collapsible reader header that shrinks from its first laid-out height down to a title-bar
 * height, fading a card out and a hidden title in. GlobalLayoutListener records the bounds once
 * after the first layout. onMeasure then turns each new height into an offset from the maximum,
 * and onLayout maps that offset to card padding, alphas and background colour. releaseHeaderView
 * animates to the nearer bound, and AnimatorUpdateListener writes each animated height back into
 * the layout params.
 */
package com.baidu.chengpian.documentreader.view.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.documentreader.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import app.statusbar.StatusBarHelper;

import account.AccountManager;

public class DocumentReaderHeaderView extends FrameLayout {
    public ArgbEvaluator argbEvaluator;                    // 颜色渐变处理
    public int startColor, endColor;                       // 标题栏起始/终点颜色
    public RelativeLayout card;                            // 卡片视图
    public WKTextView invisibleTitle;                      // 隐藏的标题
    public int cardRight;                                  // 卡片右边界位置
    public ValueAnimator animator;                         // 属性动画
    public int maxHeight = 0;                              // 标题栏最大高度
    public int minHeight = 0;                              // 标题栏最小高度
    public int midHeight = 0;                              // 标题栏中间高度
    public int offset = 0;                                 // 最大高度与当前高度的差值
    public int range = 0;                                  // 与变化相关的最大最小高度差
    public int measuredHeight = 0;                         // 标题栏当前高度
    public int viewHeight = 0;                             // 控件实际高度
    public int statusBarHeight = 0;                        // 状态栏高度

    /**
     * One instance of each listener is shared: the back listener by the icon, and the update
     * listener by every animator that releaseHeaderView creates.
     */
    public OnClickListener backClickListener = new BackClickListener(this);
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new AnimatorUpdateListener(this);

    public DocumentReaderHeaderView(@NonNull Context context) {
        super(context);
        argbEvaluator = new ArgbEvaluator();
        initView();
    }

    public DocumentReaderHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        argbEvaluator = new ArgbEvaluator();
        initView();
    }

    public DocumentReaderHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        argbEvaluator = new ArgbEvaluator();
        initView();
    }

    /**
     * Static accessors used by the listener classes; each setter stores the value and returns it
     * unchanged.
     */
    public static int getMaxHeight(DocumentReaderHeaderView view) {
        return view.maxHeight;
    }

    public static int setMaxHeight(DocumentReaderHeaderView view, int maxHeight) {
        view.maxHeight = maxHeight;
        return maxHeight;
    }

    public static int getMinHeight(DocumentReaderHeaderView view) {
        return view.minHeight;
    }

    public static int setMinHeight(DocumentReaderHeaderView view, int minHeight) {
        view.minHeight = minHeight;
        return minHeight;
    }

    public static int getViewHeight(DocumentReaderHeaderView view) {
        return view.viewHeight;
    }

    public static int setCardRight(DocumentReaderHeaderView view, int cardRight) {
        view.cardRight = cardRight;
        return cardRight;
    }

    public static RelativeLayout getCard(DocumentReaderHeaderView view) {
        return view.card;
    }

    public static int getStatusBarHeight(DocumentReaderHeaderView view) {
        return view.statusBarHeight;
    }

    public static int setMidHeight(DocumentReaderHeaderView view, int midHeight) {
        view.midHeight = midHeight;
        return midHeight;
    }

    public static int setRange(DocumentReaderHeaderView view, int range) {
        view.range = range;
        return range;
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_document_reader_header, this);
        card = (RelativeLayout) findViewById(R.id.document_reader_card);
        invisibleTitle = (WKTextView) findViewById(R.id.document_reader_header_invisible_title);
        WKImageView backTv = (WKImageView) v.findViewById(R.id.document_reader_header_back);

        // 填充状态栏高度
        statusBarHeight = StatusBarHelper.getStatusBarHeight(AccountManager.getInstance().getService().getAppContext());
        // Top padding of the status bar height keeps the content below the status bar, which is
        // why the minimum height adds it too.
        setPadding(0,statusBarHeight,0,0);

        // Heights can't be read yet, so a one-shot layout listener fills in cardRight and the
        // height bounds after the first layout. Until then cardRight stays 0, and onMeasure and
        // onLayout do nothing extra.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        backTv.setOnClickListener(backClickListener);

        startColor = Color.parseColor("#ffffff");
        endColor = Color.parseColor("#fbfbfb");

        setBackgroundColor(getResources().getColor(R.color.white));
    }


    /**
     * 标题栏高度以动画过渡到最大或最小高度
     */
    public void releaseHeaderView() {
        // Cancelling a running animation first stops two animators from writing the height at
        // once.
        if(animator != null && animator.isRunning()) {
            animator.cancel();
        }

        int originH, targetH, distance;
        originH = measuredHeight;
        // A height exactly at the midpoint counts as collapsed: with max 600 and min 200 (mid
        // 400), 450 animates up to 600 and 400 animates down to 200.
        if(originH > midHeight) {
            targetH = maxHeight;
            distance = targetH - originH;
        } else {
            targetH = minHeight;
            distance = originH - targetH;
        }

        animator = ValueAnimator.ofInt(originH, targetH);
        animator.addUpdateListener(animatorUpdateListener);
        // Duration in milliseconds equals the pixel distance, so the 450-to-600 case runs for 150
        // ms.
        animator.setDuration(distance);
        animator.start();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 卡片右边界位置，0表示未初始化
        if(cardRight == 0 || card == null) {
            return;
        }

        // 颜色渐变比例
        float ratio = (offset * 2 * 1000f / range) / 1000f;
        float alpha = 0f;
        if(ratio > 1.0f) {
            alpha = ratio - 1f;
            ratio = 1.0f;
        }

        // 背景颜色渐变
        int color = (int) argbEvaluator.evaluate(ratio, startColor, endColor);
        // 通过padding来上移卡片
        card.setPadding(0, -offset, 0, 0);
        // 1-ratio:由于当前ratio的范围是0.0f到1.0f,但我们需要的范围是1.0f到0.0f
        card.setAlpha(1 - ratio);
        // Title alpha stays 0 until the header is half collapsed, then rises to 1 at the minimum
        // height.
        invisibleTitle.setAlpha(alpha);
        // 设置标题栏颜色
        setBackgroundColor(color);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        viewHeight = getHeight();

        // 获取卡片偏移量
        if(measuredHeight == 0 || cardRight == 0 || card == null) {
            return;
        }

        // Measure runs before layout, so the following onLayout uses this offset; for example, max
        // 600 and measured 450 give 150.
        offset = maxHeight - measuredHeight;
    }
}
