/*
 * Contract for the scrollable content inside a refresh layout. It exposes its views, reports drag
 * and loading state, and is bound to a RefreshKernel with header and footer views. It then
 * receives state, layout and touch callbacks.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import ui.ViewFilter;

public interface RefreshContent {
    @NonNull
    View getView();

    @NonNull
    View getHeaderView();

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(int i);

    boolean isDragging();

    boolean isLoading();

    void bindContentView(RefreshKernel kernel, View header, View footer);

    void onStateChanged(ViewFilter state);

    void onLayoutChanged(int contentHeight, int footerHeight, int headerHeight);

    void handleTouchEvent(MotionEvent event);

    void setDragEnabled(boolean isEnabled);
}
