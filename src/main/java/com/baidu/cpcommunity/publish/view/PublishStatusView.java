/*
 * Shows the progress of a publish task as a banner with a cover thumbnail, a play icon for video
 * and a status text. While attached to a window it is registered with PublishTaskManager, and each
 * event of type 342 that carries a PublishEntity goes to updateStatus. A new entity makes the view
 * visible and redraws the cover. States 2 and 3 set a success or failure text and hide the view
 * one second later. Every change of visibility also drives the close button: becoming visible
 * shows it after ten seconds, and any other visibility cancels that and hides it.
 */
package com.baidu.cpcommunity.publish.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.entity.PublishEntity;

import app.image.ImageLoader2;
import app.cp.publish.PublishTaskManager;
import app.media.select.MimeTypes;

/**
 * 发布状态view
 */
public class PublishStatusView extends ConstraintLayout implements EventHandler {

    /**
     * Cover of the first publish item; it is rounded to 7 dp each time a new entity is drawn.
     */
    public ImageFilterView coverImage;
    public ImageView playIcon;
    public TextView statusText;
    public ImageView closeButton;

    /**
     * Last entity drawn. updateStatus compares it by reference, so a later event with the same
     * object only updates the text and does not reload the cover.
     */
    public PublishEntity publishEntity;

    /**
     * Created lazily by scheduleHide and kept, so updateStatus can cancel a pending hide by
     * passing the same instance to removeCallbacks.
     */
    public Runnable delayHideRunnable;
    /**
     * Created on the first VISIBLE call and kept, so later calls can remove the pending post
     * before posting it again.
     */
    public Runnable showCloseRunnable;

    public PublishStatusView(Context context) {
        super(context);
        initView();
    }

    public PublishStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PublishStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this, so the child fields are bound before any other method runs.
     * The close button hides the whole view, and through the overridden setVisibility that also
     * hides the close button.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_publish_status, this);
        coverImage = findViewById(R.id.iv_cover);
        playIcon = findViewById(R.id.iv_play);
        statusText = findViewById(R.id.tv_status);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener((view) -> {
            setVisibility(GONE);
        });
    }

    public final void scheduleHide() {
        if (delayHideRunnable == null) {
            delayHideRunnable = () -> {
                setVisibility(GONE);
            };
        }
        // The view hides 1000 ms after a final success or failure state.
        postDelayed(delayHideRunnable, 1000);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal in onDetachedFromWindow, so events arrive only while
        // the view is in a window.
        PublishTaskManager.getInstance().addPublishListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PublishTaskManager.getInstance().removePublishListener(this);
    }

    @Override
    public void onEvent(Event event) {
        // 342: 发布状态变化
        if (event.getType() == 342
                && event.getData() instanceof PublishEntity) {
            // 更新进度
            updateStatus((PublishEntity) event.getData());
        }
    }

    /**
     * Overridden so every visibility change, including those from the close button and the delayed
     * hide, also updates the close button.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // 10秒后显示关闭按钮
            if (showCloseRunnable == null) {
                showCloseRunnable = () -> {
                    closeButton.setVisibility(View.VISIBLE);
                };
            } else {
                // Removing the old post first leaves only one pending post, so repeated VISIBLE
                // calls restart the 10 s count instead of adding to it.
                closeButton.removeCallbacks(showCloseRunnable);
            }
            closeButton.postDelayed(showCloseRunnable, 10000L);
        } else {
            // 取消显示关闭按钮
            closeButton.removeCallbacks(showCloseRunnable);
            closeButton.setVisibility(GONE);
        }
    }

    /**
     * There are two paths. A different entity, compared by reference, gets a full redraw. The same
     * entity only gets a text update for state 2 or 3, and only while the view is visible, so a
     * banner the user has closed stays closed for later events of that task.
     */
    public void updateStatus(PublishEntity entity) {
        if (entity == null) {
            return;
        }
        if (publishEntity != entity) {
            publishEntity = entity;
            // 设置显示
            setVisibility(VISIBLE);

            // Cancels a hide still pending from the previous task's end, so the new task's banner
            // is not hidden one second after it appears.
            removeCallbacks(delayHideRunnable);

            // Only the first item's media is used. An empty list, null media or an empty path
            // hides both the cover and the play icon.
            if (entity.items != null && !entity.items.isEmpty()) {
                PublishEntity.PublishItemEntity itemEntity = entity.items.get(0);
                if (itemEntity.localMedia != null) {
                    String path = itemEntity.localMedia.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        // 加载图片
                        coverImage.setVisibility(VISIBLE);
                        if (path.startsWith("content://") || path.startsWith("file://")) {
                            ImageLoader2.getInstance().loadAny(getContext(), Uri.parse(path), coverImage);
                        } else {
                            ImageLoader2.getInstance().loadAny(getContext(), path, coverImage);
                        }
                        coverImage.setRound(DeviceUtils2.dpToPx(getContext(), 7.0F));
                        // The play icon depends on the compress path, not on the path that was
                        // loaded as the cover.
                        if (MimeTypes.isVideo(itemEntity.localMedia.getCompressPath())) {
                            playIcon.setVisibility(VISIBLE);
                        } else {
                            playIcon.setVisibility(GONE);
                        }
                    } else {
                        // 隐藏
                        coverImage.setVisibility(GONE);
                        playIcon.setVisibility(GONE);
                    }
                } else {
                    // 隐藏
                    coverImage.setVisibility(GONE);
                    playIcon.setVisibility(GONE);
                }
            } else {
                // 隐藏
                coverImage.setVisibility(GONE);
                playIcon.setVisibility(GONE);
            }

            // Any state other than 2 or 3 shows the in-progress text and schedules no hide, so the
            // banner stays up until a later event.
            switch (entity.state) {
                default:
                    statusText.setText("正在发布中...");
                    break;
                case 3:
                    // 错误判断
                    if ("110016".equals(String.valueOf(entity.errorCode))) {
                        statusText.setText("今日发布已达上限，请明日再试");
                    } else if ("700001".equals(String.valueOf(entity.errorCode))) {
                        // 标签内存在敏感词
                        if (!TextUtils.isEmpty(entity.errorMsg)) {
                            statusText.setText(entity.errorMsg);
                        } else {
                            statusText.setText("发布失败，标签内存在敏感词");
                        }
                    } else {
                        statusText.setText("发布失败，请稍后重试");
                    }
                    scheduleHide();
                    break;
                case 2:
                    statusText.setText("\uD83C\uDF89发布成功");
                    scheduleHide();
                    break;
            }
        } else {
            // For the same entity, a state other than 2 or 3 leaves the current text unchanged.
            if (getVisibility() == VISIBLE) {
                switch (entity.state) {
                    default:
                        // Nothing
                        break;
                    case 3:
                        // 错误判断
                        if ("110016".equals(String.valueOf(entity.errorCode))) {
                            statusText.setText("今日发布已达上限，请明日再试");
                        } else if ("700001".equals(String.valueOf(entity.errorCode))) {
                            // 标签内存在敏感词
                            if (!TextUtils.isEmpty(entity.errorMsg)) {
                                statusText.setText(entity.errorMsg);
                            } else {
                                statusText.setText("发布失败，标签内存在敏感词");
                            }
                        } else {
                            statusText.setText("发布失败，请稍后重试");
                        }
                        scheduleHide();
                        break;
                    case 2:
                        statusText.setText("\uD83C\uDF89发布成功");
                        scheduleHide();
                        break;
                }
            }
        }
    }
}
