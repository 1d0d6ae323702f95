/*
 * Top-anchored banner that shows one role chat push entry (name, text and avatar), slides in, and
 * closes after five seconds, on an upward fling, or when tapped. Callers build it with of(),
 * attach it to a parent, then call setData() and show(). Every close path goes through dismiss(),
 * which clears the entity, so showing the banner again needs fresh data.
 */
package com.baidu.chengpian.main.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.RoleChatPushEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import imageloader.ImageLoader;

import stats2.ProtocolManager;

import app.util5.TaskExecutor2;

/**
 * 角色聊天推送提示 view
 */
public class RoleChatPushTipsView extends FrameLayout {

    public static final String TAG = "RoleChatPushTipsView";
    public TextView titleView;
    public TextView contentView;

    public OnDismissListener dismissListener;
    public RoleChatPushEntity entity;
    /**
     * Holds the last animation started, either the slide-in from show() or the slide-out started
     * by the fling listener.
     */
    public Animation animation;
    public ImageView avatarView;
    public Rect hitRect = new Rect();
    /**
     * One instance is reused so that removeCallbacks in show() and dismiss() matches the runnable
     * that was posted.
     */
    public Runnable dismissRunnable = new RoleChatPushTipsView$DismissRunnable(this);
    public GestureDetector gestureDetector;

    public static class SimpleAnimationListener implements Animation.AnimationListener {

        public SimpleAnimationListener() {
        }

        @Override public void onAnimationStart(Animation animation) {
        }

        @Override public void onAnimationEnd(Animation animation) {
        }

        @Override public void onAnimationRepeat(Animation animation) {
        }
    }

    public RoleChatPushTipsView(@NonNull Context context) {
        this(context, null);
    }

    public RoleChatPushTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoleChatPushTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoleChatPushTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Builds a banner laid out at full width and content height, 40dp below the parent's top. It
     * is tagged with TAG so the view can be identified.
     */
    public static RoleChatPushTipsView of(@NonNull Context context) {
        RoleChatPushTipsView view = new RoleChatPushTipsView(context);
        view.setTag(TAG);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils2.dpToPxGlobal(40.0F), 0, 0);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Cancelling the timer stops a banner closed by a tap or fling from running dismiss again
     * later and resending the event. The listener runs before the entity is cleared, so it can
     * still read getData().
     */
    public void dismiss() {
        setVisibility(GONE);
        removeFromParent();
        TaskExecutor2.removeCallbacks(dismissRunnable);
        if (dismissListener != null) dismissListener.onDismiss();
        entity = null;
    }

    /**
     * If no child consumes the event, the view claims it when it falls inside its own drawing
     * rect, so touches on the banner do not reach views beneath it. For example, a tap at (500,
     * 120) on a 1080x200 banner is claimed.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = super.dispatchTouchEvent(event);
        if (!result) {
            // 子 view 未消费时，落在自身区域内的事件也视为已处理
            hitRect.setEmpty();
            getDrawingRect(hitRect);
            return hitRect.contains((int) event.getX(), (int) event.getY());
        }
        return result;
    }

    /**
     * Inflates the layout into this frame, caches the three child views and starts the banner
     * hidden. The gesture detector gets the device-scaled slop and fling speed.
     */
    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_role_chat_push_tips, this);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        avatarView = findViewById(R.id.iv_avatar);
        setVisibility(GONE);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        int minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        gestureDetector = new GestureDetector(context, new RoleChatPushTipsView$FlingListener(this, touchSlop, minFlingVelocity));
    }

    /**
     * Runs from a post in setData, because getLineCount returns 0 until the text has been laid
     * out. Content of more than one line gets a 1dp top margin and a single line gets 8dp.
     */
    public final void adjustContentTopMargin() {
        if (contentView == null) return;
        if (contentView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            lp.topMargin = DensityUtils2.dpToPxGlobal(contentView.getLineCount() > 1 ? 1.0F : 8.0F);
            contentView.setLayoutParams(lp);
        }
    }

    /**
     * Ignores quick repeat taps and closes at once when there is no entity. Otherwise it sends
     * statistics event 10540 and opens the entity's link, falling back to a fixed in-app link if
     * that fails, then closes. The context must be an Activity or the cast throws.
     */
    public final void onContentClick(View view) {
        if (ClickUtils.isQuickDoubleTap()) return;
        if (entity == null) {
            dismiss();
            return;
        }
        BdStatisticsService.getInstance().sendEvent("10540", "act_id", "10540");
        boolean scheme = ProtocolManager.getInstance().getHostProvider().openLink((Activity) getContext(), entity.link);
        if (!scheme) {
            ProtocolManager.getInstance().getHostProvider().openLink((Activity) getContext(), "bdchengpian://chengpian/operation?type=1025");
        }
        dismiss();
    }

    @Nullable public RoleChatPushEntity getData() {
        return entity;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Every touch goes to the gesture detector first so flings are seen, while the default
     * handling still fires the click listener set in setData.
     */
    @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * A null entity clears the stored data but leaves the earlier text, avatar and click listener
     * in place.
     */
    public void setData(RoleChatPushEntity entity) {
        this.entity = entity;
        if (this.entity == null) return;
        titleView.setText(this.entity.name);
        contentView.setText(this.entity.content);
        contentView.post(() -> adjustContentTopMargin());
        ImageLoader.getInstance().loadWithPlaceholderAsync(getContext(), this.entity.avatar, null, avatarView);
        setOnClickListener(v -> onContentClick(v));
    }

    public void setOnDismissListener(@NonNull OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Shows only when data is present, flagged to show and not already visible. It re-arms the
     * five-second auto-dismiss by removing any pending run before posting a new one, then sends
     * statistics event 10539.
     */
    public void show() {
        if (entity == null)
            return;
        if (!entity.show) return;
        if (isShowing()) return;
        setVisibility(VISIBLE);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
        startAnimation(animation);
        TaskExecutor2.removeCallbacks(dismissRunnable);
        TaskExecutor2.postDelayed(dismissRunnable, 5000L);
        BdStatisticsService.getInstance().sendEvent("10539", "act_id", "10539");
    }

    /**
     * Called by dismiss() on every close, before the entity is cleared.
     */
    public interface OnDismissListener {

        void onDismiss();
    }

}
