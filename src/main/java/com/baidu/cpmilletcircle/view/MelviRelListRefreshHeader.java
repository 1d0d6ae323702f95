/*
 * A pull-to-refresh header that shows an icon turning with the drag, then swaps it for an
 * endlessly spinning copy while the refresh runs. The refresh host drives it through callbacks.
 * onMoving hides pullImageView below a 20dp threshold and rotates it in proportion to drag
 * distance above it. onStartAnimator hides that icon and starts rotateAnimation on
 * loadingImageView, and onFinish hides both icons and resets the shared rotation state.
 * onStateChanged keeps isRefreshing up to date, and onMoving reads it to decide whether a non-drag
 * move clears the pull icon.
 */
package com.baidu.cpmilletcircle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpmilletcircle.R;

import app.refresh.RefreshHeader;
import app.refresh.RefreshKernel;
import app.refresh.RefreshLayoutHost;

import app.state2.ScreenMode;

/**
 * 自定义刷新头部
 */
public class MelviRelListRefreshHeader extends FrameLayout implements RefreshHeader {
    // 视图与动画
    public ImageView pullImageView;
    public ImageView loadingImageView;
    /**
     * One full counter-clockwise turn every 500 ms, built once in initAnimation and reused for
     * every refresh.
     */
    public RotateAnimation rotateAnimation;

    // 状态追踪
    public boolean isRefreshing = false;
    /**
     * Pull icon rotation in degrees, kept within 0 to under 360 by onMoving and reset to 0 by
     * onFinish, onStateChanged and onMoving.
     */
    public float rotationAngle = 0f;
    /**
     * Drag offset in pixels at or below which the pull icon stays hidden; 20dp converted once at
     * construction.
     */
    public int minPullOffset;
    /**
     * Offset seen on the previous onMoving call above the threshold; 0 means there is no previous
     * sample, so the next such call only records the offset and does not rotate.
     */
    public int lastPullOffset = 0;

    public MelviRelListRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MelviRelListRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MelviRelListRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MelviRelListRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this, so both views, the threshold and the animation exist before
     * any host callback arrives; both icons start with the orange drawable that setImageType(1)
     * also selects.
     */
    private void initView(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_community_refresh_header, this);

        // 获取视图引用
        pullImageView = findViewById(R.id.cp_lottie_pull_view);
        loadingImageView = findViewById(R.id.cp_lottie_loading_view);
        pullImageView.setImageResource(R.drawable.ic_millet_circle_refresh_header_orange);
        loadingImageView.setImageResource(R.drawable.ic_millet_circle_refresh_header_orange);
        pullImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loadingImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        minPullOffset = DeviceUtils2.dpToPxGlobal(20.0f);

        // 初始化动画
        initAnimation();

        // 初始状态 - 两个都隐藏
        pullImageView.setVisibility(GONE);
        loadingImageView.setVisibility(GONE);
    }

    public final void initAnimation() {
        // The pivot is the view centre (0.5 relative to itself), and going from 0 to -360 turns
        // counter-clockwise, the same way a further pull turns the icon. The linear interpolator
        // and infinite restart join each turn to the next without easing until the animation is
        // cleared.
        rotateAnimation = new RotateAnimation(0, -360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setStartOffset(10);
        rotateAnimation.setFillBefore(true);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the looping animation so it does not keep running for a view no longer on
        // screen.
        super.onDetachedFromWindow();
        // 停止动画
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (loadingImageView != null) {
            loadingImageView.clearAnimation();
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public ScreenMode getSpinnerStyle() {
        return ScreenMode.FULLSCREEN;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(@NonNull RefreshLayoutHost layout, boolean success) {
        // 停止动画并立即隐藏
        loadingImageView.clearAnimation();
        pullImageView.setVisibility(GONE);
        loadingImageView.setVisibility(GONE);

        isRefreshing = false;
        rotationAngle = 0;
        lastPullOffset = 0;
        pullImageView.setRotation(0);

        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // 无需初始化
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Dragging: the icon's visibility and angle follow the finger offset directly.
        if (isDragging) {
            if (offset > minPullOffset) {
                pullImageView.setVisibility(VISIBLE);
                // 计算旋转角度
                if (lastPullOffset > 0) {
                    int deltaOffset = offset - lastPullOffset;
                    // Span of offsets above the threshold, clamped to at least 1 so the division
                    // below never divides by zero when maxDragHeight is at or below minPullOffset.
                    int maxOffset = Math.max(1, maxDragHeight - minPullOffset);
                    // The factor grows linearly from 1 at the threshold to 4 at maxDragHeight and
                    // stays 4 beyond it. Example: minPullOffset 60, maxDragHeight 260 and offset
                    // 160 give 100/200 = 0.5 and factor 2.5, so a 10 px move turns the icon 25
                    // degrees.
                    float factor = 1.0f + Math.min(1.0f, (float)(offset - minPullOffset) / maxOffset) * 3.0f; // 因子1-4倍
                    float rotationDelta = Math.abs(deltaOffset) * factor; // 应用因子
                    if (deltaOffset > 0) {
                        rotationAngle -= rotationDelta; // 下拉逆时针旋转
                    } else if (deltaOffset < 0) {
                        rotationAngle += rotationDelta; // 上拉顺时针旋转
                    }

                    // 标准化角度
                    rotationAngle %= 360;
                    if (rotationAngle < 0) {
                        rotationAngle += 360;
                    }

                    pullImageView.setRotation(rotationAngle);
                }
                lastPullOffset = offset;
            } else {
                // Back under the threshold: clearing the offset and angle means the next crossing
                // starts from 0 instead of jumping from a stale sample.
                pullImageView.setVisibility(GONE);
                lastPullOffset = 0;
                rotationAngle = 0;
            }
        } else {
            // Not dragging: the pull icon is cleared only when no refresh is under way, so it
            // stays put in the release and refresh states.
            if (!isRefreshing) {
                // 非刷新状态 - 隐藏下拉图标
                pullImageView.setVisibility(GONE);
                lastPullOffset = 0;
                rotationAngle = 0;
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayoutHost layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayoutHost layout, int height, int maxDragHeight) {
        // 隐藏下拉图标
        pullImageView.setVisibility(GONE);

        // 显示loading图标
        loadingImageView.setRotation(0);
        loadingImageView.setAnimation(rotateAnimation);
        loadingImageView.startAnimation(rotateAnimation);
        loadingImageView.setVisibility(VISIBLE);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayoutHost layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // ReleaseToRefresh and RefreshReleased count as refreshing as well, so a non-drag onMoving
        // after the finger lifts past the trigger point keeps the pull icon.
        isRefreshing = (newState == RefreshState.Refreshing ||
                newState == RefreshState.ReleaseToRefresh ||
                newState == RefreshState.RefreshReleased);

        // 重置状态只在从正在刷新状态退出时执行
        if (oldState == RefreshState.Refreshing && newState != RefreshState.Refreshing) {
            // Only leaving Refreshing clears the angle and offset; other transitions keep them.
            rotationAngle = 0;
            lastPullOffset = 0;
        }
    }

    public void setImageType(int type) {
        // Type 1 selects the orange icon and any other value the white one. Both views always
        // change together, so the pull and loading icons match.
        if (type == 1) {
            pullImageView.setImageResource(R.drawable.ic_millet_circle_refresh_header_orange);
            loadingImageView.setImageResource(R.drawable.ic_millet_circle_refresh_header_orange);
        } else {
            pullImageView.setImageResource(R.drawable.ic_millet_circle_refresh_header_white);
            loadingImageView.setImageResource(R.drawable.ic_millet_circle_refresh_header_white);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
