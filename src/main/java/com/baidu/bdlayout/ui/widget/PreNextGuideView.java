/*
 * A draggable pill with an arrow and, on first show, a "下一篇"/"上一篇" label, placed over the reader.
 * Its position lives in BookManager (guideX/guideY), is saved when a touch ends and is applied
 * again on each layout. Dragging keeps it inside the parent with 10dp side and 80dp top and bottom
 * margins. On release it snaps to the nearer side edge. Three seconds after creation,
 * TextSlideTask shrinks the label away and sets BookManager's collapsed flag. Any guide view built
 * after that has no label, which is why every label access checks for null.
 */
package com.baidu.bdlayout.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.bdlayout.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import ReaderServices.PreferenceHelper;

import account.AccountManager;

import book.BookManager;

public class PreNextGuideView extends LinearLayout {
    public TextView label;

    public ImageView arrowIcon;

    /**
     * Raw screen coordinates of the last touch point that was accepted. They move forward after
     * each applied move, so each move step is measured from the previous one.
     */
    public float touchStartX;

    public float touchStartY;

    /**
     * Set once a gesture's step has covered at least 2px. After that the gesture is consumed
     * instead of being passed on as a click.
     */
    public boolean moved = false;
    /**
     * Parent size and window top, cached on ACTION_DOWN and used to check moves, clamp them and
     * pick the snap side.
     */
    public int parentWidth = 0;
    public int parentHeight = 0;
    public int parentTop = 0;
    public float dy;

    public PreNextGuideView(Context context) {
        this(context, null);
    }

    public PreNextGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DensityUtils2.dp2px(12),0,DensityUtils2.dp2px(12),0);
        setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.shape_rect_ffffff_17, null));
        //图标
        arrowIcon = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(DensityUtils2.dp2px(11),DensityUtils2.dp2px(11));
        arrowIcon.setLayoutParams(layoutParams);
        arrowIcon.setImageResource(R.drawable.ic_arrow_down_day);
        addView(arrowIcon);
        // The label does not exist yet, so this call only picks the background for the saved night
        // setting, read from the "night_mod1" preference with a default of false.
        setDayNightMode(PreferenceHelper.getInstance(AccountManager.getInstance().getProvider().getAppContext()).getBoolean("night_mod1",false) );
        // Once a guide has collapsed, later guide views stay arrow-only and label stays null.
        if (BookManager.getInstance().isGuideCollapsed()){
            return;
        }
        label = new WKTextView(getContext());
        label.setText("下一篇");
        label.setSingleLine();
        label.setTextColor(ContextCompat.getColor(AccountManager.getInstance().getProvider().getAppContext(), R.color.color_1f1f1f));
        label.setTextSize(12);
        MarginLayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(DensityUtils2.dp2px(5), 0,0,0);
        label.setLayoutParams(labelParams);
        addView(label);
        // After 3000 ms, TextSlideTask animates the label's width down to zero.
        postDelayed(new TextSlideTask(this),3000);
    }

    /**
     * Switches the arrow and, when it exists, the label between the previous and the next piece.
     */
    public void setStatus(boolean isPre){
        if (isPre){
            arrowIcon.setImageResource(R.drawable.ic_arrow_pre);
            if (label != null){
                label.setText("上一篇");
            }
        }else {
            arrowIcon.setImageResource(R.drawable.ic_arrow_down_day);
            if (label != null){
                label.setText("下一篇");
            }
        }
    }

    public void setDy(float y){
        dy = y;
    }

    public void setDayNightMode(boolean isNight){
        if (isNight){
            setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.shape_rect_808688_17, null));
            if (label != null){
                label.setTextColor(ContextCompat.getColor(AccountManager.getInstance().getProvider().getAppContext(), R.color.color_66ffffff));
            }
        }else {
            setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.shape_rect_ffffff_17, null));
            if (label != null){
                label.setTextColor(ContextCompat.getColor(AccountManager.getInstance().getProvider().getAppContext(), R.color.color_1f1f1f));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (BookManager.getInstance().getGuideX() != 0){
            setX(BookManager.getInstance().getGuideX());
            setY(BookManager.getInstance().getGuideY());
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are used because setX/setY move the view itself, which would shift
        // view-relative coordinates during the drag.
        float currentX = event.getRawX();
        float currentY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                touchStartX = currentX;
                touchStartY = currentY;
                ViewGroup parentView = (ViewGroup) getParent();
                if (parentView != null){
                    int[] location = new int[2];
                    parentView.getLocationInWindow(location);
                    parentHeight = parentView.getMeasuredHeight();
                    parentWidth = parentView.getMeasuredWidth();
                    parentTop = location[1];
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A point outside the parent box cached on ACTION_DOWN is ignored, and the start
                // point is not moved forward for it.
                if (currentX >= 0 && currentX <= parentWidth && currentY >= parentTop && currentY <= (parentHeight + parentTop)) {
                    float dx = currentX - touchStartX;
                    float dy = currentY - touchStartY;
                    if (!moved) {
                        // Example: a step of (1,1) gives about 1.41, which is not a drag; a step
                        // of (3,0) gives 3 and marks the drag.
                        moved = Math.sqrt(dx * dx + dy * dy) >= 2;
                    }
                    float desX = getX() + dx;
                    float desY = getY() + dy;
                    // Example: parent 1080 wide, view 200 wide, 10dp = 30px, so X is clamped to
                    // the range 30 to 850.
                    float right =  parentWidth- getWidth() - DensityUtils2.dp2px(10);
                    float bottom = parentHeight - getHeight() - DensityUtils2.dp2px(80);
                    float left = DensityUtils2.dp2px(10);
                    float top = DensityUtils2.dp2px(80);
                    if (desX < left){
                        desX = left;
                    }else if (desX > right){
                        desX = right;
                    }
                    if (desY < top){
                        desY = top;
                    }else if (desY > bottom){
                        desY = bottom;
                    }
                    setX(desX);
                    setY(desY);
                    touchStartX = currentX;
                    touchStartY = currentY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved){
                    // The last accepted raw X picks the side. The left edge is at 10dp, and the
                    // right edge leaves 10dp after the view's width.
                    if (touchStartX <= parentWidth/2){
                        animate().setDuration(200).x(DensityUtils2.dp2px(10)).start();
                        BookManager.getInstance().setGuideX(DensityUtils2.dp2px(10));
                    }else {
                        animate().setDuration(200).x(parentWidth - getWidth() - DensityUtils2.dp2px(10)).start();
                        BookManager.getInstance().setGuideX(parentWidth - getWidth() - DensityUtils2.dp2px(10));
                    }
                }
                // Y is saved on every release, even after a plain tap.
                BookManager.getInstance().setGuideY(getY());
                break;
            default:
                break;
        }
        if (moved) { // 解决滑动和click冲突
            return true;
        }
        return super.onTouchEvent(event);
    }

}
