/*
 * Full-screen loading overlay that inflates its own layout and plays a Lottie animation while it
 * is visible. It exposes setters for a close button, a message, and an optional top bar with a
 * back button and a status bar spacer. Visibility changes start or cancel the animation. The root
 * itself consumes taps, so the content underneath does not receive them.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.datalib.R;

/**
 * 全屏页面加载 loading
 */
public class DocEditFullScreenLoading extends FrameLayout {

    public LottieAnimationView loadingAnimation; // 加载动画
    public ImageView closeButton; // 关闭按钮
    public TextView messageText; // 加载提示文本

    public ConstraintLayout topBarLayout; // cl_top_bar_container
    public View statusBarView; // v_status_bar
    public WKTextView topBarBackButton; // tv_fake_back_btn

    public DocEditFullScreenLoading(@NonNull final Context context) {
        super(context);
        initViews();
    }

    public DocEditFullScreenLoading(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DocEditFullScreenLoading(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public DocEditFullScreenLoading(@NonNull final Context context, @Nullable final AttributeSet attrs,
                                    final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Every constructor calls this, so the child references are filled in before any setter can
     * run.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.layout_doc_edit_full_screen_loading, this);
        closeButton = findViewById(R.id.loading_close);
        messageText = findViewById(R.id.loading_txt);
        topBarLayout = findViewById(R.id.cl_top_bar_container);
        statusBarView = findViewById(R.id.v_status_bar);
        topBarBackButton = findViewById(R.id.tv_fake_back_btn);
        loadingAnimation = findViewById(com.baidu.chengpian.uniformcomponent.R.id.animation_view);
        loadingAnimation.setAnimation("lottie/common_dialog_loading.json");
        // The animation repeats a fixed 100 times rather than looping indefinitely.
        loadingAnimation.setRepeatCount(100);

        // 点击事件防穿透
        setOnClickListener(null);
    }

    /**
     * 关闭按钮的点击回调接口
     */
    public interface FullLoadingCloseBtnClickListener {
        /**
         * Shared by the close button and the top bar back button setters.
         */
        void onClick();
    }

    /**
     * 设置关闭按钮点击回调
     */
    public void setCloseBtnClickListener(final FullLoadingCloseBtnClickListener listener) {
        // A null listener is ignored, so whatever listener was attached earlier stays in place.
        if (listener != null) {
            closeButton.setOnClickListener(v -> listener.onClick());
        }
    }

    /**
     * 设置关闭按钮的可见性
     *
     * @param visibility View.VISIBLE, View.INVISIBLE, or View.GONE
     */
    public void setCloseBtnVisibility(final int visibility) {
        closeButton.setVisibility(visibility);
    }

    /**
     * 设置自定义加载提示文本
     */
    public void setMessage(final String message) {
        // Null or empty text is ignored, so the text from the layout or from a previous call
        // stays.
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
    }

    /**
     * 设置顶部导航返回按钮的点击回调
     *
     * @param listener click listener, null 时忽略
     */
    public void setTopBarBackBtnListener(final FullLoadingCloseBtnClickListener listener) {
        if (listener != null) {
            topBarBackButton.setOnClickListener(v -> listener.onClick());
        }
    }

    /**
     * 设置顶部导航栏的可见性，并按状态栏高度调整状态栏占位 view
     *
     * @param visibility View.VISIBLE, View.INVISIBLE, or View.GONE
     */
    public void setTopBarVisibility(final int visibility) {
        // The spacer height is set whatever visibility is passed. Any exception, such as missing
        // views or layout params, leaves the bar and the spacer as they were.
        try {
            topBarLayout.setVisibility(visibility);
            // 计算状态栏高度
            int status_bar_height = ProcessUtils.getDeviceLevel(getContext());
            // 获取布局参数
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            // 设置高度
            params.height = status_bar_height;
            // 重新设置布局参数
            statusBarView.setLayoutParams(params);
        } catch (Exception e) {
            // ignore on error
        }
    }

    /**
     * 设置可见性，可见时播放加载动画，否则取消动画
     *
     * @param visibility View.VISIBLE, View.INVISIBLE, or View.GONE
     */
    @Override
    public void setVisibility(final int visibility) {
        // The animation starts or stops before the visibility is applied; the null checks skip
        // this step when loadingAnimation has not been assigned.
        if (visibility == VISIBLE) {
            if (loadingAnimation != null) {
                loadingAnimation.playAnimation();
            }
        } else {
            if (loadingAnimation != null) {
                loadingAnimation.cancelAnimation();
            }
        }
        super.setVisibility(visibility);
    }
}
