/*
 * A horizontal drawer whose open and closed states are held in its own scroll offset: scrollX 0
 * shows the content (open), and scrollX equal to the content width hides it (closed). The offset
 * changes through finger drags in onTouchEvent and through Scroller animations. Those animations
 * are started by closeView, openOrCloseView and the snap on release, and computeScroll applies
 * them frame by frame. Each scroll change passes through onScrollChanged, which turns the offset
 * into onOpen, onClose or onSlide callbacks for the registered listeners. The inflated children
 * must include a WKButton with id handle and a view with id content.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.readermodule.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class SlidingMenu extends RelativeLayout {

    /**
     * A source-only marker for the int constants below, which notifyStateChange switches on.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface State {}
    private static final int OPENED = 1;
    private static final int CLOSED = 2;
    private static final int SCROLLING = 4;

    public interface OnSlideListener{
        void onOpen();
        void onClose();
        void onSlide(float offset);
    }

    /**
     * Listeners are notified in the order they were registered; addOnSlideListener keeps out
     * duplicates.
     */
    public List<OnSlideListener> slideListeners = new ArrayList<>();

    public Scroller scroller;
    public Context context;
    /**
     * Stays true until the first measure pass, which jumps the scroll offset by one screen width.
     */
    public boolean needsInitialScroll = true;
    /**
     * The X of the last touch handled, shared by onInterceptTouchEvent and onTouchEvent so that a
     * drag continues from where interception took over.
     */
    public float lastTouchX;
    public WKButton handleButton;
    public ViewGroup contentView;
    public View menuView;
    public int touchSlop;
    /**
     * Becomes false after an OPENED notification and true again after CLOSED. It suppresses
     * repeated onOpen calls while the drawer rests at 0 and gates dragging in onTouchEvent.
     */
    public boolean stateNotifiable = true;

    public SlidingMenu(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    //region Init
    private void init() {
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Runs during construction, before onFinishInflate sets handleButton and contentView, so
        // an override cannot rely on those fields.
        onCreateView();
    }
    //endregion

    /**
     * 状态改变通知
     */
    private void notifyStateChange(@State int state, int x) {
        for (OnSlideListener onSlideListener : slideListeners) {
            switch (state) {
                case OPENED:
                    onSlideListener.onOpen();
                    break;
                case CLOSED:
                    onSlideListener.onClose();
                    break;
                case SCROLLING:
                    // The int offset is widened to a float for onSlide.
                    onSlideListener.onSlide(x);
                    break;
            }
        }
    }

    /**
     * 滚动
     */
    private void smoothScrollTo(int dx) {
        int startX = getScrollX();
        int startY = getScrollY();
        // Animates over 300 ms from the current offset. After invalidate triggers a redraw,
        // computeScroll applies each step.
        scroller.startScroll(startX, startY, dx, getScrollY(), 300);
        invalidate();
    }

    //region Public Method
    public void addOnSlideListener(OnSlideListener onSlideListener) {
        // contains uses equals, so a listener registered twice is still notified only once.
        if (!slideListeners.contains(onSlideListener)) {
            slideListeners.add(onSlideListener);
        }
    }
    public void closeView(boolean isNeedGradual) {
        int scrollX = getScrollX();
        // Only a fully open drawer (scrollX 0) is closed; while it is closed or mid-scroll, the
        // call does nothing.
        if (scrollX != 0) {
            return;
        }

        if (contentView == null) {
            return;
        }
        int dx = contentView.getMeasuredWidth();
        int startX = getScrollX();
        if (isNeedGradual) {
            // Uses the default Scroller duration; the else branch passes 0, so the next
            // computeScroll jumps straight to the closed offset.
            scroller.startScroll(startX, getScrollY(), dx, getScrollY());
        } else {
            scroller.startScroll(startX, getScrollY(), dx, getScrollY(), 0);
        }
        invalidate();
    }
    //endregion

    //region Override
    @Override
    public void computeScroll() {
        // Invalidates again while the animation runs, so each redraw calls back here for the next
        // step; scrollTo is skipped when the offset has not changed.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int unConsumedX = getScrollX();
            int unConsumedY = getScrollY();
            int currX = scroller.getCurrX();
            int currY = scroller.getCurrY();
            if (unConsumedX != currX || unConsumedY != currY) {
                scrollTo(currX, currY);
            }
            invalidate();
        }
    }

    /**
     * 创建view
     */
    public void onCreateView() {

    }

    /**
     * 打开或关闭SlidingMenu
     */
    public void openOrCloseView() {
        // Raised above its siblings so the drawer draws over them while it moves.
        bringToFront();
        int menuViewWidth = contentView.getMeasuredWidth();
        int scrollX = getScrollX();
        // From open (0), scroll by +width to close; from closed (width), scroll by -width to open.
        // For example, with width 600 and scrollX 600, dx is -600 and the scroll ends at 0.
        if (scrollX == 0) {
            // scroll by the full width
        } else if (scrollX == menuViewWidth) {
            menuViewWidth = -menuViewWidth;
        } else {
            // Offsets in the middle of an animation or a drag are ignored.
            return;
        }
        smoothScrollTo(menuViewWidth);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        handleButton = (WKButton) findViewById(R.id.handle);
        if (handleButton == null) {
            throw new RuntimeException(
                    "Must have a YueduButton whose id attribute is 'R.id.handle'");
        }
        handleButton.setOnClickListener(new HandleClickListener(this));
        contentView = findViewById(R.id.content);
        if (contentView == null) {
            throw new RuntimeException(
                    "Must have a View whose id attribute is 'R.id.content'");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollX = getScrollX();
                int drawerWidth = contentView.getWidth();
                // When the drawer is closed, a gesture that began to the right of the handle's
                // width is left to the children.
                if (scrollX == drawerWidth && lastTouchX > handleButton.getWidth()) {
                    return false;
                }
                // Takes over the gesture once horizontal travel exceeds the touch slop, and resets
                // lastTouchX so onTouchEvent measures from this point.
                if (Math.abs(x - lastTouchX) > touchSlop) {
                    lastTouchX = x;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (needsInitialScroll) {
            // Zero duration; the jump is applied on the next computeScroll.
            scroller.startScroll(
                    0, 0, DensityUtils2.getScreenWidth(context), 0, 0);
            needsInitialScroll = false;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int contentViewWidth = contentView.getMeasuredWidth();
        // Reaching the content width reports CLOSED and re-arms the OPENED notice. Reaching 0
        // reports OPENED only once per close, and any offset in between is reported as a slide.
        if (l == contentViewWidth) {
            notifyStateChange(CLOSED, getScrollX());
            stateNotifiable = true;
        } else if (l == 0){
            if (stateNotifiable) {
                notifyStateChange(OPENED, getScrollX());
                stateNotifiable = false;
            }
        } else {
            notifyStateChange(SCROLLING, getScrollX());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        int scrollX = getScrollX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int width = contentView.getWidth();

                // While closed, only a down event inside the handle's bounds is accepted; other
                // touches return false so the views beneath receive them.
                if (scrollX == width) {
                    if (x > 0 && x < handleButton.getWidth()
                            && y > handleButton.getTop() && y < handleButton.getBottom()) {
                    } else {
                        return false;
                    }
                }
                // A touch stops any running animation so the finger controls the offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging moves the drawer only after it has reported OPENED and not yet reported
                // CLOSED since.
                if (!stateNotifiable) {
                    float dx = x - lastTouchX;
                    lastTouchX = x;
                    // The scroll moves opposite to the finger: moving right by dx lowers scrollX,
                    // clamped at 0 (open); moving left raises it, clamped at the content width
                    // (closed).
                    int newScrollX = (int) (scrollX - dx);
                    if (dx > 0) {
                        if (newScrollX < 0) {
                            newScrollX = 0;
                        }
                    } else if (dx < 0){
                        int contentViewWidth = contentView.getMeasuredWidth();
                        if (newScrollX > contentViewWidth) {
                            newScrollX = contentViewWidth;
                        }
                    }
                    scrollTo(newScrollX, getScrollY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the drawer snaps to the nearer end. With width 600, scrollX 400
                // scrolls by 200 to close at 600, while scrollX 200 scrolls by -200 to open at 0.
                if (scrollX > 0) {
                    float drawerWidth = contentView.getMeasuredWidth();
                    if (scrollX > 0.5f * drawerWidth) {
                        scrollX = (int) (drawerWidth - scrollX);
                    } else {
                        scrollX = -scrollX;
                    }
                    smoothScrollTo(scrollX);
                }
                break;
        }
        // Consumes every event it receives, so later move and up events keep arriving here.
        return true;
    }
    //endregion
}
