/*
 * Abstract base that turns RecyclerView scroll-state changes into subclass hooks. Dragging and
 * settling are forwarded, with the same position source, to onDragging or onSettling. The idle
 * state is only logged, and any other value is ignored, so subclasses never receive an idle
 * callback from here.
 */
package app.visibility;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.visibility3.VisiblePositionSource;
import component.toolkit.utils.LogUtils;

/**
 * Title: BaseItemsVisibilityCalculator<br>
 * Description:根据滚动状态分发处理的基类<br>
 */
public abstract class BaseItemsVisibilityCalculator {

    private static final String TAG = "BaseItemsVisibilityCalculator";

    public abstract void onDragging(@NonNull VisiblePositionSource layout);

    public abstract void onSettling(@NonNull VisiblePositionSource layout);

    public void onScrollStateChanged(@NonNull VisiblePositionSource layout, int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                LogUtils.d(TAG, "onScroll: scrollState=[" + "RecyclerView.SCROLL_STATE_IDLE" + "]");
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                onDragging(layout);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                onSettling(layout);
                break;
            default:
                break;
        }
    }

}
