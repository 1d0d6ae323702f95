/*
 * Video list item holder that keeps a cover image and play icon over a video container until
 * playback starts. It reports how much of the container is on screen through
 * getVisibilityPercents. Player callbacks come in through VideoWatchListener, which uses the
 * static trigger methods. These post a delayed cover update or rerun a stored find-next task on
 * TaskExecutor2. deactivate and onRecycled cancel both pending tasks and restore the cover.
 */
package com.baidu.cp.tab.creative.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.entity.ValdeNorListItemEntity;
import com.baidu.cp.tab.creative.widget.ValdeNorVideoContainerView;

import app.player.VideoPlayerDelegate;
import app.util5.TaskExecutor2;
import app.visibility2.ChainedVisibilityListener;
import app.visibility3.VisibilityCallback;

public class ValdeNorVideoViewHolder extends ValdeNorBaseViewHolder implements VisibilityCallback {
    public static final String TAG = "ValdeNorVideoViewHolder";
    public ValdeNorVideoContainerView container;
    public ImageView playIcon;

    /**
     * Task handed in by findNext. It stays stored after it runs, so later source changes can post
     * it again, and only cancelPendingTask clears it.
     */
    public Runnable pendingTask;
    public VisibilityTask visibilityTask;
    public PlayerWatchListener watchListener = new VideoWatchListener(this);
    /**
     * Reused buffer that getLocalVisibleRect fills with the visible part of the item view, in the
     * item view's own coordinates.
     */
    public Rect visibleRect = new Rect();
    /**
     * 播放辅助类
     */
    public VideoPlayerDelegate playerHelper;

    public ValdeNorVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        playIcon = itemView.findViewById(R.id.iv_play_icon);
        container = itemView.findViewById(R.id.v_video_container);
        container.setOnClickListener(mOnItemClickListener);
        playerHelper = new VideoPlayerDelegate();
    }

    @Override
    public void bindData(@NonNull ChainedVisibilityListener itemData) {
        super.bindData(itemData);
        itemData.setNext(this);
        // The cover is shown on each bind, so a reused holder hides the previous item's video
        // until playback starts and the delayed task hides the cover.
        setCoverVisible(true);
        if (null != container) {
            container.setVideoPlayer(playerHelper.getPlayer());
            Object tag = itemData.getTag();
            if (tag instanceof ValdeNorListItemEntity) {
                container.bindData(
                        ((ValdeNorListItemEntity) tag).preview,
                        ((ValdeNorListItemEntity) tag).name
                );
            }
        }
    }

    @Override
    public void active(View view, int position) {
        if (null != container) {
            playerHelper.removeWatchListener(watchListener);
            container.active();
        }
    }

    @Override
    public void deactivate(View view, int position) {
        // Pending tasks are cancelled before the cover is shown, so a queued VisibilityTask cannot
        // hide the cover again after deactivation.
        cancelPendingTask();
        cancelVisibilityCheck();
        setCoverVisible(true);
        if (null != container) {
            container.deactivate();
        }
    }

    @Override
    public void onRecycled() {
        // deactivate does not read its arguments, so placeholder values are passed.
        deactivate(null, -1);
    }

    @Override
    public void pause(View view, int position) {
    }

    @Override
    public int getVisibilityPercents(View view) {
        LogUtils2.d(TAG,
                "getVisibilityPercents: 测量Item视图：" + itemView + "\t 测量Item父视图：" + itemView.getParent());
        ViewParent parent = itemView.getParent();

        if (null == parent) {
            LogUtils2.d(TAG, "getVisibilityPercents: 测量Item父视图为空");
            return 0;
        }

        // A false result means no part of the item view is on screen, which is reported as 0.
        if (!itemView.getLocalVisibleRect(visibleRect)) {
            LogUtils2.d(TAG, "getVisibilityPercents: 测量Item在父视图中不可见");
            return 0;
        }

        int itemViewHeight = itemView.getHeight();

        if (itemViewHeight <= 0) {
            LogUtils2.d(TAG, "getVisibilityPercents: 测量Item视图高度为0。");
            return 0;
        }

        int containerHeight = (null == container) ? 0 : container.getHeight();

        if (containerHeight <= 0) {
            LogUtils2.d(TAG, "getVisibilityPercents: 测量视频容器高度为0。");
            return 0;
        }

        // Percentages divide by the video container's height, while visibleRect is measured on the
        // item view, and top clipping is checked first. Example: a container of 400 px with
        // visibleRect.top at 100 gives (400 - 100) * 100 / 400 = 75.
        if (isTopClipped()) {
            return (containerHeight - visibleRect.top) * 100 / containerHeight;
        }

        // Here the bottom is cut off. A bottom of 300 with a container of 400 gives 75, and a
        // bottom at or below the container height means the whole container is shown, so the
        // result is 100.
        if (isBottomClipped(itemViewHeight)) {
            if (containerHeight > visibleRect.bottom) {
                return visibleRect.bottom * 100 / containerHeight;
            }
            return 100;
        }

        if (isFullyVisible(itemViewHeight)) {
            return 100;
        }

        return 0;
    }

    public final boolean isFullyVisible(int viewHeight) {
        return visibleRect.top >= 0 && visibleRect.bottom <= viewHeight;
    }

    public final boolean isBottomClipped(int viewHeight) {
        int bottom = visibleRect.bottom;
        return bottom > 0 && bottom < viewHeight;
    }

    public final boolean isTopClipped() {
        return visibleRect.top > 0;
    }

    @Override
    public void findNext(Runnable task) {
        // Replacing the stored task cancels any queued run of the previous one.
        cancelPendingTask();
        pendingTask = task;
    }

    public final void findNextPlayable() {
        if (null != pendingTask) {
            LogUtils2.d(TAG, "doFindNextItemTask: 查找下一个可播放视频");
            // Cancelling before posting keeps repeated triggers from stacking up queued runs of
            // the same task.
            TaskExecutor2.cancel(pendingTask);
            TaskExecutor2.post(pendingTask);
        }
    }

    public final void cancelPendingTask() {
        if (null != pendingTask) {
            TaskExecutor2.cancel(pendingTask);
            pendingTask = null;
        }
    }

    public final void scheduleVisibilityCheck(boolean playbackError) {
        cancelVisibilityCheck();
        visibilityTask = new VisibilityTask(playbackError);
        // Each call cancels the previous check, so callbacks within 100 ms of each other collapse
        // into one cover update.
        TaskExecutor2.postDelayed(visibilityTask, 100L);
    }

    public final void cancelVisibilityCheck() {
        if (null != visibilityTask) {
            TaskExecutor2.cancel(visibilityTask);
            visibilityTask = null;
        }
    }

    public final void setCoverVisible(boolean visible) {
        if (null != mIvCover) {
            mIvCover.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (null != playIcon) {
            playIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public class VisibilityTask implements Runnable {
        public boolean visible;

        public VisibilityTask(boolean visible) {
            this.visible = visible;
        }

        @Override
        public void run() {
            // The flag is the playbackError value given to scheduleVisibilityCheck: true shows the
            // cover and false hides it.
            triggerCoverUpdate(ValdeNorVideoViewHolder.this, visible);
        }
    }

    public static void triggerCoverUpdate(ValdeNorVideoViewHolder holder, boolean visible) {
        holder.setCoverVisible(visible);
    }

    /**
     * Entry points called from VideoWatchListener to reach this holder.
     */
    public static void triggerVisibilityUpdate(ValdeNorVideoViewHolder holder, boolean playbackError) {
        holder.scheduleVisibilityCheck(playbackError);
    }

    public static void triggerFindNext(ValdeNorVideoViewHolder holder) {
        holder.findNextPlayable();
    }
}
