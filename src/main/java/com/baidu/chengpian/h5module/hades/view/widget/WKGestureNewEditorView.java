/*
 * Implements a side panel that the user drags in from the right edge during a horizontal swipe,
 * and that opens a document editor when released far enough. The host passes gesture callbacks in:
 * handleScroll decides once per gesture whether the swipe qualifies, then dragBy moves the view
 * and sets isTimeEffective, while playArrowAnim turns the arrow to match. handleActionUp, or
 * hideNewEditorView, opens the editor if the threshold was reached; packUpView then clears all
 * per-gesture flags and slides the view away before PackUpTask moves it back to initialX. initialX
 * and viewWidth are captured once, after layout, by InitialPositionTask.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.ScreenUtils;

import app.account.ServiceRegistry;

public class WKGestureNewEditorView extends FrameLayout {
    public String docId;
    public Context context;
    public ImageView arrowView;
    public boolean arrowExpanded;
    public boolean isTimeEffective;
    public boolean canSwipe;
    public boolean isFirstScrollAction;
    public boolean isStatistics;
    public int viewWidth;
    public float initialX;

    public WKGestureNewEditorView(@NonNull Context context) {
        this(context, null);
    }

    public WKGestureNewEditorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKGestureNewEditorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WKGestureNewEditorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    public final void openEditor() {
        ServiceRegistry.getInstance().getShelfManager().openSchema(
                (Activity) context,
                "bdchengpian://chengpian/operation?type=194&isFocus=0&source=newDoc&from=ppt_preview_left_swipe_new"
        );
        BdStatisticsService.getInstance().sendEvent("8077",
                "act_id", "8077",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "docId", docId,
                "source", "PPTPreview",
                "target", "docEditPage");
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_gesture_new_editor, this);
        arrowView = findViewById(R.id.gesture_new_doc_arrow);
        // Posted so the off-screen move and the width and X readings happen after layout; read
        // directly here, getWidth would still be zero.
        post(new InitialPositionTask());
    }

    public final boolean isEditorAvailable() {
        try {
            // True only when the host activity is on top, matched by its class name; a context
            // that is not an Activity, or any other exception, yields false, so gestures are
            // ignored.
            return ActivityUtil.isTopActivity((Activity) context, context.getClass().getName());
        } catch (Exception ignored) {

        }
        return false;
    }

    public final void moveOffScreenIfNeeded() {
        // In portrait the view is parked at the screen's right edge, so initialX becomes the
        // screen width and the panel starts hidden; in landscape its laid-out X is kept.
        if (!DensityUtils2.isLandscape(context)) {
            setX(ScreenUtils.getScreenWidth());
        }
    }

    public final void recordInitialPosition() {
        viewWidth = getWidth();
        initialX = getX();
    }

    private class InitialPositionTask implements Runnable {
        @Override
        public void run() {
            moveOffScreenIfNeeded();
            recordInitialPosition();
        }
    }

    public final void dragBy(float offset) {
        try {
            // Example: initialX 1080, viewWidth 200, offset -180 gives 900; 1080 - 900 = 180 is at
            // least 170 (85% of 200), so a release now opens the editor.
            float dragLength = initialX + offset;
            // dragged past 85% of the width: releasing opens the editor
            isTimeEffective = initialX - dragLength >= viewWidth * 0.85d;
            // Stops the panel once it is fully revealed: with the numbers above, offset -300 gives
            // 780, which is below 880, so X is held at 880, that is initialX - viewWidth.
            if (Math.abs(dragLength) < initialX - viewWidth) {
                dragLength = initialX - viewWidth;
            }
            setX(dragLength);
            // The 8076 event is sent once per gesture, as soon as any part of the panel is on
            // screen; packUpView clears isStatistics for the next gesture.
            if (dragLength < ScreenUtils.getScreenWidth() && !isStatistics) {
                isStatistics = true;
                BdStatisticsService.getInstance().sendEvent("8076",
                        "act_id", "8076",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "source", "PPTPreview",
                        "target", "docEditPage");
            }
        } catch (Exception ignored) {
        }
    }

    public void handleActionUp() {
        try {
            if (!isEditorAvailable()) {
                return;
            }

            if (isTimeEffective) {
                openEditor();
                playArrowAnim(false);
            }
            // Packing up runs whether or not the editor opened, so every release resets the
            // gesture state.
            packUpView();
            // Runs once the 300 ms slide has played, moving the real X, which is still at the
            // dragged position, back to initialX.
            postDelayed(new PackUpTask(), 300);
        } catch (Exception ignored) {
        }
    }

    public void handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isEditorAvailable()) {
            return;
        }

        // Direction is judged only on the first scroll event of a gesture: GestureDetector reports
        // distanceX as previous minus current X, so a positive value that outweighs the vertical
        // distance means a mostly leftward swipe.
        if (!isFirstScrollAction) {
            isFirstScrollAction = true;
            if (distanceX > 0 && distanceX > Math.abs(distanceY)) {
                canSwipe = true;
            }
        }

        if (canSwipe) {
            // The offset is measured from the gesture's down event rather than summed from
            // distances, so dragBy always positions the view relative to initialX.
            dragBy(e2.getX() - e1.getX());
            // The arrow is animated only when the threshold state changes, so repeated scroll
            // events do not restart the rotation.
            if (isTimeEffective && !arrowExpanded) {
                playArrowAnim(true);
            } else if (!isTimeEffective && arrowExpanded) {
                playArrowAnim(false);
            }
        }
    }

    public void hideNewEditorView() {
        // Clearing the flag first makes the following release pack the panel up without opening
        // the editor.
        isTimeEffective = false;
        handleActionUp();
    }

    public void packUpView() {
        // Resets every per-gesture flag, so the next scroll decides canSwipe afresh and can send
        // 8076 again.
        arrowExpanded = false;
        isTimeEffective = false;
        canSwipe = false;
        isFirstScrollAction = false;
        isStatistics = false;
        // Slides the view right by its own width, off the screen edge.
        TranslateAnimation animation = new TranslateAnimation(
                0, getWidth(), 0, 0);
        animation.setDuration(300);
        startAnimation(animation);
    }

    private class PackUpTask implements Runnable {
        @Override
        public void run() {
            setX(initialX);
        }
    }

    public void playArrowAnim(boolean expand) {
        // Recorded before animating, so handleScroll compares against the target state.
        arrowExpanded = expand;
        RotateAnimation animation;
        if (expand) {
            animation = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            try {
                // Vibrates only when expanding, marking the moment the release threshold is
                // crossed; any failure is only printed.
                ActivityUtil.vibrateDevice((Activity) getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            animation = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(300);
        // Fill-after keeps the arrow at its end angle, since the animation does not change the
        // view's rotation property.
        animation.setFillAfter(true);
        arrowView.startAnimation(animation);
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }
}
