/*
 * Lays out menu item children on a quarter circle around one corner of a square, with a center
 * button in that corner, and lets the user turn the ring by dragging. setDirection picks the
 * corner and sets the rotation sense, initialAngle and currentAngle, so those start values depend
 * on it being called. A drag in dispatchTouchEvent maps touch points through toMenuCoordinates and
 * computeAngle into angle steps for rotateView, and requestLayout then re-places items in onLayout
 * via computePositionForAngle, one 45-degree slot per item. On release getSnapAngleOffset finds
 * the offset to a 45-degree multiple, applied at once or spread over FlingRunnable steps. Expand
 * and collapse animations move items between the corner and their laid-out spot, with isAnimating
 * blocking touch handling and new animations until an animation set ends.
 */
package com.baidu.chengpian.aigc.widget.floatingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

import com.baidu.chengpian.R;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.List;

import app.util5.TaskExecutor2;

import floatingmenu.FloatingMenuUtils;

/**
 * 旋转的菜单容器
 */
public class WKFloatingMenuView extends ViewGroup {

    /**
     * Receives item taps through MenuItemClickListener and center-button taps through
     * CenterClickListener; while null, taps are ignored.
     */
    private OnFloatingMenuItemClickListener itemClickListener;
    /**
     * Gets onRotateStart for a DOWN outside the menu area, and onRotateEnd after every nonzero
     * rotateView step, not only at gesture end.
     */
    private OnFloatingMenuRotateListener rotateListener;

    /**
     * Set from the size of the latest nonempty list passed to addMenuItemViews; when true, drag
     * rotation is skipped and onLayout shifts the ring by one slot.
     */
    private boolean hasSingleItem = false;

    /**
     * Last touch point; each MOVE measures its angle change from here.
     */
    private float previousX;
    private float previousY;
    /**
     * BOTTOM_RIGHT by default, but the matching angles and rotation sense are only set by
     * setDirection.
     */
    private WKFloatingMenuDirection direction = WKFloatingMenuDirection.DIRECTION_BOTTOM_RIGHT;
    /**
     * Reference angle: rotateView's limits and onLayout's selected slot are measured as offsets
     * from it.
     */
    private float initialAngle = 0f;
    /**
     * Angle change of the latest MOVE, reset on DOWN; on UP its size decides whether the event is
     * consumed.
     */
    private float angleDelta;
    /**
     * True while FlingRunnable is stepping; a DOWN during a fling stops it.
     */
    private boolean isFlinging;
    private FlingRunnable flingRunnable;
    /**
     * Sign of the 45-degree step between successive items in onLayout, and which side rotateView
     * treats as the short limit.
     */
    private boolean isClockwise = true;
    /**
     * Angle in degrees of the first item; not wrapped here, onLayout wraps a local copy.
     */
    private float currentAngle = 0f; // new current angle to position
    /**
     * Whether the last rotateView step did not lower currentAngle; getSnapAngleOffset uses it to
     * pick the snap direction.
     */
    private boolean isRotatingForward = false; //正向旋转角度标识
    /**
     * Set when an item animation starts and cleared by either end listener; while true, touches
     * pass straight to super and collapseWithAnimation returns at once.
     */
    private boolean isAnimating = false;

    /**
     * Summed absolute movement since DOWN, compared by onInterceptTouchEvent against a 5 px
     * threshold.
     */
    private float totalDeltaX; //x偏移位移
    private float totalDeltaY; //y偏移位移

    private float currentX; //当前x坐标
    private float currentY; //当前y坐标

    /**
     * Reference point for that sum; moved only after the threshold is crossed.
     */
    private float lastX; //最近一次x坐标
    private float lastY; //最近一次y坐标

    public WKFloatingMenuView(Context context) {
        this(context, null);
    }

    public WKFloatingMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKFloatingMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors chain into this one.
     */
    public WKFloatingMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }


    /**
     * 添加子menu
     * @param views menu集合
     */
    public void addMenuItemViews(List<WKFloatingMenuItemView> views) {
        // A null or empty list adds nothing and leaves hasSingleItem as it was; items start
        // INVISIBLE and onLayout shows each one that is not GONE.
        if (views != null && views.size() > 0) {
            hasSingleItem = (views.size() == 1);
            for (WKFloatingMenuItemView view : views) {
                view.setVisibility(INVISIBLE);
                // Each item gets its own listener holding the item, so onItemClick reports which
                // one was tapped.
                view.setOnClickListener(new MenuItemClickListener(this, view));
                addView(view);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A single item cannot rotate, and during animations item positions belong to the
        // animators, so both cases skip rotation handling.
        if (hasSingleItem || isAnimating) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                previousX = x;
                previousY = y;
                angleDelta = 0;
                // A DOWN during a fling stops it and is consumed, so the touch that stops the ring
                // does not also click an item.
                if (isFlinging) {
                    removeCallbacks(flingRunnable);
                    isFlinging = false;
                    return true; // consume event
                }
                // Touches outside the quarter disc are consumed after notifying the listener; with
                // no listener they pass on to the children.
                if (!isTouchInMenuArea(x, y) && rotateListener != null) {
                    rotateListener.onRotateStart();
                    return true; // consume event
                }
                return super.dispatchTouchEvent(ev); // pass event to ViewGroup
            case MotionEvent.ACTION_MOVE:
                // Dragging cancels any pending visibility restore so it cannot fire mid-drag.
                cancelVisibilityUpdate();
                float start = computeAngle(previousX, previousY);
                float end = computeAngle(x, y);
                angleDelta = end - start;
                LogUtils2.d("WKFloatingMenuView", "mPreviousX:" + previousX + "\t mPreviousY:" + previousY +
                        "\n currentX:" + x + "\t currentY:" + y + "\n start:" + start + "\t end:" + end);
                previousX = x;
                previousY = y;
                // Moves outside the rotate area, or during a fling, are consumed without rotating,
                // so children do not receive them either.
                if (!isFlinging && isTouchInRotateArea(x, y)) {
                    rotateView(angleDelta);
                    requestLayout();
                    return super.dispatchTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                BdStatisticsService.getInstance().trackAction("8101");
                // Visibility restore is delayed 150 ms; the end of a fling posts another one with
                // no delay.
                postVisibilityUpdate(150);
                float offset = getSnapAngleOffset();
                // Offsets of 0.8 degrees or less are left in place; above 5 the offset seeds a
                // fling, otherwise it is applied in one step, still subject to rotateView's 10 or
                // 15 degree clamp.
                if (Math.abs(offset) > 0.8f) { // minimal angle, otherwise too slow
                    if (!isFlinging && Math.abs(offset) > 5) { // to fling
                        removeCallbacks(flingRunnable);
                        flingRunnable = new FlingRunnable(offset);
                        post(flingRunnable);
                    } else { // no fling, simply snap
                        rotateView(offset);
                        requestLayout();
                    }
                }
                // If the last move turned more than 1 degree the UP is consumed so no child sees a
                // click; otherwise the case falls through to default and the event is passed on.
                if (Math.abs(angleDelta) > 1) {
                    // angle is large enough
                    return true; // consume event
                }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 展开强制动画
     */
    public void expandWithAnimation() {
        // Passing true makes collapseWithAnimation expand; the boolean decides direction.
        collapseWithAnimation(true);
    }

    /**
     * 闭合状态动画
     */
    public void collapseWithAnimation() {
        collapseWithAnimation(false);
    }

    /**
     * 闭合的收缩动画
     * @param isExpand boolean
     */
    public void collapseWithAnimation(boolean isExpand) {
        // Ignored while any item animation runs. The center button scales, and every other child
        // moves between the corner and its laid-out spot.
        if (isAnimating) {
            return;
        }
        animateCenterButton(isExpand);
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (child.getId() != R.id.iv_floating_menu_item_center) {
                animateItem(child, isExpand);
            }
        }
    }

    /**
     * 获取当前角度
     * @param x 坐标位置
     * @param y 坐标位置
     * @return 当前对应象限的角度
     */
    private float computeAngle(float x, float y) {
        // Converts to coordinates around the corner item's center and returns asin of one
        // coordinate over the distance, in degrees within -90..90. BOTTOM_LEFT and TOP_RIGHT use
        // the first coordinate, the others the second. Example for BOTTOM_RIGHT: menu coordinates
        // (30,40) give hypot 50 and asin(0.8), about 53.13 degrees.
        float[] startPosition = toMenuCoordinates(x, y);
        float angle = 0;
        switch (direction) {
            case DIRECTION_BOTTOM_LEFT:
                angle = (float) (Math.asin(startPosition[0] / Math.hypot(startPosition[0], startPosition[1])) * 180 / Math.PI);
                break;
            case DIRECTION_TOP_LEFT:
            case DIRECTION_BOTTOM_RIGHT:
                angle = (float) (Math.asin(startPosition[1] / Math.hypot(startPosition[0], startPosition[1])) * 180 / Math.PI);
                break;
            case DIRECTION_TOP_RIGHT:
                angle = (float) (Math.asin(startPosition[0] / Math.hypot(startPosition[0], startPosition[1])) * 180 / Math.PI);
                break;
        }
        LogUtils2.d("WKFloatingMenuView", "convertPoint:pos[0]:" + startPosition[0] + "\t convertPoint:pos[1]:" + startPosition[1] + "\t angle:" + angle);
        // At the corner item's center the distance is 0, the division gives NaN, and this returns
        // 0 so no NaN reaches angleDelta.
        return Float.isNaN(angle) ? 0 : angle;
    }

    /**
     * 计算作用物体的中心点
     * @return 返回对应点的坐标
     */
    public int[] computeCenterPosition() {
        // Top-left of the corner item slot in a mediumWidth square; with mediumWidth 300 and
        // fabSize 60, BOTTOM_RIGHT gives (240,240). Items animate from and to this point.
        final int maxSize = FloatingMenuUtils.mediumWidth;
        final int itemSize = FloatingMenuUtils.fabSize;
        int[] toOut = new int[2];
        switch (direction) { // 各个方向上小转盘的位置
            case DIRECTION_TOP_LEFT:
                toOut[0] = 0;
                toOut[1] = 0;
                break;
            case DIRECTION_TOP_RIGHT:
                toOut[0] = maxSize - itemSize;
                toOut[1] = 0;
                break;
            case DIRECTION_BOTTOM_RIGHT:
                toOut[0] = maxSize - itemSize;
                toOut[1] = maxSize - itemSize;
                break;
            case DIRECTION_BOTTOM_LEFT:
                toOut[0] = 0;
                toOut[1] = maxSize - itemSize;
                break;
        }
        return toOut;
    }

    /**
     * 通过角度计算实际点
     * @param angle  对应象限角度
     * @return 返回作用点的角度
     */
    private int[] computePositionForAngle(float angle) {
        // Places an item of size fabSize on a circle of radius mediumWidth minus fabSize around
        // the corner slot. Example for BOTTOM_RIGHT with radius 240: 360 degrees gives (240,0),
        // 315 gives x -170 and y 170 so (70,70), and 270 gives (0,240).
        int[] position = new int[2];
        final int radio = FloatingMenuUtils.mediumWidth - FloatingMenuUtils.fabSize;
        int x = (int) Math.round(radio * Math.sin(Math.toRadians(angle)));
        int y = (int) Math.round(radio * Math.cos(Math.toRadians(angle)));
        switch (direction) {
            case DIRECTION_BOTTOM_LEFT:
                position[0] = x;
                position[1] = radio - y;
                break;
            case DIRECTION_BOTTOM_RIGHT:
                position[0] = radio + x;
                position[1] = radio - y;
                break;
            case DIRECTION_TOP_RIGHT:
                position[0] = radio + x;
                position[1] = -y;
                break;
            case DIRECTION_TOP_LEFT:
                position[0] = x;
                position[1] = -y;
                break;
        }
        return position;
    }

    // 计算对齐到45度整数倍所需的角度偏移
    private float getSnapAngleOffset() {
        // Java's % keeps the sign of currentAngle, so negative angles are first mapped into 0..45
        // below. Example: 100 leaves 10; moving forward, 10 is at least 8 so the offset is +35 to
        // 135; otherwise 45-10=35 is not under 8, so -10 to 90. An exact multiple returns 0.
        float remainder = currentAngle % 45;
        float angle = 0;
        if (Math.abs(remainder) > 0) {
            if (remainder > 0) {
                if (!isRotatingForward) {
                    angle = 45 - remainder;
                    if (!(angle < 8)) {
                        angle = -remainder;
                    }
                } else {
                    if (remainder < 8) {
                        angle = -remainder;
                    } else {
                        angle = 45 - remainder;
                    }
                }
            } else {
                // Example: -100 % 45 is -10, mapped to 35; forward gives 45-35=10, reaching -90;
                // otherwise 10 exceeds 8, so -35, reaching -135.
                remainder = ((currentAngle % 45 + 45) % 45);
                if (!isRotatingForward) {
                    angle = 45 - remainder;
                    if (angle > 8) {
                        angle = -remainder;
                    }
                } else {
                    if (remainder < 8) {
                        angle = -remainder;
                    } else {
                        angle = 45 - remainder;
                    }
                }
            }
        }
        return angle;
    }

    /**
     * A point counts only if it lies at least half a fab from every edge and within mediumWidth
     * minus half a fab of the corner item's center. With 300 and 60 the bounds are 30..270 on each
     * axis and a radius of 270. Any exception is treated as outside.
     */
    private boolean isTouchInRotateArea(float x, float y) {
        try {
            int maxSize = FloatingMenuUtils.mediumWidth;
            int minSize = FloatingMenuUtils.fabSize / 2;
            int minSize2 = maxSize - minSize;
            if (x < minSize || y < minSize || x > minSize2 || y > minSize2) {
                return false;
            }
            float[] position = toMenuCoordinates(x, y);
            return Math.hypot(position[0], position[1]) <= minSize2;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Gives distances from the corner item's center, positive moving away from the anchor corner
     * on each axis. Example for BOTTOM_RIGHT with 300 and 60: touch (100,200) becomes (300-100-30,
     * 300-200-30) = (170,70).
     */
    private float[] toMenuCoordinates(float x, float y) {
        final int maxSize = FloatingMenuUtils.mediumWidth;
        final int itemSize = FloatingMenuUtils.fabSize / 2;
        float[] position = new float[2];
        switch (direction) {
            case DIRECTION_TOP_RIGHT:
                position[0] = maxSize - x - itemSize;
                position[1] = y - itemSize;
                break;
            case DIRECTION_BOTTOM_RIGHT:
                position[0] = maxSize - x - itemSize;
                position[1] = maxSize - y - itemSize;
                break;
            case DIRECTION_BOTTOM_LEFT:
                position[0] = x - itemSize;
                position[1] = maxSize - y - itemSize;
                break;
            case DIRECTION_TOP_LEFT:
                position[0] = x - itemSize;
                position[1] = y - itemSize;
                break;
        }
        return position;
    }

    private void initialize(@NonNull Context context) {

    }

    /**
     * 是否有效触摸
     * @param x 点击坐标
     * @param y 点击坐标
     * @return boolean
     */
    private boolean isTouchInMenuArea(float x, float y) {
        // Reflects the point so the anchor corner becomes the origin, then tests for the quarter
        // disc of radius mediumWidth; TOP_LEFT needs no reflection.
        final int maxSize = FloatingMenuUtils.mediumWidth;
        if (x < 0 || x > maxSize || y < 0 || y > maxSize) {
            return false;
        }
        switch (direction) {
            case DIRECTION_TOP_RIGHT:
                x = maxSize - x;
                break;
            case DIRECTION_BOTTOM_RIGHT:
                // BOTTOM_RIGHT flips x here and then falls through to flip y as well.
                x = maxSize - x;
                // fall through
            case DIRECTION_BOTTOM_LEFT:
                y = maxSize - y;
                break;
        }
        return (Math.hypot(x, y) <= maxSize);
    }

    /**
     * Each call moves at most 10 degrees, or 15 with more than five children; -25 with four
     * children becomes -10. With fewer than eight non-center slots, the ring is kept within 45
     * degrees one way and (slots-2)*45 the other way past initialAngle.
     */
    private void rotateView(float angleDiff) {
        if (angleDiff == 0) {
            return;
        }
        float slingOutMinAngle = 45f;
        float rAngleDiff = 0f;
        // 限制单次旋转的最大角度
        if (getChildCount() > 5) {
            rAngleDiff = 15f;
        } else {
            rAngleDiff = 10f;
        }

        if (angleDiff >= 0) {
            rAngleDiff = Math.min(rAngleDiff, angleDiff);
        } else {
            rAngleDiff = Math.max(-rAngleDiff, angleDiff);
        }

        int childCount = getChildCount() -1;
        boolean isAllowMaxAngle = childCount < 8;
        // Example: clockwise with five slots the max is 135; at initial+130 a +10 step gives delta
        // 140, 140 % 45 is 5, so the angle stops at initial+135. A delta of -50 leaves -5 and
        // stops at -45.
        float slingOutMaxAngle = (childCount -2) * slingOutMinAngle;

        float tempAngle = currentAngle + rAngleDiff;
        float delta = (tempAngle - initialAngle) % 360;
        float deltaRemainder = delta % 45;

        LogUtils2.d("WKFloatingMenuView", "slingOutMaxAngle: "+slingOutMaxAngle+"\n slingOutMinAngle:"+slingOutMinAngle+"\n angleDiff:"+angleDiff+"\n rAngleDiff:"+rAngleDiff+"\n mInitialAngle:"+initialAngle+"\n mCurrentAngle:"+currentAngle+"\n tempAngle:"+tempAngle+"\n delta:"+delta);

        //控制展开角度 (逆时针和顺时针)
        if (isAllowMaxAngle) {
            if (isClockwise) {
                if (delta < 0 && Math.abs(delta) > slingOutMinAngle ||
                        delta > 0 && delta > slingOutMaxAngle) {
                    tempAngle -= deltaRemainder;
                }
            } else {
                if (delta > 0 && delta > slingOutMinAngle ||
                        delta < 0 && Math.abs(delta) > slingOutMaxAngle) {
                    tempAngle -= deltaRemainder;
                }
            }
        }
        // Compares the trimmed angle, so a step cut back by the limit can register as not forward.
        isRotatingForward = tempAngle >= currentAngle;
        currentAngle = tempAngle;
        if (rotateListener != null) {
            rotateListener.onRotateEnd();
        }
    }

    /**
     * One shared instance so cancel and repost always replace the single pending restore.
     */
    private Runnable visibilityUpdateRunnable = new VisibilityUpdateRunnable(this);

    private void postVisibilityUpdate(long delayMillis) {
        // Cancel first so repeated calls leave only one pending run.
        TaskExecutor2.cancel(visibilityUpdateRunnable);
        TaskExecutor2.postDelayed(visibilityUpdateRunnable, delayMillis);
    }

    private void cancelVisibilityUpdate() {
        TaskExecutor2.cancel(visibilityUpdateRunnable);
    }

    /**
     * Lets taps reach children until the summed movement reaches 5 px on either axis, then
     * intercepts so the rest of the drag goes to this view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int actionId = ev.getAction();
        switch (actionId) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaY=0;
                totalDeltaX=0;
                lastX=ev.getX();
                lastY=ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = ev.getX();
                currentY = ev.getY();
                totalDeltaX += Math.abs(currentX - lastX);
                totalDeltaY += Math.abs(currentY - lastY);
                if (totalDeltaX < 5 && totalDeltaY < 5) {
                    return false;
                } else {
                    lastX = currentX;
                    lastY = currentY;
                    return true;
                }
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every event keeps the later events of the gesture coming to this view.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        final int itemSize = FloatingMenuUtils.fabSize;
        // Works on a local copy wrapped by adding 360 and taking the remainder, so currentAngle
        // itself is unchanged.
        float currentAngle = this.currentAngle;
        currentAngle = (currentAngle + 360) % 360;

        //如果只有一个菜单，则绕圆心，将当前菜单显示到正中心
        if (hasSingleItem) {
            if (isClockwise) {
                currentAngle -= 45;
            } else {
                currentAngle += 45;
            }
        }
        // Each non-center child that is not GONE takes the next 45-degree slot; GONE children take
        // no slot. Making them VISIBLE here overrides INVISIBLE until VisibilityUpdateRunnable
        // runs.
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child.getId() != R.id.iv_floating_menu_item_center) {
                if (child.getVisibility() != GONE) {
                    child.setVisibility(View.VISIBLE);
                    int[] position = computePositionForAngle(currentAngle);
                    child.layout(position[0], position[1], position[0] + itemSize, position[1] + itemSize);
                    // Selects the item whose offset from initialAngle lies strictly between 30 and
                    // 60 degrees in the rotation sense. Example for BOTTOM_RIGHT at 360: the
                    // wrapped angle is 0, the second item sits at -45, m is -405 % 360 = -45, so
                    // it is selected.
                    float m = (currentAngle - initialAngle) % 360;

                    if (isClockwise) {
                        float absolute = Math.abs(m);
                        child.setSelected(m < 0 && absolute > 30 && absolute < 60);
                    } else {
                        child.setSelected(m > 30 && m < 60);
                    }

                    if (isClockwise) {
                        currentAngle -= 45;
                    } else {
                        currentAngle += 45;
                    }
                }
            }
        }

        // The center button always sits in the corner slot; its click listener is recreated on
        // every layout pass.
        View centerButton = findViewById(R.id.iv_floating_menu_item_center);
        if (null != centerButton) {
            int[] position = computeCenterPosition();
            centerButton.layout(position[0], position[1], position[0] + itemSize, position[1] + itemSize);
            centerButton.setOnClickListener(new CenterClickListener(this, centerButton));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;
        // Two exact sizes give a square of the smaller one; otherwise a zero suggested minimum
        // falls back to getDefaultSize with the smaller screen side, which returns the spec size
        // unless the mode is UNSPECIFIED.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            width = Math.min(widthSpecSize, heightSpecSize);
            height = width;
        } else {
            int desiredSize = Math.min(DeviceUtils2.getScreenWidth(getContext()), DeviceUtils2.getScreenHeight(getContext()));
            //Measure Width
            width = getSuggestedMinimumWidth();
            if (width == 0) { //Wrap_content
                width = getDefaultSize(desiredSize, widthMeasureSpec);
            }
            //Measure Height
            height = getSuggestedMinimumHeight();
            if (height == 0) { //Wrap_content
                height = getDefaultSize(desiredSize, heightMeasureSpec);
            }
        }
        setMeasuredDimension(width, height);
        final int count = getChildCount();
        final int itemSize = FloatingMenuUtils.fabSize;
        // Children are measured exactly fabSize square whatever their layout params, matching the
        // slot size onLayout uses.
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int spec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
                child.measure(spec, spec);
            }
        }
    }

    public void setOnFloatingMenuItemClickListener(@NonNull OnFloatingMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnFloatingMenuRotateListener(@NonNull OnFloatingMenuRotateListener listener) {
        this.rotateListener = listener;
    }

    private void animateCenterButton(boolean isExpand) {
        final int itemSize = FloatingMenuUtils.fabSize;
        // Ratio of itemHeight to fabSize; expand scales from it up to 1, collapse down to it, and
        // fill-after keeps the end scale. A view Animation does not change layout bounds.
        float scale = FloatingMenuUtils.itemHeight / (itemSize * 1.0f);
        View centerButton = findViewById(R.id.iv_floating_menu_item_center);
        if (isExpand) {
            Animation anim = new ScaleAnimation(scale, 1.0f, scale, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);
            anim.setFillAfter(true);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            centerButton.startAnimation(anim);
        } else {
            Animation anim = new ScaleAnimation(1.0f, scale, 1.0f, scale,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);
            anim.setFillAfter(true);
            centerButton.startAnimation(anim);
        }
    }

    /**
     * 展开闭合的动画效果
     * @param view View
     * @param isExpand boolean
     */
    private void animateItem(@NonNull View view, boolean isExpand) {
        // Items whose isVisible() is false skip the animation after being made VISIBLE.
        view.setVisibility(View.VISIBLE);

        if (view instanceof WKFloatingMenuItemView) {
            if (!((WKFloatingMenuItemView) view).isVisible()) {
                return;
            }
        }
        // The end point is the current layout position, so a layout must have run first. setX and
        // setY act through translation, so after expanding the item rests on its layout spot, and
        // after collapsing it stays translated to the corner.
        float endX = view.getLeft();
        float endY = view.getTop();
        int[] startPosition = computeCenterPosition(); // 动画起点
        float startX = startPosition[0];
        float startY = startPosition[1];
        // Set per item; each set's end listener clears it, so the first set to finish ends the
        // block.
        isAnimating = true;
        if (isExpand) {
            ValueAnimator valueAnimatorX = ValueAnimator.ofFloat(startX, endX);
            valueAnimatorX.addUpdateListener(new ExpandXUpdateListener(this, view));
            ValueAnimator valueAnimatorY = ValueAnimator.ofFloat(startY, endY);
            valueAnimatorY.addUpdateListener(new ExpandYUpdateListener(this, view));
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.25f, 1f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.25f, 1f);
            AnimatorSet expandSet = new AnimatorSet();
            expandSet.playTogether(valueAnimatorX, valueAnimatorY, scaleXAnimator, scaleYAnimator);
            // Overshoot on expand and anticipate on collapse, both at 1.2 tension over 300 ms,
            // with scale running 0.25 to 1 alongside.
            expandSet.setInterpolator(new OvershootInterpolator(1.2f));
            expandSet.setDuration(300);
            // Only the expand end restores per-item visibility; collapse end just clears the flag.
            expandSet.addListener(new ExpandEndListener(this));
            expandSet.start();
        } else {
            ValueAnimator valueAnimatorX = ValueAnimator.ofFloat(endX, startX);
            valueAnimatorX.addUpdateListener(new CollapseXUpdateListener(this, view));
            ValueAnimator valueAnimatorY = ValueAnimator.ofFloat(endY, startY);
            valueAnimatorY.addUpdateListener(new CollapseYUpdateListener(this, view));
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.25f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.25f);
            AnimatorSet expandSet = new AnimatorSet();
            expandSet.playTogether(valueAnimatorX, valueAnimatorY, scaleXAnimator, scaleYAnimator);
            expandSet.setInterpolator(new AnticipateInterpolator(1.2f));
            expandSet.setDuration(300);
            expandSet.addListener(new CollapseEndListener(this));
            expandSet.start();
        }
    }

    //////////////////////////////////////////////////////////////////////
    private class FlingRunnable implements Runnable {

        /**
         * Remaining angle in degrees, seeded with the snap offset.
         */
        private float angularVelocity;

        private FlingRunnable(float angularVelocity) {
            this.angularVelocity = angularVelocity;
        }

        @Override
        public void run() {
            // Below 0.8 the fling ends and visibility is restored at once.
            if (Math.abs(angularVelocity) < 0.8f) { // minimal angular velocity, otherwise too slow
                isFlinging = false;
                postVisibilityUpdate(0);
                return;
            } else {
                isFlinging = true;
            }
            // Each run turns a tenth of the remainder and keeps nine tenths, reposting every 5 ms.
            // An offset of 20 runs 31 steps before dropping under 0.8, turning about 19.24 degrees
            // in all.
            rotateView(angularVelocity / 10);
            angularVelocity -= angularVelocity / 10;
            postDelayed(this, 5);
            requestLayout();
        }
    }

    /**
     * Also resets currentAngle to the start, so any rotation is lost. For BOTTOM_RIGHT, clockwise
     * from 360, items fill 360, 315, 270, from the top edge to the left edge.
     */
    public void setDirection(WKFloatingMenuDirection direction) {
        this.direction = direction;
        switch (direction) {
            case DIRECTION_TOP_LEFT:
                isClockwise = true;
                initialAngle = 180.0f;
                currentAngle = 180.0f;
                break;
            case DIRECTION_TOP_RIGHT:
                isClockwise = false;
                initialAngle = 180.0f;
                currentAngle = 180.0f;
                break;
            case DIRECTION_BOTTOM_RIGHT:
                isClockwise = true;
                initialAngle = 360.0f;
                currentAngle = 360.0f;
                break;
            case DIRECTION_BOTTOM_LEFT:
                isClockwise = false;
                initialAngle = 0.0f;
                currentAngle = 0.0f;
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // 子menu中间小圆转盘点击
    private static class CenterClickListener implements View.OnClickListener {
        private final WKFloatingMenuView menuView;
        private final View itemView;

        private CenterClickListener(WKFloatingMenuView menuView, View itemView) {
            this.menuView = menuView;
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            // Reports the center button through onViewClick, not onItemClick.
            if (menuView.itemClickListener != null) {
                menuView.itemClickListener.onViewClick(itemView);
            }
        }
    }


    // 子menu点击事件
    private static class MenuItemClickListener implements View.OnClickListener {
        private final WKFloatingMenuView menuView;
        private final WKFloatingMenuItemView itemView;

        private MenuItemClickListener(WKFloatingMenuView menuView, WKFloatingMenuItemView itemView) {
            this.menuView = menuView;
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            // Passes the item bound at creation rather than the clicked view argument.
            if (menuView.itemClickListener != null) {
                menuView.itemClickListener.onItemClick(itemView);
            }
        }
    }

    /**
     * Sets each menu item VISIBLE or INVISIBLE from its own isVisible(), undoing the blanket
     * VISIBLE from onLayout and animateItem; other children are left alone and exceptions are only
     * printed.
     */
    private static class VisibilityUpdateRunnable implements Runnable {
        private final WKFloatingMenuView menuView;

        private VisibilityUpdateRunnable(WKFloatingMenuView menuView) {
            this.menuView = menuView;
        }

        @Override
        public void run() {
            try {
                int childCount = menuView.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View view = menuView.getChildAt(i);
                    if (view instanceof WKFloatingMenuItemView) {
                        if (((WKFloatingMenuItemView) view).isVisible()) {
                            view.setVisibility(VISIBLE);
                        } else {
                            view.setVisibility(INVISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class ExpandEndListener extends AnimatorListenerAdapter {
        private final WKFloatingMenuView menuView;

        private ExpandEndListener(WKFloatingMenuView menuView) {
            this.menuView = menuView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Clears the block first, then restores visibility with no delay.
            menuView.isAnimating = false;
            menuView.postVisibilityUpdate(0);
        }
    }

    private static class ExpandXUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final WKFloatingMenuView menuView;
        private final View itemView;

        private ExpandXUpdateListener(WKFloatingMenuView menuView, View itemView) {
            this.menuView = menuView;
            this.itemView = itemView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            try {
                // The animated value is an absolute x in this view's coordinates, starting at the
                // corner slot.
                itemView.setX((float) animation.getAnimatedValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class ExpandYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final WKFloatingMenuView menuView;
        private final View itemView;

        private ExpandYUpdateListener(WKFloatingMenuView menuView, View itemView) {
            this.menuView = menuView;
            this.itemView = itemView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            try {
                // Same as the x listener, for the vertical coordinate.
                itemView.setY((float) animation.getAnimatedValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class CollapseEndListener extends AnimatorListenerAdapter {
        private final WKFloatingMenuView menuView;

        private CollapseEndListener(WKFloatingMenuView menuView) {
            this.menuView = menuView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Items stay scaled to 0.25 and translated to the corner until a later expand or
            // layout moves them.
            menuView.isAnimating = false;
        }
    }

    private static class CollapseXUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final WKFloatingMenuView menuView;
        private final View itemView;

        private CollapseXUpdateListener(WKFloatingMenuView menuView, View itemView) {
            this.menuView = menuView;
            this.itemView = itemView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            try {
                // Runs from the layout position back to the corner slot.
                itemView.setX((float) animation.getAnimatedValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class CollapseYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final WKFloatingMenuView menuView;
        private final View itemView;

        private CollapseYUpdateListener(WKFloatingMenuView menuView, View itemView) {
            this.menuView = menuView;
            this.itemView = itemView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            try {
                // Vertical counterpart of the collapse x listener.
                itemView.setY((float) animation.getAnimatedValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
