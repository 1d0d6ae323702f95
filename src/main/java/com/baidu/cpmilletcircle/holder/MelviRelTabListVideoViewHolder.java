/*
 * Video list item holder. Binding attaches the item's player to the video container, activation
 * hooks up the player listener and starts the container, and deactivation cancels queued work and
 * restores the cover. Player events arrive through VideoPlayerWatchListener, which reaches the
 * private methods through the static helpers and drives cover, loading and play-icon visibility
 * with a delayed task. At most one visibility task and one find-next task are held at a time, and
 * each new one cancels the previous, so only the latest request takes effect.
 * getVisibilityPercents reports how much of the video container shows inside its parent, measured
 * through the shared visibleRect.
 */
package com.baidu.cpmilletcircle.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.entity.ExposureSpuItem;
import com.baidu.cpmilletcircle.view.MelviRelVideoContainerView;

import app.util5.TaskExecutor2;

import ui.visibility.ActivatableItem;

import video.player.PlayerFacade;

/**
 * <h1>列表 ViewHolder - 视频</h1>
 * 实现视频播放相关逻辑。
 */
public class MelviRelTabListVideoViewHolder extends MelviRelTabListBaseViewHolder implements ActivatableItem {
    private static final String TAG = "MelviRelTabListVideoViewHolder";

    public WKImageView playIconView;
    public MelviRelVideoContainerView videoContainer;
    public PlayerFacade playController;
    /**
     * Built for this holder, so the listener keeps a reference back to it; it is attached to the
     * player in active.
     */
    public PlayerWatchListener playerWatchListener = new VideoPlayerWatchListener(this);
    /**
     * The delayed visibility update still queued, or null; kept so a newer request or deactivation
     * can remove it from TaskExecutor2.
     */
    public VisibilityTask pendingVisibilityTask;
    /**
     * Task handed in by findNext; it stays set after runFindNextTask posts it and is cleared only
     * by cancelFindNextTask.
     */
    public Runnable pendingFindNextTask;
    /**
     * Reused output buffer for getLocalVisibleRect, in itemView's own coordinates;
     * isTopBelowParent, isBottomPartiallyVisible and isFullyInside read it, so they hold only
     * right after getVisibilityPercents fills it.
     */
    public Rect visibleRect = new Rect();

    /**
     * @param parent 条目视图
     * @param from   来源
     */
    public MelviRelTabListVideoViewHolder(@NonNull View parent, String from) {
        super(parent);
        playIconView = (WKImageView) parent.findViewById(R.id.iv_play_icon);
        videoContainer = (MelviRelVideoContainerView) parent.findViewById(R.id.v_video_container);
        playController = new PlayerFacade();
        mFrom = from;
    }

    /**
     * Static entry points let VideoPlayerWatchListener reach the private scheduling and icon
     * methods.
     */
    public static void scheduleVisibility(MelviRelTabListVideoViewHolder holder, boolean visible) {
        holder.postVisibilityTask(visible);
    }

    public static void runFindNextItem(MelviRelTabListVideoViewHolder holder) {
        holder.runFindNextTask();
    }

    public static void applyPlayIconVisibleState(MelviRelTabListVideoViewHolder holder, boolean visible) {
        holder.setPlayIconVisibleState(visible);
    }

    /**
     * 绑定数据
     *
     * @param entity 数据
     */
    @Override
    public void bindData(ExposureSpuItem entity) {
        // step 数据校验
        if (entity == null) {
            return;
        }
        // step 父类绑定数据
        super.bindData(entity);
        // step 绑定数据
        entity.setNext(this);
        // Binding always starts with the cover and play icon shown, whatever state the previous
        // item left.
        setPlayIconVisibleState(true);
        // The player is attached only when the container, the controller and the entity's spu all
        // exist.
        if (videoContainer != null && playController != null && entity.getSpu() != null) {
            videoContainer.setVideoPlayer(playController.asPlayer());
            videoContainer.bindData(entity.getSpu());
        }
    }

    /**
     * ActivatableItem激活。
     *
     * @param rv 列表
     */
    @Override
    public void active(View rv, int adapter) {
        if (videoContainer != null) {
            // The watch listener is set before the container is activated, so it is in place when
            // activation begins.
            playController.setWatchListener(playerWatchListener);
            videoContainer.active();
        }
    }

    @Override
    public void pause(View rv, int adapter) {

    }

    /**
     * ActivatableItem取消激活。
     *
     * @param rv 列表
     */
    @Override
    public void deactivate(View rv, int adapter) {
        // Queued find-next and visibility tasks are removed first, so a delayed hide cannot fire
        // after deactivation and override the restored cover.
        cancelFindNextTask();
        cancelVisibilityTask();
        setPlayIconVisibleState(true);
        if (videoContainer != null) {
            videoContainer.deactivate();
        }
    }

    @Override
    public void findNext(Runnable findNextItemTask) {
        // Replacing removes any earlier task from the executor queue; the new one is only stored
        // and is posted later by runFindNextTask when the player reports a source change.
        cancelFindNextTask();
        pendingFindNextTask = findNextItemTask;
    }

    /**
     * 获取视频可见度百分比。
     *
     * @param rv 当前列表。
     * @return 可见度。
     */
    @Override
    public int getVisibilityPercents(View rv) {
        LogUtils2.d(TAG, "getVisibilityPercents: 测量Item视图：" + itemView + "\t 测量Item父视图：" + itemView.getParent());
        ViewParent previousParent = itemView.getParent();
        // Each early return of 0 covers a view that is detached, not visible in its parent, or not
        // yet laid out with a height.
        if (previousParent == null) {
            LogUtils2.d(TAG, "getVisibilityPercents: 测量Item父视图为空");
            return 0;
        }
        boolean result = itemView.getLocalVisibleRect(visibleRect);
        if (!result) {
            LogUtils2.d(TAG, "getVisibilityPercents: 测量Item在父视图中不可见");
            return 0;
        }
        int itemViewHeight = itemView.getHeight();
        if (itemViewHeight <= 0) {
            LogUtils2.d(TAG, "getVisibilityPercents: 测量Item视图高度为0。");
            return 0;
        }
        // The percentage is measured against the video container's height, not the whole item.
        int containerViewHeight = videoContainer != null ? videoContainer.getHeight() : 0;
        if (containerViewHeight <= 0) {
            LogUtils2.d(TAG, "getVisibilityPercents: 测量视频容器高度为0。");
            return 0;
        }
        if (isTopBelowParent()) {
            // Top clipped: the visible share is the container height minus the clipped top. For
            // example, container 400 and top 100 give (400 - 100) * 100 / 400 = 75; integer
            // division truncates.
            return (containerViewHeight - visibleRect.top) * 100 / containerViewHeight;
        }
        // Reached only when top is 0, so here the bottom is the clipped side.
        if (isBottomPartiallyVisible(itemViewHeight)) {
            if (containerViewHeight > visibleRect.bottom) {
                // Bottom clipped inside the container: bottom 200 of container 400 gives 200 * 100
                // / 400 = 50. If the visible part reaches past the container's height, the whole
                // container counts as visible.
                return visibleRect.bottom * 100 / containerViewHeight;
            }
            return 100;
        }
        if (isFullyInside(itemViewHeight)) {
            return 100;
        }
        return 0;
    }

    /**
     * 是否完全可见
     *
     * @param itemViewHeight itemView的高度
     * @return 是：完全可见，否：不是完全可见
     */
    private boolean isFullyInside(int itemViewHeight) {
        return visibleRect.top >= 0 && visibleRect.bottom <= itemViewHeight;
    }

    /**
     * 底部是否出现在可见区域
     *
     * @param itemViewHeight itemView的高度
     * @return 是：底部出现在可见区域，否：底部未出现在可见区域
     */
    private boolean isBottomPartiallyVisible(int itemViewHeight) {
        return visibleRect.bottom > 0 && visibleRect.bottom < itemViewHeight;
    }

    /**
     * 顶部不在可见区域
     *
     * @return 是：在不可见区域，否：未在不可见区域
     */
    private boolean isTopBelowParent() {
        return visibleRect.top > 0;
    }

    private void runFindNextTask() {
        if (pendingFindNextTask != null) {
            LogUtils2.d(TAG, "doFindNextItemTask: 查找下一个可播放视频");
            // Removing before posting keeps the same runnable from sitting in the queue twice when
            // source changes repeat.
            TaskExecutor2.removeCallbacks(pendingFindNextTask);
            TaskExecutor2.post(pendingFindNextTask);
        }
    }

    private void cancelFindNextTask() {
        if (pendingFindNextTask != null) {
            TaskExecutor2.removeCallbacks(pendingFindNextTask);
            pendingFindNextTask = null;
        }
    }

    private void postVisibilityTask(boolean visible) {
        cancelVisibilityTask();
        pendingVisibilityTask = new VisibilityTask(visible);
        // The 100 ms delay debounces bursts of player callbacks: only the latest request within
        // that window reaches setPlayIconVisibleState.
        TaskExecutor2.postDelayed(pendingVisibilityTask, 100L);
    }

    private void cancelVisibilityTask() {
        if (pendingVisibilityTask != null) {
            TaskExecutor2.removeCallbacks(pendingVisibilityTask);
            pendingVisibilityTask = null;
        }
    }

    private void setPlayIconVisibleState(boolean visible) {
        if (mIvCover != null) {
            // INVISIBLE rather than GONE keeps each view's space in the layout, so hiding does not
            // change the item's size.
            mIvCover.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        // When the cover is not valid, the common loading indicator follows the same visible flag.
        if (!mCoverIsValid) {
            showCommonLoading(visible);
        }
        if (playIconView != null) {
            playIconView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Inner, non-static class, so run applies the captured flag to the enclosing holder; each
     * instance carries one requested state.
     */
    public class VisibilityTask implements Runnable {
        public boolean visible;

        /**
         * @param visible true: 显示， false： 不显示。
         */
        public VisibilityTask(boolean visible) {
            this.visible = visible;
        }

        @Override
        public void run() {
            setPlayIconVisibleState(visible);
        }
    }
}
