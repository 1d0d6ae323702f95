package app.refresh;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;

import app.state2.ScreenMode;

/**
 * A header or footer of a refresh layout: its view, how it moves (its spinner style) and the
 * callbacks the layout makes while it is pulled, released and finished.
 */
public interface RefreshComponent {
    @NonNull
    View getView();

    /**
     * PORTRAIT moves with the content, SPLIT stays behind it, FULLSCREEN stays in front of it,
     * FLOATING fills the layout.
     */
    @NonNull
    ScreenMode getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayoutHost layout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull RefreshLayoutHost layout, int height, int maxDragHeight);

    /**
     * Returns how many milliseconds the finished look stays before the layout closes.
     */
    int onFinish(@NonNull RefreshLayoutHost layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    boolean autoOpen(int duration, float dragRate, boolean animationOnly);

    void onStateChanged(@NonNull RefreshLayoutHost layout, @NonNull RefreshState oldState,
                        @NonNull RefreshState newState);
}
