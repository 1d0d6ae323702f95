package ui.visibility;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the single active item among the visible children. The item must be more than 90% visible
 * to be activated, and it is paused or deactivated once scrolling starts.
 */
public class ItemActiveCalculator extends BaseItemsVisibilityCalculator {

    private static final String TAG = "RecyclerViewItemActiveCalculator";
    private List<ActivatableItem> items = new ArrayList<>();
    private ItemActiveCallback<ActivatableItem> callback;
    private CurrentItemInfo currentItem = new CurrentItemInfo();
    private PendingItemRunnable pendingItem = new PendingItemRunnable();
    private boolean scheduled = false;
    private Runnable idleRunnable = new ScrollIdleRunnable(this);


    public ItemActiveCalculator(@NonNull ItemActiveCallback<ActivatableItem> callback) {
        this.callback = callback;
    }


    @Override
    public void onSettling(@NonNull VisibleChildProvider provider) {
        // Passing true hands the item a null runnable, so it cannot request a follow-up lookup
        // while the list is still moving.
        pauseCurrentItem(true);
        scheduleIdleCheck();
    }


    @Override
    public void onDragging(@NonNull VisibleChildProvider provider) {
        pauseCurrentItem(true);
        scheduleIdleCheck();
    }

    private void scheduleActivation() {
        TaskExecutor2.removeCallbacks(pendingItem);
        TaskExecutor2.postDelayed(pendingItem, 500);
    }

    /**
     * 50ms后检查当前item是否需要释放，执行前不重复调度
     */
    private void scheduleIdleCheck() {
        // The flag is cleared only when idleRunnable runs, so repeated drag or settle events
        // before then schedule nothing new.
        if (!scheduled) {
            scheduled = true;
            TaskExecutor2.removeCallbacks(idleRunnable);
            TaskExecutor2.postDelayed(idleRunnable, 50);
        }
    }

    /**
     * 计算需要活化的item index
     */
    private void calculateActiveItem(@NonNull VisibleChildProvider provider, @NonNull CurrentItemInfo currentItem) {
        // If no visible child qualifies, next stays unset and the current item is kept.
        CurrentItemInfo next = new CurrentItemInfo();
        findNextItem(provider, currentItem, next);

        int currentVisibility = currentItem.getVisibilityPercent(items);
        int nextVisibility = next.getVisibilityPercent(items);
        LogUtils2.d(TAG, "calculateActiveItem: 当前正在播放视频索引：" + currentItem.getPosition()
                + "\t 当前正在播放视频可见度：" + currentVisibility
                + "\t 即将播放视频索引：" + next.getPosition()
                + "\t 即将播放视频可见度：" + nextVisibility);

        // The comparison is strict, so an item at exactly 90% is not activated.
        if (isVisibleEnough(nextVisibility)) {
            if (next.isViewValid()) {
                setCurrentItem(next);
            }
        }
    }

    /**
     * 计算失活的
     */
    private void calculateDeactivateItem() {
        CurrentItemInfo item = currentItem;
        // The neighbor index selects the entry in items, while getPosition is only logged. An
        // index at or past items.size() skips the whole check.
        int position = item.getNeighborIndex();
        if (item.isViewValid()) {
            if (position < items.size()) {
                int visibility = item.getVisibilityPercent(items);
                LogUtils2.d(TAG, "calculateDeactivateItem: "
                        + " 即将释放视频索引：" + item.getPosition()
                        + "\t 即将释放视频可见度：" + visibility);
                // An item still visible enough is only paused, so it can resume without being
                // released.
                if (!isVisibleEnough(visibility)) {
                    LogUtils2.d(TAG, "calculateDeactivateItem: "
                            + " 即将释放视频索引：" + item.getPosition() + "\t 满足释放条件，释放当前视频。");
                    callback.deactivate(items.get(position), item.getView(), position);
                } else {
                    callback.pause(items.get(position), item.getView(), position);
                }
            }
        }
    }

    /**
     * 通知当前播放的item寻找下一个item，isStop时不传入回调
     */
    private void pauseCurrentItem(boolean isStop) {
        CurrentItemInfo item = currentItem;
        int position = item.getNeighborIndex();
        // No valid current view, or an index past the list end, means there is no item to notify.
        if (!item.isViewValid() || position >= items.size()) {
            return;
        }
        if (isStop) {
            callback.findNextItem(items.get(position), null);
        } else {
            callback.findNextItem(items.get(position), pendingItem);
        }
    }

    /**
     * 可见度是否超过90%
     */
    private boolean isVisibleEnough(int percentage) {
        // The check is strictly greater than, so 90 itself counts as not visible enough.
        return percentage > 90;
    }


    /**
     * 寻找在滚动过程中被播放的item。剔除在屏幕外的item
     */
    private void findNextItem(@NonNull VisibleChildProvider provider, @NonNull CurrentItemInfo current,
                             @NonNull CurrentItemInfo next) {

        // The scan stops at items.size() + 4. For example, with 10 items, positions from 14 up are
        // never examined.
        int maxCount = items.size() + 4; // 遍历索引上限

        int startIndex = provider.getFirstPosition();
        int endIndex = provider.getLastPosition();
        int currentIndex = current.getPosition();

        // The scan starts right after the current item when that is on screen. Otherwise it starts
        // at the first visible position.
        int index = currentIndex + 1;
        boolean needToLast = true;
        if (index < startIndex || index > endIndex) {
            index = startIndex;
        }

        LogUtils2.d(TAG, "findNextItem：开始Index:" + index
                + "\t 遍历startIndex：" + startIndex
                + "\t 遍历endIndex：" + endIndex);

        while (index >= startIndex && index <= endIndex && index < maxCount) {
            View child = provider.getChildAt(index);
            CurrentItemInfo item = new CurrentItemInfo();
            item.setCurrent(index, child);
            int visibility = item.getVisibilityPercent(items);
            LogUtils2.d(TAG, "findNextItem：当前Item的索引：" + index + "\t 当前Item可见度：" + visibility);
            if (isVisibleEnough(visibility)) {
                next.setCurrent(index, child);
                LogUtils2.d(TAG, "findNextItem：下一个可播放Item索引：" + index
                        + "\t 下一个可播放Item可见度：" + visibility
                        + "\t 可播放View:" + child);
                break;
            }

            index ++;

            // The scan wraps to startIndex only once, so the loop always ends. With visible 3..7
            // and current 5, it checks 6, 7, 3, 4, 5, 6, 7, so the current item can be picked
            // again.
            if (needToLast && index > endIndex) {
                needToLast = false;
                index = startIndex;
            }
        }
    }


    public void onLayoutScrolled(VisibleChildProvider provider) {
        // This stores currentItem itself rather than a snapshot, so the delayed run sees the
        // latest current item.
        pendingItem.setPending(provider, currentItem);
        scheduleActivation();
    }


    /**
     * 设置当前播放的item，调用之后会同步执行deactivate接口
     */
    private void setCurrentItem(@NonNull CurrentItemInfo current) {

        // This guards callers that ignore @NonNull.
        if (current == null) {
            return;
        }

        View view = current.getView();
        int index = current.getNeighborIndex();
        int oldIndex = currentItem.getNeighborIndex();
        LogUtils2.d(TAG, "setCurrentItem: 当前播放Item索引：" + currentItem.getPosition()
                + "\t 下一个播放Item索引：" + current.getPosition());
        // The old item is released before the new one is activated, and only when the index really
        // changes.
        if (oldIndex != index && currentItem.isViewValid() && oldIndex < items.size()) {
            callback.deactivate(items.get(oldIndex), currentItem.getView(), oldIndex);
        }

        if (current.isViewValid() && index < items.size()) {
            // currentItem is updated in place rather than replaced, so the reference held by
            // pendingItem stays valid.
            currentItem.setCurrent(current.getPosition(), view);
            callback.activate(items.get(index), view, index);
        }
    }

    public void setItems(List<ActivatableItem> items) {
        // A null list is ignored and keeps the previous items. An empty list clears them.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }


    /**
     * Callback that receives item activity notifications.
     *
     * @param <T> The type of the item.
     */
    public interface ItemActiveCallback<T extends ActivatableItem> {

        /**
         * Called when the item becomes the current item.
         *
         * @param item  The corresponding item.
         * @param view  The corresponding view for the item. Might be null.
         * @param index The index of the item in its corresponding data set.
         */
        void activate(T item, View view, int index);

        /**
         * Called when the item stops being the current item or is no longer visible enough.
         *
         * @param item  The corresponding item.
         * @param view  The corresponding view for the item. Might be null.
         * @param index The index of the item in its corresponding data set.
         */
        void deactivate(T item, View view, int index);

        /**
         * Called when the current item is checked after scrolling and is still visible enough.
         *
         * @param item  The corresponding item.
         * @param view  The corresponding view for the item. Might be null.
         * @param index The index of the item in its corresponding data set.
         */
        void pause(T item, View view, int index);


        /**
         * Called on the current item while scrolling.
         *
         * @param item The corresponding item.
         * @param findNextRunnable the callback for find next item, or null.
         */
        default void findNextItem(T item, Runnable findNextRunnable) {}
    }

    /**
     * Deactivation check for the current item after a short delay.
     */
    private class ScrollIdleRunnable implements Runnable {

        private final ItemActiveCalculator calculator;

        ScrollIdleRunnable(ItemActiveCalculator calculator) {
            this.calculator = calculator;
        }

        @Override
        public void run() {
            // The flag is reset before the check, so a drag during the callbacks can schedule a
            // new check.
            calculator.scheduled = false;
            calculator.calculateDeactivateItem();
        }
    }

    private class PendingItemRunnable implements Runnable {
        private VisibleChildProvider provider;
        private CurrentItemInfo item;

        public PendingItemRunnable () {}


        void setPending(@NonNull VisibleChildProvider provider, @NonNull CurrentItemInfo currentItem) {
            this.provider = provider;
            this.item = currentItem;
        }

        @Override
        public void run() {
            // This does nothing until onLayoutScrolled has called setPending.
            if (provider != null && item != null) {
                calculateActiveItem(provider, item);
                // The item receives pendingItem, which lets it trigger another activation pass.
                pauseCurrentItem(false);
            }
        }
    }
}
