/*
 * Plays a queue of circle comments as small floating bubbles over an image. Items queued by
 * setData or appendData are taken one at a time by showNextItem every 700 ms while playing and not
 * paused; each bubble is placed at its relative position inside the image bounds and fades out 3 s
 * later unless a tap restarts that timer. Tapping a bubble opens a single action panel for praise
 * or reply, and the panel closes itself after 3 s. All timers share one main-looper handler, so
 * pause cancels every pending callback and records each bubble's remaining time, and resume
 * reposts them. The outer class's methods other than the constructors first hand the call to the
 * static $ic hook when it is set, and each skips its own work when the hook returns a non-null
 * result.
 */
package com.baidu.cpcommunity.comment.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.comment.entity.CommunityCircleCommentListResponse.CircleCommentItem;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.account.ServiceRegistry;
import app.comment.CircleCommentCache;
import app.image.ImageLoader2;
import app.tab2.StateListener;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * From the methods shown, the call order is: setImageBounds and setImageUrl before playback, so
 * positions and load-more have values; setData to fill the queue, which does not start playback;
 * then start. appendData extends the queue, and setHasMore enables further load-more calls.
 */
public class CircleCommentOverlayView extends FrameLayout {
    public static Interceptable $ic;
    public static final int CONTENT_MAX_LENGTH = 10;
    public static final int HIGH_PRAISE_COUNT = 5;
    /**
     * The action panel currently attached, or null. panelEntry names the bubble the panel was
     * opened for. showPanel, clearPanel and animateEntryOut update the two together.
     */
    public View panelView;
    public ViewEntry panelEntry;
    /**
     * Bubbles currently attached, in the order they were shown. An entry leaves the list when its
     * fade-out ends, or all at once on setData or reset. pause, resume and togglePanelPraise
     * iterate this list.
     */
    public List<ViewEntry> entries = new ArrayList();
    /**
     * FIFO of items not yet shown. showNextItem polls from the head, setData replaces the contents
     * and appendData adds to the tail.
     */
    public Queue<CircleCommentItem> pendingItems = new LinkedList();
    /**
     * Carries every timer in this view: the 700 ms playback step, each bubble's 3 s hide task and
     * the panel's 3 s hide task. pause and reset clear all of its callbacks at once.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * playing means a playback chain is active; paused means pause was called and resume has not
     * undone it. showNextItem only runs a step when playing is true and paused is false.
     */
    public boolean playing = false;
    public boolean paused = false;
    /**
     * Set by start and cleared only by reset; it is exposed through isFirstPlayed.
     */
    public boolean firstPlayed = false;
    /**
     * Together with loadMoreListener and imageUrl, this gates the load-more requests in
     * showNextItem.
     */
    public boolean hasMore = false;
    /**
     * Passed to OnLoadMoreListener.onLoadMore; while it is null no load-more request is made.
     */
    public String imageUrl;
    /**
     * The image rectangle in this view's coordinates, set by setImageBounds. When imageWidth or
     * imageHeight is 0 or less, that axis falls back to the whole overlay, starting at 0.
     */
    public int imageX;
    public int imageY;
    public int imageWidth;
    public int imageHeight;
    /**
     * Closes the open panel. It is kept in a field so it can be removed from the handler when the
     * panel is reopened, cleared or faded with its bubble.
     */
    public Runnable panelHideTask;
    public OnCircleCommentPanelListener panelListener;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Created on first use by getCircleCommentPresenter and reused for every praise request.
     */
    public CircleCommentCache presenter;

    /**
     * Each of the three constructors ends in init(), which does nothing beyond offering the call
     * to the $ic hook.
     */
    public CircleCommentOverlayView(@NonNull Context context) {
        super(context);
        this.init();
    }

    public CircleCommentOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public CircleCommentOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Creates the CircleCommentCache on the first call and returns that same instance afterwards.
     * It is not synchronized; here it is only reached from click handlers, which run on the main
     * thread.
     */
    private CircleCommentCache getCircleCommentPresenter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            invokeV = interceptable.invokeV(65546, this);
            if (invokeV != null) {
                return (CircleCommentCache)invokeV.objValue;
            }
        }

        if (this.presenter == null) {
            this.presenter = new CircleCommentCache();
        }

        return this.presenter;
    }

    /**
     * Fades a bubble from opaque to transparent over 200 ms, and only then detaches it and drops
     * it from entries, so the list still holds the entry while it fades. If the bubble owns the
     * open panel, the panel view and its hide timer are removed with it. A bubble's hideTask calls
     * this, either from the handler when its timer ends or directly from resume when no time is
     * left.
     */
    public final void animateEntryOut(final ViewEntry entry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, entry) == null) {
            try {
                if (entry != null && entry.view != null) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(entry.view, "alpha", new float[]{1.0F, 0.0F});
                    animator.setDuration(200L);
                    animator.addListener(new AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            try {
                                if (entry == null) {
                                    return;
                                }

                                // The faded-out entry owns the open panel: close the panel as well
                                if (CircleCommentOverlayView.this.panelEntry == entry) {
                                    if (CircleCommentOverlayView.this.panelView != null) {
                                        CircleCommentOverlayView.this.removeView(CircleCommentOverlayView.this.panelView);
                                        CircleCommentOverlayView.this.panelView = null;
                                    }

                                    // Without cancelling this timer it would still fire later and
                                    // call clearPanel, closing whatever panel had been opened in
                                    // the meantime.
                                    if (CircleCommentOverlayView.this.panelHideTask != null && CircleCommentOverlayView.this.handler != null) {
                                        CircleCommentOverlayView.this.handler.removeCallbacks(CircleCommentOverlayView.this.panelHideTask);
                                        CircleCommentOverlayView.this.panelHideTask = null;
                                    }

                                    CircleCommentOverlayView.this.panelEntry = null;
                                }

                                // Detach the bubble and stop tracking it, so pause, resume and
                                // togglePanelPraise no longer see it.
                                CircleCommentOverlayView.this.removeView(entry.view);
                                if (CircleCommentOverlayView.this.entries != null) {
                                    CircleCommentOverlayView.this.entries.remove(entry);
                                }
                            } catch (Exception e) {
                            }

                        }
                    });
                    animator.start();
                }
            } catch (Exception e) {
                if (entry.view != null) {
                    try {
                        this.removeView(entry.view);
                    } catch (Exception ignored) {
                    }
                }

                if (this.entries != null) {
                    this.entries.remove(entry);
                }
            }

        }
    }

    /**
     * Has no setup of its own beyond offering the call to the $ic hook; every field gets its value
     * at declaration.
     */
    public final void init() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048577, this);
        }

    }

    /**
     * One step of the playback chain: it takes the next queued item, adds its bubble and posts
     * itself again after 700 ms. The chain stops by clearing playing when the queue is empty. It
     * does nothing while paused, and pause also removes the pending step from the handler. Each
     * bubble lives on its own 3 s timer, so several can be on screen at once.
     */
    public final void showNextItem() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (!this.paused && this.playing) {
                if (this.pendingItems == null) {
                    this.playing = false;
                } else {
                    final CircleCommentItem item = this.pendingItems.poll();
                    if (item == null) {
                        this.playing = false;
                    } else {
                        // Ask for the next page while the queue is running low
                        if (this.pendingItems != null && this.loadMoreListener != null && this.imageUrl != null && this.hasMore && this.getQueueSize() <= 10) {
                            this.loadMoreListener.onLoadMore(this.imageUrl);
                        }

                        // Position relative to the image bounds
                        float relX = 0.0F;
                        float relY = 0.0F;

                        // commentInfo is a JSON string whose relX and relY are multiplied by the
                        // image size below, making them fractions of the image. getFloatValue
                        // yields 0 for a missing key. On a parse failure relY is reset to 0, while
                        // relX keeps any value it had already read.
                        try {
                            if (!TextUtils.isEmpty(item.commentInfo)) {
                                JSONObject json = JSON.parseObject(item.commentInfo);
                                if (json != null) {
                                    relX = json.getFloatValue("relX");
                                    relY = json.getFloatValue("relY");
                                }
                            }
                        } catch (Exception e) {
                            relY = 0.0F;
                        }

                        // The bubble is added fully transparent and still unmeasured. Its real
                        // size is only known after layout, which is why positioning waits for
                        // view.post.
                        final View view = this.createEntryView(item);
                        if (view == null) {
                            return;
                        }

                        view.setAlpha(0.0F);
                        // WRAP_CONTENT with FrameLayout's default gravity puts the bubble in the
                        // top-left corner, so the translation set later acts as its position.
                        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        this.addView(view, lp);
                        // The entry is tracked before it appears, so pause can include it. Its
                        // hideTask is only attached inside the posted runnable, and
                        // scheduleEntryHide ignores entries that have none.
                        final ViewEntry entry = new ViewEntry();
                        entry.view = view;
                        entry.item = item;
                        entry.paused = false;
                        if (this.entries != null) {
                            this.entries.add(entry);
                        }

                        final float finalRelX = relX;
                        final float finalRelY = relY;
                        // Runs after the bubble has been laid out, so view.getWidth and getHeight
                        // return its measured size.
                        view.post(new Runnable() {
                            public void run() {
                                if (view != null) {
                                    try {
                                        int w = CircleCommentOverlayView.this.getWidth();
                                        int h = CircleCommentOverlayView.this.getHeight();
                                        int vw = view.getWidth();
                                        int vh = view.getHeight();
                                        // The relative position is mapped into the image rectangle
                                        // and then clamped inside the overlay. Example: imageX
                                        // 100, imageY 50, size 400x300, relX 0.5, relY 0.25 gives
                                        // x = 100 + 0.5 * 400 = 300 and y = 50 + 0.25 * 300 = 125.
                                        // With an overlay 720 wide and a bubble 200 wide, x may be
                                        // at most 520, so 300 stands. relX 1.0 with imageX 400
                                        // would give 800, which is clamped to 520.
                                        float baseX = CircleCommentOverlayView.this.imageWidth > 0 ? (float)CircleCommentOverlayView.this.imageX : 0.0F;
                                        float baseY = CircleCommentOverlayView.this.imageHeight > 0 ? (float)CircleCommentOverlayView.this.imageY : 0.0F;
                                        float imgW = CircleCommentOverlayView.this.imageWidth > 0 ? (float)CircleCommentOverlayView.this.imageWidth : (float)w;
                                        float imgH = CircleCommentOverlayView.this.imageHeight > 0 ? (float)CircleCommentOverlayView.this.imageHeight : (float)h;
                                        float x = baseX + finalRelX * imgW;
                                        float y = baseY + finalRelY * imgH;
                                        float clampedX;
                                        // When the bubble is wider than the overlay, w - vw is
                                        // negative and the clamp yields 0. A size of 0 skips the
                                        // clamp, and the Math.max applied below still keeps the
                                        // position from going negative.
                                        if (w > 0 && vw > 0) {
                                            clampedX = Math.max(0.0F, Math.min(x, (float)(w - vw)));
                                        } else {
                                            clampedX = x;
                                        }

                                        float clampedY;
                                        if (h > 0 && vh > 0) {
                                            clampedY = Math.max(0.0F, Math.min(y, (float)(h - vh)));
                                        } else {
                                            clampedY = y;
                                        }

                                        view.setTranslationX(Math.max(0.0F, clampedX));
                                        view.setTranslationY(Math.max(0.0F, clampedY));
                                        // Start state for the appear animation: the bubble is
                                        // invisible at half size and grows to full size and full
                                        // opacity over 200 ms.
                                        view.setAlpha(0.0F);
                                        view.setScaleX(0.5F);
                                        view.setScaleY(0.5F);
                                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
                                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.5F, 1.0F});
                                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.5F, 1.0F});
                                        fadeIn.setDuration(200L);
                                        scaleX.setDuration(200L);
                                        scaleY.setDuration(200L);
                                        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
                                        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
                                        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
                                        fadeIn.start();
                                        scaleX.start();
                                        scaleY.start();
                                        // Each tap restarts the bubble's 3 s life and then toggles
                                        // the panel. The panel closes if this bubble already owns
                                        // it; otherwise it opens for this bubble, replacing any
                                        // other panel.
                                        view.setOnClickListener(new OnClickListener() {
                                            public void onClick(View v) {
                                                if (entry == null) {
                                                    return;
                                                }

                                                CircleCommentOverlayView.this.scheduleEntryHide(entry);
                                                // A second tap on the same entry closes its panel
                                                if (CircleCommentOverlayView.this.panelView != null && CircleCommentOverlayView.this.panelEntry == entry) {
                                                    CircleCommentOverlayView.this.clearPanel();
                                                } else {
                                                    CircleCommentOverlayView.this.showPanel(entry);
                                                }

                                            }
                                        });
                                        // Sent once per bubble, after the bubble has been
                                        // positioned, with the two flags taken from its item.
                                        BdStatisticsService.getInstance().sendEvent("10561", "act_id", "10561", "isLimitExceeded", item != null && item.isLimitExceeded() ? 1 : 0, "isHighLike", item != null && item.isHighLike() ? 1 : 0);
                                        if (entry == null) {
                                            return;
                                        }

                                        // The task skips the fade while the entry is marked
                                        // paused. resume clears that mark before it reposts or
                                        // runs the task.
                                        entry.hideTask = new Runnable() {
                                            public void run() {
                                                if (entry != null && !entry.paused) {
                                                    animateEntryOut(entry);
                                                }

                                            }
                                        };
                                        // Starts the 3 s countdown. This is the bubble's first
                                        // scheduling, because its hideTask did not exist before
                                        // this point.
                                        CircleCommentOverlayView.this.scheduleEntryHide(entry);
                                    } catch (Exception e) {
                                    }
                                }

                            }
                        });

                        // Queues the next step 700 ms after this one, whether or not the current
                        // bubble has been laid out yet.
                        if (this.handler != null) {
                            this.handler.postDelayed(new Runnable() {
                                public void run() {
                                    CircleCommentOverlayView.this.showNextItem();
                                }
                            }, 700L);
                        }

                    }
                }
            }
        }
    }

    /**
     * Centres the panel horizontally on its bubble and places it a 4 dp margin below, or above
     * when the bottom edge would pass the overlay's height. Example, if the margin converts to 12
     * px: bubble at (100, 200) sized 160x40, panel 120x60, overlay height 280. panelX = 100 + (160
     * - 120) / 2 = 120; panelY = 200 + 40 + 12 = 252. Since 252 + 60 = 312 > 280, panelY becomes
     * 200 - 60 - 12 = 128.
     */
    public final void positionPanel(View panel, View anchorView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, panel, anchorView) == null) {
            if (panel != null && anchorView != null) {
                try {
                    int w = this.getWidth();
                    int h = this.getHeight();
                    int pw = panel.getWidth();
                    int ph = panel.getHeight();
                    int vw = anchorView.getWidth();
                    int vh = anchorView.getHeight();
                    int margin = DensityUtils2.dpToPxGlobal(4.0F);
                    float x = anchorView.getX();
                    float y = anchorView.getY();
                    float panelX = x + (float)(vw - pw) / 2.0F;
                    float panelY = y + (float)vh + (float)margin;
                    // Place the panel above the anchor when it does not fit below
                    if (panelY + (float)ph > (float)h) {
                        panelY = y - (float)ph - (float)margin;
                    }

                    // Horizontally the panel is clamped inside the overlay; vertically only a
                    // floor of 0 is applied.
                    panelX = Math.max(0.0F, Math.min(panelX, (float)(w - pw)));
                    panel.setTranslationX(panelX);
                    panel.setTranslationY(Math.max(0.0F, panelY));
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Restarts a bubble's 3 s countdown. It drops any pending run of the bubble's hideTask,
     * records the start time and a full 3000 ms budget for pause to measure against, then reposts.
     * Entries whose hideTask is not set yet are ignored.
     */
    public final void scheduleEntryHide(ViewEntry entry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, entry) == null) {
            if (entry != null && entry.hideTask != null && this.handler != null) {
                this.handler.removeCallbacks(entry.hideTask);
                entry.startTime = System.currentTimeMillis();
                entry.remainingTime = 3000L;
                this.handler.postDelayed(entry.hideTask, 3000L);
            }

        }
    }

    /**
     * Opens the action panel for a bubble. If that bubble already owns the open panel, only the
     * panel's 3 s timer restarts. Otherwise any other panel is closed first. The new panel is
     * added invisible, then positioned and revealed once it has been laid out, and a fresh 3 s
     * hide task is posted.
     */
    public final void showPanel(final ViewEntry entry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, entry) == null) {
            if (entry != null && entry.view != null) {
                if (this.panelView != null && this.panelEntry == entry) {
                    // Panel already open for this entry: restart its hide timer
                    if (this.panelHideTask != null && this.handler != null) {
                        this.handler.removeCallbacks(this.panelHideTask);
                        this.handler.postDelayed(this.panelHideTask, 3000L);
                    }

                } else {
                    // clearPanel also cancels the old panel's timer, so that timer cannot close
                    // the panel being opened here.
                    this.clearPanel();
                    this.panelEntry = entry;
                    this.panelView = this.createPanelView(entry.item);
                    if (this.panelView != null) {
                        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        this.addView(this.panelView, lp);
                        this.panelView.setAlpha(0.0F);
                        // Positioning needs the panel's measured size, which exists only after
                        // layout. Until then the alpha of 0 hides the panel sitting in the
                        // top-left corner.
                        this.panelView.post(new Runnable() {
                            public void run() {
                                if (entry != null && entry.view != null) {
                                    try {
                                        CircleCommentOverlayView.this.positionPanel(CircleCommentOverlayView.this.panelView, entry.view);
                                        if (CircleCommentOverlayView.this.panelView != null) {
                                            CircleCommentOverlayView.this.panelView.setAlpha(1.0F);
                                            BdStatisticsService.getInstance().trackAction("10562");
                                        }
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        });
                        this.panelHideTask = new Runnable() {
                            public void run() {
                                CircleCommentOverlayView.this.clearPanel();
                            }
                        };
                        if (this.handler != null) {
                            this.handler.postDelayed(this.panelHideTask, 3000L);
                        }

                    }
                }
            }
        }
    }

    /**
     * Handles a praise tap on a bubble. If the user is not logged in and the context is an
     * Activity, it only shows the login dialog. Otherwise it sends the opposite state through the
     * presenter: "2" when the item is currently liked ("1"), else "1". The item is changed locally
     * only when the listener reports true, so a request that reports false leaves the display as
     * it was.
     */
    public final void togglePraise(final CircleCommentItem item, final LinearLayout container, final ImageView icon, final WKTextView tvCount) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048582, this, item, container, icon, tvCount) == null) {
            if (item != null) {
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && this.getContext() instanceof Activity) {
                    ServiceRegistry.getInstance().getShelfManager().showLoginDialog((Activity) this.getContext());
                } else {
                    // Request the opposite of the current like state
                    String state = "1".equals(item.isUped) ? "2" : "1";
                    String threadId = item.threadId;
                    String nid = item.nid;
                    String replyId = item.replyId;
                    this.getCircleCommentPresenter().deleteComment(state, threadId, nid, replyId, new StateListener() {
                        public void onStateChanged(boolean isAll) {
                            // Example: isUped "0" and likeCount "7" send "1". On success isUped
                            // becomes "1" and likeCount "8", and the bubble is refreshed, along
                            // with the panel's count if the panel is open for this same item. An
                            // empty likeCount counts as 0.
                            if (isAll && item != null) {
                                item.isUped = "1".equals(item.isUped) ? "0" : "1";
                                int count = 0;
                                if (!TextUtils.isEmpty(item.likeCount)) {
                                    count = Integer.parseInt(item.likeCount);
                                }

                                if ("1".equals(item.isUped)) {
                                    ++count;
                                } else {
                                    --count;
                                }

                                item.likeCount = String.valueOf(count);
                                CircleCommentOverlayView.this.updatePraiseView(container, icon, tvCount, item);
                                // This is an identity comparison, so only a panel opened for this
                                // very item object is refreshed.
                                if (CircleCommentOverlayView.this.panelEntry != null && item == CircleCommentOverlayView.this.panelEntry.item && CircleCommentOverlayView.this.panelView != null) {
                                    WKTextView tvPanel = (WKTextView)CircleCommentOverlayView.this.panelView.findViewById(R.id.tv_praise);
                                    if (tvPanel != null) {
                                        CircleCommentOverlayView.this.updatePraiseCount(tvPanel, item);
                                    }
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Makes the same request and the same local flip as togglePraise, started from the panel's
     * praise button. On success it refreshes the panel text view it was given, then the first
     * bubble in entries that shows this same item object and still has a view.
     */
    public final void togglePanelPraise(final CircleCommentItem item, final WKTextView tvCount) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048583, this, item, tvCount) == null) {
            if (item != null && this.getContext() != null) {
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin() && this.getContext() instanceof Activity) {
                    ServiceRegistry.getInstance().getShelfManager().showLoginDialog((Activity) this.getContext());
                } else {
                    // Request the opposite of the current like state
                    String state = "1".equals(item.isUped) ? "2" : "1";
                    String threadId = item.threadId;
                    String nid = item.nid;
                    String replyId = item.replyId;
                    this.getCircleCommentPresenter().deleteComment(state, threadId, nid, replyId, new StateListener() {
                        public void onStateChanged(boolean isAll) {
                            if (isAll && item != null) {
                                item.isUped = "1".equals(item.isUped) ? "0" : "1";
                                int count = 0;
                                if (!TextUtils.isEmpty(item.likeCount)) {
                                    count = Integer.parseInt(item.likeCount);
                                }

                                if ("1".equals(item.isUped)) {
                                    ++count;
                                } else {
                                    --count;
                                }

                                item.likeCount = String.valueOf(count);
                                CircleCommentOverlayView.this.updatePraiseCount(tvCount, item);
                                // Refresh the praise area of the floating entry showing this item
                                if (CircleCommentOverlayView.this.entries != null) {
                                    Iterator iterator = CircleCommentOverlayView.this.entries.iterator();

                                    // The nested loops skip null entries and entries for other
                                    // items. The loop ends at the end of the list, or after the
                                    // first bubble that has a view has been refreshed.
                                    while(true) {
                                        ViewEntry entry;
                                        do {
                                            do {
                                                if (!iterator.hasNext()) {
                                                    return;
                                                }

                                                entry = (ViewEntry)iterator.next();
                                            } while(entry == null);
                                        } while(item != entry.item);

                                        if (entry.view != null) {
                                            LinearLayout container = (LinearLayout)entry.view.findViewById(R.id.ll_circle_praise_area);
                                            ImageView icon = (ImageView)entry.view.findViewById(R.id.iv_circle_praise_icon);
                                            WKTextView tvCount = (WKTextView)entry.view.findViewById(R.id.tv_circle_praise_count);
                                            CircleCommentOverlayView.this.updatePraiseView(container, icon, tvCount, item);
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Shows a bubble's praise area when the item is liked by the user or has more than 5 likes,
     * and hides it otherwise; the number itself only appears above 5. Examples: liked with "3"
     * gives the area and the liked icon with no number; not liked with "8" gives the area, the
     * plain icon and the number formatted by StringFormatUtils.formatWan; not liked with "3" hides
     * the area. A non-numeric likeCount throws inside the try and leaves the views unchanged.
     */
    public final void updatePraiseView(LinearLayout container, ImageView icon, WKTextView tvCount, CircleCommentItem item) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048584, this, container, icon, tvCount, item) == null) {
            if (container != null && icon != null && tvCount != null && item != null) {
                try {
                    int count = 0;
                    if (!TextUtils.isEmpty(item.likeCount)) {
                        count = Integer.parseInt(item.likeCount);
                    }

                    boolean isPraised = "1".equals(item.isUped);
                    boolean hasCount = isPraised || count > 5;
                    boolean showNum = count > 5;
                    if (hasCount || showNum) {
                        container.setVisibility(View.VISIBLE);
                        icon.setImageResource(isPraised ? R.drawable.ic_circle_comment_praised : R.drawable.ic_circle_comment_praise);
                        if (showNum) {
                            tvCount.setVisibility(View.VISIBLE);
                            String formatted = StringFormatUtils.formatWan(Math.max(0, count));
                            tvCount.setText(formatted);
                        } else {
                            tvCount.setVisibility(View.GONE);
                        }
                    } else {
                        container.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Fills the panel's praise text with the count formatted by formatWan, floored at 0, and shows
     * an empty count as 0. When the item is liked it uses colour color_ff7733 and the liked
     * drawable above the text; otherwise it uses white and the plain drawable.
     */
    public final void updatePraiseCount(WKTextView tvCount, CircleCommentItem item) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048585, this, tvCount, item) == null) {
            if (tvCount != null && item != null) {
                try {
                    String rawCount = TextUtils.isEmpty(item.likeCount) ? "0" : item.likeCount;
                    String displayCount = TextUtils.isEmpty(rawCount) ? rawCount : StringFormatUtils.formatWan(Math.max(0, Integer.parseInt(rawCount)));
                    tvCount.setText(displayCount);
                    if ("1".equals(item.isUped)) {
                        tvCount.setTextColor(this.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
                    } else {
                        tvCount.setTextColor(this.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
                    }

                    tvCount.setCompoundDrawablesWithIntrinsicBounds(0, "1".equals(item.isUped) ? R.drawable.ic_circle_comment_praised : R.drawable.ic_circle_comment_praise, 0, 0);
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Adds a page to the tail of the queue without clearing anything or starting playback. A
     * running chain picks the items up on its next step; a chain that has already stopped needs
     * start again. Null or empty lists are ignored.
     */
    public void appendData(List<CircleCommentItem> items) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, items) == null) {
            if (items != null && !items.isEmpty()) {
                if (this.pendingItems != null) {
                    this.pendingItems.addAll(items);
                }

            }
        }
    }

    /**
     * Counts only items still waiting, not bubbles on screen. showNextItem compares this value
     * with 10 after each poll.
     */
    public int getQueueSize() {
        InterceptResult result;
        if ($ic != null) {
            result = $ic.invokeV(1048587, this);
            if (result != null) {
                return result.intValue;
            }
        }

        return this.pendingItems != null ? this.pendingItems.size() : 0;
    }

    public boolean isFirstPlayed() {
        InterceptResult result;
        if ($ic != null) {
            result = $ic.invokeV(1048588, this);
            if (result != null) {
                return result.booleanValue;
            }
        }

        return this.firstPlayed;
    }

    public boolean isPaused() {
        InterceptResult result;
        if ($ic != null) {
            result = $ic.invokeV(1048589, this);
            if (result != null) {
                return result.booleanValue;
            }
        }

        return this.paused;
    }

    public boolean isPlaying() {
        InterceptResult result;
        if ($ic != null) {
            result = $ic.invokeV(1048590, this);
            if (result != null) {
                return result.booleanValue;
            }
        }

        return this.playing;
    }

    /**
     * Freezes playback. It clears every handler callback at once, which removes the pending
     * playback step, all bubble hide tasks and the panel timer, and stores how much of its 3 s
     * each bubble has left. Example: a bubble scheduled at t=1000 with 3000 left and paused at
     * t=2200 keeps a remainingTime of 1800. Further calls do nothing until resume.
     */
    public void pause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048591, this) == null) {
            if (!this.paused) {
                this.paused = true;
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages((Object)null);
                }

                // Remember how much display time each entry has left
                if (this.entries != null) {
                    Iterator iterator = this.entries.iterator();

                    while(iterator.hasNext()) {
                        ViewEntry entry = (ViewEntry)iterator.next();
                        if (entry != null) {
                            entry.paused = true;
                            long elapsed = System.currentTimeMillis() - entry.startTime;
                            // The floor of 0 makes an overdue bubble fade right away on resume
                            // rather than being posted with a negative delay.
                            entry.remainingTime = Math.max(0L, entry.remainingTime - elapsed);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the view to its starting state: all flags off including firstPlayed, all handler
     * callbacks removed, queue and entries emptied, panel closed and every child view removed.
     * Unlike setData, it also stops playback and cancels pending timers.
     */
    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048592, this) == null) {
            try {
                this.playing = false;
                this.paused = false;
                this.firstPlayed = false;
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages((Object)null);
                }

                if (this.pendingItems != null) {
                    this.pendingItems.clear();
                }

                if (this.entries != null) {
                    this.entries.clear();
                }

                this.clearPanel();
                this.removeAllViews();
            } catch (Exception e) {
            }

        }
    }

    /**
     * Undoes pause. Each bubble with time left is reposted for exactly that remainder from now,
     * and a bubble with none left fades out immediately. Then, if playback was running or items
     * are waiting, the chain restarts with an immediate showNextItem. Only bubble timers are
     * reposted here, so a panel left open across the pause stays until a tap, clearPanel or its
     * bubble's fade closes it.
     */
    public void resume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048593, this) == null) {
            if (this.paused) {
                this.paused = false;
                if (this.entries != null) {
                    Iterator iterator = this.entries.iterator();

                    while(iterator.hasNext()) {
                        ViewEntry entry = (ViewEntry)iterator.next();
                        if (entry != null) {
                            entry.paused = false;
                            if (entry.remainingTime <= 0L) {
                                if (entry.hideTask != null) {
                                    entry.hideTask.run();
                                }
                            } else if (this.handler != null) {
                                this.handler.removeCallbacks(entry.hideTask);
                                // startTime is reset so that a later pause subtracts only the time
                                // since this resume from the stored remainder.
                                entry.startTime = System.currentTimeMillis();
                                this.handler.postDelayed(entry.hideTask, entry.remainingTime);
                            }
                        }
                    }
                }

                // After a pause this also starts playback when it had not been playing, as long as
                // the queue is non-empty.
                if (this.playing || this.pendingItems != null && !this.pendingItems.isEmpty()) {
                    if (!this.playing) {
                        this.playing = true;
                    }

                    this.showNextItem();
                }

            }
        }
    }

    /**
     * Replaces the content for a new image: it empties the queue, removes all children and
     * entries, closes the panel, then queues the new items. It neither changes playing nor cancels
     * handler callbacks. A step already posted therefore continues the chain with the new queue;
     * otherwise start is needed to begin playback.
     */
    public void setData(List<CircleCommentItem> items) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048594, this, items) == null) {
            try {
                if (this.pendingItems != null) {
                    this.pendingItems.clear();
                }

                this.removeAllViews();
                if (this.entries != null) {
                    this.entries.clear();
                }

                this.clearPanel();
                if (items != null && !items.isEmpty() && this.pendingItems != null) {
                    this.pendingItems.addAll(items);
                    return;
                }
            } catch (Exception e) {
            }

        }
    }

    public void setHasMore(boolean hasMore) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048595, this, hasMore) == null) {
            this.hasMore = hasMore;
        }
    }

    /**
     * Only stores the rectangle. It is read when each bubble is positioned, so a change affects
     * bubbles shown afterwards, not those already placed.
     */
    public void setImageBounds(int imageX, int imageY, int imageWidth, int imageHeight) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIII(1048596, this, imageX, imageY, imageWidth, imageHeight) == null) {
            this.imageX = imageX;
            this.imageY = imageY;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }
    }

    public void setImageUrl(String imageUrl) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048597, this, imageUrl) == null) {
            this.imageUrl = imageUrl;
        }
    }

    public void setOnCircleCommentPanelListener(OnCircleCommentPanelListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, listener) == null) {
            this.panelListener = listener;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048599, this, listener) == null) {
            this.loadMoreListener = listener;
        }
    }

    /**
     * Starts a playback chain if none is running: it sets playing, clears paused, marks
     * firstPlayed and runs the first step at once. A call while playing is ignored, including
     * while paused, where resume is needed instead.
     */
    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048600, this) == null) {
            if (!this.playing) {
                this.playing = true;
                this.paused = false;
                this.firstPlayed = true;
                this.showNextItem();
            }
        }
    }

    /**
     * Builds one bubble from view_circle_comment_item. It returns null when the item is null, the
     * Activity is gone, inflation throws, or the avatar or content view is missing. The content is
     * passed with the limit 10 to EmojiSpanHelper.truncateWithEmoji before being shown. An avatar
     * is loaded only when the item's uid equals WKConfig.getInstance().wordText and the item has
     * an avatar URL; every other bubble keeps its avatar hidden.
     */
    public final View createEntryView(final CircleCommentItem item) {
        InterceptResult result;
        if ($ic != null) {
            result = $ic.invokeL(1048601, this, item);
            if (result != null) {
                return (View)result.objValue;
            }
        }

        if (item != null && !ActivityUtil.isActivityGone(this.getContext())) {
            try {
                View v = View.inflate(this.getContext(), R.layout.view_circle_comment_item, (ViewGroup)null);
                if (v == null) {
                    return null;
                } else {
                    final CircleImageView avatarView = (CircleImageView)v.findViewById(R.id.iv_avatar_img);
                    final ImageView avatarFrameView = (ImageView)v.findViewById(R.id.iv_avatar_frame_img);
                    final WKTextView contentView = (WKTextView)v.findViewById(R.id.tv_circle_content);
                    if (avatarView != null && contentView != null) {
                        String text = item.content;
                        if (text == null) {
                            text = "";
                        }

                        CharSequence ellipsized = EmojiSpanHelper.truncateWithEmoji(text, 10);
                        EmojiSpanHelper.setEmojiText(contentView, ellipsized);
                        boolean isSelf = false;
                        if (!TextUtils.isEmpty(item.uid)) {
                            isSelf = item.uid.equals(WKConfig.getInstance().wordText);
                        }

                        // The avatar stays hidden until it has loaded
                        if (isSelf && !TextUtils.isEmpty(item.avatar)) {
                            avatarView.setVisibility(View.GONE);
                            ImageLoader2.getInstance().loadUrlWithListener(this.getContext(), item.avatar, avatarView, new ResultCallback() {
                                public void onSuccess(int statusCode, Object data) {
                                    // Image loads finish asynchronously, and the Activity check
                                    // keeps this callback from touching the views of a screen that
                                    // has gone.
                                    if (avatarView != null && !ActivityUtil.isActivityGone(CircleCommentOverlayView.this.getContext())) {
                                        avatarView.setVisibility(View.VISIBLE);
                                        if (avatarFrameView != null) {
                                            // The frame image is requested only after the avatar
                                            // has loaded, so a frame never shows without its
                                            // avatar.
                                            if (item != null && !TextUtils.isEmpty(item.avatarImageURL)) {
                                                avatarFrameView.setVisibility(View.GONE);
                                                ImageLoader2.getInstance().loadUrlWithListener(CircleCommentOverlayView.this.getContext(), item.avatarImageURL, avatarFrameView, new ResultCallback() {
                                                    public void onSuccess(int statusCode, Object data) {
                                                        if (avatarFrameView != null && !ActivityUtil.isActivityGone(CircleCommentOverlayView.this.getContext())) {
                                                            avatarFrameView.setVisibility(View.VISIBLE);
                                                        }

                                                    }

                                                    public void onError(int statusCode, Object responseMsg) {
                                                        if (avatarFrameView != null && !ActivityUtil.isActivityGone(CircleCommentOverlayView.this.getContext())) {
                                                            avatarFrameView.setVisibility(View.GONE);
                                                        }

                                                    }
                                                });
                                            } else {
                                                avatarFrameView.setVisibility(View.GONE);
                                            }

                                        }
                                    }
                                }

                                public void onError(int statusCode, Object responseMsg) {
                                    if (avatarView != null && !ActivityUtil.isActivityGone(CircleCommentOverlayView.this.getContext())) {
                                        avatarView.setVisibility(View.GONE);
                                    }

                                }
                            });
                        } else {
                            avatarView.setVisibility(View.GONE);
                        }

                        // The praise area gets its own listener, and quick repeated taps are
                        // dropped. The event records a like type of 0 when the item is already
                        // liked and 1 otherwise, and then togglePraise sends the request.
                        LinearLayout praiseContainer = (LinearLayout)v.findViewById(R.id.ll_circle_praise_area);
                        ImageView praiseIcon = (ImageView)v.findViewById(R.id.iv_circle_praise_icon);
                        WKTextView tvCount = (WKTextView)v.findViewById(R.id.tv_circle_praise_count);
                        if (praiseContainer != null && praiseIcon != null && tvCount != null) {
                            this.updatePraiseView(praiseContainer, praiseIcon, tvCount, item);
                            praiseContainer.setOnClickListener(new OnClickListener() {
                                public void onClick(View view) {
                                    if (!ClickUtils3.isQuickDoubleTap()) {
                                        BdStatisticsService.getInstance().sendEvent("10563", "act_id", "10563", "actionLocation", "danmaku", "likeType", item != null && "1".equals(item.isUped) ? 0 : 1);
                                        CircleCommentOverlayView.this.togglePraise(item, praiseContainer, praiseIcon, tvCount);
                                    }
                                }
                            });
                        }

                        return v;
                    }

                    return null;
                }
            } catch (Exception e) {
            }
        }

        return null;
    }

    /**
     * Builds the action panel from view_circle_comment_panel, or returns null in the same failure
     * cases as createEntryView. Its praise button toggles the like through togglePanelPraise, and
     * its reply button calls panelListener with the item. Both buttons then close the panel at
     * once, and quick repeated taps are ignored.
     */
    public final View createPanelView(final CircleCommentItem item) {
        InterceptResult result;
        if ($ic != null) {
            result = $ic.invokeL(1048602, this, item);
            if (result != null) {
                return (View)result.objValue;
            }
        }

        if (item != null && !ActivityUtil.isActivityGone(this.getContext())) {
            try {
                View v = View.inflate(this.getContext(), R.layout.view_circle_comment_panel, (ViewGroup)null);
                if (v == null) {
                    return null;
                } else {
                    final WKTextView tvPraise = (WKTextView)v.findViewById(R.id.tv_praise);
                    final WKTextView tvReply = (WKTextView)v.findViewById(R.id.tv_reply);
                    if (tvPraise != null && tvReply != null) {
                        // The initial text, colour and icon follow the item's current like state.
                        this.updatePraiseCount(tvPraise, item);
                        tvPraise.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                if (!ClickUtils3.isQuickDoubleTap()) {
                                    BdStatisticsService.getInstance().sendEvent("10563", "act_id", "10563", "actionLocation", "actionPanel", "likeType", item != null && "1".equals(item.isUped) ? 0 : 1);
                                    CircleCommentOverlayView.this.togglePanelPraise(item, tvPraise);
                                    CircleCommentOverlayView.this.clearPanel();
                                }
                            }
                        });
                        tvReply.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                if (!ClickUtils3.isQuickDoubleTap()) {
                                    if (CircleCommentOverlayView.this.panelListener != null) {
                                        CircleCommentOverlayView.this.panelListener.onReplyClicked(item);
                                    }

                                    CircleCommentOverlayView.this.clearPanel();
                                }
                            }
                        });
                        return v;
                    }

                    return null;
                }
            } catch (Exception e) {
            }
        }

        return null;
    }

    /**
     * Closes the panel if one is open. It cancels the hide timer first, so that timer cannot fire
     * later, then detaches the view and forgets the owning bubble. With no panel open it only
     * resets panelEntry, so showPanel can call it before opening a new panel.
     */
    public final void clearPanel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048603, this) == null) {
            try {
                if (this.panelHideTask != null && this.handler != null) {
                    this.handler.removeCallbacks(this.panelHideTask);
                    this.panelHideTask = null;
                }

                if (this.panelView != null) {
                    this.removeView(this.panelView);
                    this.panelView = null;
                }

                this.panelEntry = null;
            } catch (Exception e) {
            }

        }
    }

    /**
     * Notified when the panel's reply button is tapped, with the item the panel was opened for.
     */
    public interface OnCircleCommentPanelListener {
        void onReplyClicked(CircleCommentItem item);
    }

    /**
     * Asked for more items for the given image URL while hasMore is set and ten or fewer items are
     * queued. appendData and setHasMore are the inputs that take such a page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(String imageUrl);
    }

    /**
     * Per-bubble state: its view, the item it shows, the timer that fades it out, and the pause
     * bookkeeping. startTime is when the current countdown began and remainingTime is the budget
     * it began with. pause turns these into the time left, and resume reposts from that.
     */
    public static class ViewEntry {
        public View view;
        public CircleCommentItem item;
        public long startTime;
        public long remainingTime;
        public Runnable hideTask;
        /**
         * Set by pause and cleared by resume; the bubble's hideTask checks it before fading.
         */
        public boolean paused;

        public ViewEntry() {
        }
    }
}
