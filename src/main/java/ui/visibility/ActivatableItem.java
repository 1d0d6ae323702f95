package ui.visibility;

import android.view.View;

/**
 * To get status on when item is displayed or is if currently playing its own item.
 */
public interface ActivatableItem {

    /**
     * 失焦事件
     */
    void deactivate(View view, int index);


    /**
     * 激活事件。处理播放逻辑
     */
    void active(View view, int index);


    /**
     * 获取屏幕上View的可见度 百分比
     */
    default int getVisibilityPercents(View view){
        // Returns 0 unless overridden, meaning the view is reported as not visible at all.
        return 0;
    }


    default void findNext(Runnable onFindNext) {}


    /**
     * 暂停事件
     */
    void pause(View view, int index);
}
