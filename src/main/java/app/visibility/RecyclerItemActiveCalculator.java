/*
 * Tracks which list item is active, meaning more than 90 percent exposed, and reports changes to
 * an ItemStateListener. Scroll changes are debounced: each call replaces the queued PendingUpdate,
 * so the search for the next visible-enough item runs 500 ms after the last change, and onNext is
 * then sent. Dragging and settling send onNext at once and queue a ResetTask 50 ms later, which
 * pauses or deactivates the current item. Every step reads and mutates the shared currentItem and
 * indexes the copied items list by position.
 */
package app.visibility;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import app.util5.TaskExecutor2;
import app.visibility3.ExposureItem;
import app.visibility3.VisibilityCallback;
import app.visibility3.VisiblePositionSource;

/**
 * Title: RecyclerItemActiveCalculator<br>
 * Description:根据Item可见度计算当前激活的Item<br>
 */
public class RecyclerItemActiveCalculator extends BaseItemsVisibilityCalculator {

    private static final String TAG = "RecyclerViewItemActiveCalculator";

    private static final long RESET_DELAY = 50L;
    private static final long PENDING_UPDATE_DELAY = 500L;

    /**
     * Own copy of the callbacks, indexed by ExposureItem position, so every lookup below first
     * checks position < size to cope with a list that has shrunk.
     */
    private List<VisibilityCallback> items = new ArrayList<>();
    /**
     * Mutated in place and never replaced, so the PendingUpdate that captured this object reads
     * the latest active item when it runs.
     */
    private ExposureItem currentItem = new ExposureItem();
    private ItemStateListener<VisibilityCallback> listener;
    private PendingUpdate pendingUpdate = new PendingUpdate();

    /**
     * Package-private so ResetTask can clear it; true while a reset is queued.
     */
    boolean scheduled = false;

    private ResetTask resetTask = new ResetTask(this);

    public RecyclerItemActiveCalculator(@NonNull ItemStateListener<VisibilityCallback> listener) {
        this.listener = listener;
    }

    public void setItems(List<VisibilityCallback> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }

    public void onScrollChanged(VisiblePositionSource layout) {
        // Each call cancels the queued update and queues it again, so a steady stream of scroll
        // changes delays the calculation until 500 ms after the last one.
        pendingUpdate.setPending(layout, currentItem);
        postPendingUpdate();
    }

    @Override
    public void onDragging(@NonNull VisiblePositionSource layout) {
        // Passing true sends null as the runnable, marking this notice as immediate, unlike the
        // debounced path.
        notifyListener(true);
        scheduleReset();
    }

    @Override
    public void onSettling(@NonNull VisiblePositionSource layout) {
        notifyListener(true);
        scheduleReset();
    }

    private void calculateActiveItem(@NonNull VisiblePositionSource source, @NonNull ExposureItem candidate) {

        ExposureItem next = new ExposureItem();
        findNextItem(source, candidate, next);
        // The candidate's visibility is computed only for the log; the switch depends solely on
        // the next item being valid and above 90 percent.
        int currentVisibility = candidate.getExposurePercent(items);
        int nextVisibility = next.getExposurePercent(items);

        LogUtils2.d(TAG, "calculateActiveItem: 当前正在播放视频索引：" + candidate.getIndex() + "\t " +
                "当前正在播放视频可见度：" + currentVisibility + "\t " +
                "即将播放视频索引：" + next.getIndex() + "\t " +
                "即将播放视频可见度：" + nextVisibility);

        if (isVisibleEnough(nextVisibility) && next.isValid()) {
            setCurrentItem(next);
        }
    }

    private void setCurrentItem(@NonNull ExposureItem candidate) {
        View view = candidate.getView();
        int position = candidate.getPosition();
        int oldPosition = currentItem.getPosition();

        LogUtils2.d(TAG, "setCurrentItem: 当前播放Item索引：" + currentItem.getIndex() + "\t " +
                "下一个播放Item索引：" + candidate.getIndex());

        // The old item is deactivated only when the position changes; picking the same position
        // skips deactivation but still calls onActivate again below.
        if (oldPosition != position) {
            if (currentItem.isValid() && oldPosition < items.size()) {
                listener.onDeactivate(items.get(oldPosition), currentItem.getView(), oldPosition);
            }
        }
        if (candidate.isValid() && position < items.size()) {
            currentItem.update(candidate.getIndex(), view);
            listener.onActivate(items.get(position), view, position);
        }
    }

    private void notifyListener(boolean immediately) {
        int itemPosition = currentItem.getPosition();
        if (currentItem.isValid() && itemPosition < items.size()) {
            if (immediately) {
                listener.onNext(items.get(itemPosition), null);
            } else {
                listener.onNext(items.get(itemPosition), pendingUpdate);
            }
        }
    }


    private void findNextItem(@NonNull VisiblePositionSource source, @NonNull ExposureItem candidate, @NonNull ExposureItem outItem) {
        // Capping the index at items.size() + 4 bounds the loop even when the visible range
        // reaches past the list.
        final int safetyRun = items.size() + 4;
        int start = source.firstVisiblePosition();
        int end = source.lastVisiblePosition();
        int currentIndex = candidate.getIndex();
        int index = currentIndex + 1; // 即将进入播放器检测第一位
        // 若即将进入播放器检测第一位，没处在可见区域就从可见区域的第一位开始循环
        if (index < start || index > end) {
            index = start;
        }
        boolean from_down_to_up = true;

        LogUtils2.d(TAG, "findNextItem：开始Index:" + index + "\t " +
                "遍历startIndex：" + start + "\t " +
                "遍历endIndex：" + end);

        // Example: with visible range 3..6 and current index 4, the order is 5, 6, then a wrap to
        // 3, 4, 5, 6, stopping at the first item above 90 percent. The current item itself can be
        // picked again on the second pass. If none qualifies, outItem is left untouched.
        while (index >= start && index <= end && index < safetyRun) {
            View view = source.getChildAt(index);
            ExposureItem _item = new ExposureItem();
            _item.update(index, view);
            int currentVisibility = _item.getExposurePercent(items);

            LogUtils2.d(TAG, "findNextItem：当前Item的索引：" + index + "\t " +
                    "当前Item可见度：" + currentVisibility);

            if (isVisibleEnough(currentVisibility)) {
                outItem.update(index, view);
                LogUtils2.d(TAG, "findNextItem：下一个可播放Item索引：" + index + "\t " +
                        "下一个可播放Item可见度：" + currentVisibility + "\t " +
                        "可播放View:" + view);
                break;
            } else {
                index++;
                // 第一遍从playIndex开始到end，停止。第二遍从start开始到end，结束。
                if (from_down_to_up && index > end) {
                    index = start;
                    from_down_to_up = false;
                }
            }
        }
    }

    /**
     * 接口含义是滚动稳定后调用，之前的接口如果被调用会取消
     * ，优先级高于滚动时的接口调用
     * ，即总是最后调用
     */
    private void scheduleReset() {
        // While a reset is queued, further calls do nothing, so only one ResetTask is pending at a
        // time, and it runs 50 ms after the call that queued it.
        if (!scheduled) {
            scheduled = true;
            TaskExecutor2.removeCallbacks(resetTask);
            TaskExecutor2.postDelayed(resetTask, RESET_DELAY);
        }
    }


    /**
     * Runs when a reset fires. An active item at 90 percent exposure or less is deactivated, and
     * one above that is only paused. currentItem is left unchanged in both cases.
     */
    void calculateDeactivateItem() {
        int currentPosition = currentItem.getPosition();
        if (currentItem.isValid() && currentPosition < items.size()) {
            int currentVisibility = currentItem.getExposurePercent(items);
            LogUtils2.d(TAG, "calculateDeactivateItem:  即将释放视频索引：" + currentItem.getIndex() +
                    "\t 即将释放视频可见度：" + currentVisibility);
            if (!isVisibleEnough(currentVisibility)) {
                LogUtils2.d(TAG, "calculateDeactivateItem:  即将释放视频索引：" + currentItem.getIndex() +
                        "\t 满足释放条件，释放当前视频。");
                listener.onDeactivate(items.get(currentPosition), currentItem.getView(), currentPosition);
            } else {
                listener.onPause(items.get(currentPosition), currentItem.getView(), currentPosition);
            }
        }
    }

    private boolean isVisibleEnough(int currentVisibility) {
        // Strictly greater: 90 is not enough, 91 is.
        return currentVisibility > 90;
    }


    private void postPendingUpdate() {
        TaskExecutor2.removeCallbacks(pendingUpdate);
        TaskExecutor2.postDelayed(pendingUpdate, PENDING_UPDATE_DELAY);
    }

    /**
     * Debounced task holding the latest source and the shared currentItem. Until setPending is
     * first called both are null, and run does nothing.
     */
    private class PendingUpdate implements Runnable {
        VisiblePositionSource layout;
        ExposureItem candidate;

        void setPending(@NonNull VisiblePositionSource layout, @NonNull ExposureItem candidate) {
            this.layout = layout;
            this.candidate = candidate;
        }

        @Override
        public void run() {
            if (layout != null && candidate != null) {
                calculateActiveItem(layout, candidate);
                notifyListener(false);
            }
        }
    }

    public interface ItemStateListener<T extends VisibilityCallback> {
        default void onNext(T item, Runnable pendingUpdate) {
        }

        void onDeactivate(T item, View itemView, int position);

        void onPause(T item, View itemView, int position);

        void onActivate(T item, View itemView, int position);
    }
}
