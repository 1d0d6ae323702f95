/*
 * Draws one text-selection handle, made of a circle image and a thin line, inside a RelativeLayout
 * inflated from a layout resource. The owner first calls setupUpPoint or setupDownPoint to fix
 * pointType (0 upper, 1 lower) and the BDReaderNoteView to notify. It then calls setUI to size and
 * place the handle and its two children and to tint them for the current theme. Every offset
 * helper reads pointType and ReaderSession.xreaderMode, so both must be set before setUI runs. A
 * touch-down on a visible handle tells noteView which end is being grabbed, and the position
 * getters report where the handle sits.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.chengpian.reader.R;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import session.ReaderSession;
import readertheme.BackgroundColorProvider;
import viewposition.ViewPositionUtils;

public class BDReaderPointView extends RelativeLayout {

    /**
     * Assigned only by setupUpPoint or setupDownPoint; the touch handlers call it on a visible
     * handle, so it must be set before the handle can be touched.
     */
    public BDReaderNoteView noteView;

    public View lineView;

    public ImageView circleView;

    // 0 表示上方选择点，1 表示下方选择点，-1 表示未设置
    public int pointType = -1;

    /**
     * 构造函数
     */
    public BDReaderPointView(Context context) {
        super(context);
        // Every constructor inflates the children, so lineView and circleView are non-null as soon
        // as construction returns.
        init(context);
    }

    /**
     * 构造函数
     */
    public BDReaderPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 构造函数
     */
    public BDReaderPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 获取圆形x PX
     */
    private int getCircleXPx(int widthPx) {
        // In xreader mode the circle sits at x 0 for both handles. Otherwise the upper circle is
        // at 3 dp and the lower one is derived from pointSize: pointSize 40 gives (40/2 - 16) + 1
        // = 5 dp, and integer division makes 41 give the same 5 dp.
        int defaultVal = 0;
        if (ReaderSession.xreaderMode) {
            defaultVal = 0;
        } else {
            if (pointType == 0) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), 3f);
            } else if (pointType == 1) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), (widthPx/2 - 16) + 1);
            }
        }
        // Negative results are clamped to 0, as in every offset helper here, so no child or handle
        // is placed at a negative coordinate.
        return defaultVal < 0 ? 0 : defaultVal;
    }

    /**
     * 获取圆形y PX
     */
    private int getCircleYPx(int widthPx) {
        // The lower circle sits below the line, at pointSize dp in xreader mode or pointSize + 18
        // dp otherwise (58 dp for pointSize 40). The upper circle's -10 dp is clamped to 0 if
        // dp2px keeps the sign.
        int defaultVal = 0;
        if (pointType == 0) {
            if (ReaderSession.xreaderMode) {
                defaultVal = 0;
            } else {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), -10f);
            }
        } else if (pointType == 1) {
            if (ReaderSession.xreaderMode) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), widthPx);
            } else {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), widthPx + 20 - 2);
            }
        }
        return defaultVal < 0 ? 0 : defaultVal;
    }

    /**
     * 获取高度PX
     */
    private float getHeightPx(int pointSize, int spacing) {
        // The handle height is pointSize + 40 + 2 * spacing + 6 dp; pointSize 40 and spacing 5
        // give 96 dp.
        return DensityUtils2.dp2px(
                this.getContext(), pointSize + 40 + spacing * 2 + 6);
    }

    /**
     * 获取线条的高度PX
     */
    private float getLineHeightPx(int pointSize) {
        return DensityUtils2.dp2px(
                this.getContext(), pointSize);
    }

    /**
     * 获取Line x PX
     */
    private int getLineXPx(int widthPx) {
        // Each branch centres the 2 dp line under the 32 dp circle. In xreader mode a line at 15
        // dp has its centre at 16, matching a circle at 0. The upper line at 18 matches a circle
        // at 3, and the lower line at pointSize/2 = 20 matches a circle at 5 (both centres at 21
        // for pointSize 40).
        int defaultVal = 0;
        if (ReaderSession.xreaderMode) {
            defaultVal = DensityUtils2.dp2px(
                    this.getContext(), 15f);
        } else {
            if (pointType == 0) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), 18f);
            } else if (pointType == 1) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), widthPx / 2);
            }
        }

        return defaultVal < 0 ? 0 : defaultVal;
    }

    /**
     * 获取LineY PX
     */
    private float getLineYPx(int widthPx) {
        // Outside xreader mode both lines start 20 dp down. In xreader mode the upper line starts
        // at 32 dp, just under a circle at y 0. The lower line starts at 0, and its circle is
        // placed at pointSize dp, which is the line's bottom end.
        int defaultVal = 0;
        if (pointType == 0) {
            if (!ReaderSession.xreaderMode) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), 20f);
            } else {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), 32f);
            }
        } else if (pointType == 1) {
            if (!ReaderSession.xreaderMode) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), 20f);
            } else {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), 0f);
            }
        }

        return defaultVal < 0 ? 0 : defaultVal;
    }

    /**
     * 获取宽度PX
     */
    private float getWidthPx(int widthPx) {
        // The width is pointSize + 40 dp, so pointSize 40 gives an 80 dp wide handle.
        return DensityUtils2.dp2px(
                this.getContext(), widthPx + 40);
    }

    /**
     * The circle is fixed at 32 x 32 dp and the line is 2 dp wide; the centring offsets in
     * getCircleXPx and getLineXPx depend on these sizes.
     */
    private float getCircleHeightPx() {
        return DensityUtils2.dp2px(this.getContext(), 32);
    }

    private float getCircleWidthPx() {
        return DensityUtils2.dp2px(this.getContext(), 32);
    }

    private float getLineWidthPx() {
        return DensityUtils2.dp2px(this.getContext(), 2);
    }

    /**
     * 获取X像信息
     */
    private int getXPx(int xPx, int widthPx) {
        // Turns the anchor x into the handle's left edge. In xreader mode it subtracts 16 dp so
        // the line centre, 16 dp in, lands on xPx. Otherwise it adds the page padding x and shifts
        // left by 20 dp (upper) or pointSize/2 (lower). With xPx 100, padding 10 and pointSize 40,
        // both handles start at 90 dp.
        int defaultVal = 0;
        if (ReaderSession.xreaderMode) {
            defaultVal = DensityUtils2.dp2px(
                    this.getContext(), xPx - 16);
        } else {
            if (pointType == 0) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), xPx + ReaderConsts.getPaddingOffset().x - 20);
            } else if (pointType == 1) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), xPx + ReaderConsts.getPaddingOffset().x - (widthPx / 2));
            }
        }
        return defaultVal < 0 ? 0 : defaultVal;
    }

    /**
     * 获取Y PX 信息
     */
    private int getYPx(int yPx, int pointSize) {
        // In xreader mode the upper handle starts 32 dp above yPx, so its line, which begins 32 dp
        // down, starts at yPx; the lower handle starts exactly at yPx. Otherwise both add the
        // padding y and subtract 20 dp, which cancels the 20 dp line offset from getLineYPx.
        int defaultVal = 0;
        if (pointType == 0) {
            if (ReaderSession.xreaderMode) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), yPx - 32);
            } else {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), yPx + ReaderConsts.getPaddingOffset().y - 20);
            }
        } else if (pointType == 1) {
            if (ReaderSession.xreaderMode) {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(), yPx + 0);
            } else {
                defaultVal = DensityUtils2.dp2px(
                        this.getContext(),
                        yPx + ReaderConsts.getPaddingOffset().y - 20);
            }
        }
        return defaultVal < 0 ? 0 : defaultVal;
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // Inflating with this view as root attaches the layout's children here, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context)
                .inflate(R.layout.bdreader_select_point_view, this);
        lineView = findViewById(R.id.bdreader_select_point_line);
        circleView = (ImageView) findViewById(R.id.bdreader_select_point_circle);
    }

    /**
     * 获取line信息
     */
    public int[] getLineInfo() {
        // Returns the line's top-left in screen coordinates, while the two pointer getters below
        // use window coordinates.
        int[] location = new int[2];
        lineView.getLocationOnScreen(location);
        return location;
    }

    /**
     * 获取指针底部位置Y
     */
    public int getPointerBottomPostionY() {
        int[] location = new int[2];
        lineView.getLocationInWindow(location);
        // Adds both children's heights to the line's top. Views report a height of 0 until they
        // are laid out, so the result only holds after a layout pass.
        return location[1] + circleView.getHeight() + lineView
                .getHeight();
    }

    /**
     * 获取指针顶部位置Y
     */
    public int getPointerTopPostionY() {
        int[] location = new int[2];
        circleView.getLocationInWindow(location);
        return location[1];
    }

    /**
     * 隐藏
     */
    public void hide() {
        // After GONE, isShow returns false and both touch handlers skip their noteView callback.
        setVisibility(View.GONE);
    }

    /**
     * 是否显示
     */
    public boolean isShow() {
        return this.getVisibility() == View.VISIBLE;
    }

    /**
     * 点击down位置，相应的事件
     */
    public boolean onDownPiontTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN on a visible handle reports index 1 (lower end). Returning false means
        // the view does not claim the gesture, so Android sends it no later events of that
        // gesture.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (getVisibility() == View.VISIBLE) {
                    noteView.setCurrentLayoutPoint(1);

                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 点击up位置，相应的事件
     */
    public boolean onUpPointTouchEvent(MotionEvent event) {
        // Same as the lower-handle handler, but reports index 0 for the upper end.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (getVisibility() == View.VISIBLE) {
                    noteView.setCurrentLayoutPoint(0);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While pointType is still -1 (no setup method called), touches are ignored and noteView
        // is never used.
        switch (pointType) {
            case 0:
                return onUpPointTouchEvent(event);
            case 1:
                return onDownPiontTouchEvent(event);
            default:
                break;
        }
        return false;
    }

    /**
     * 设置UI信息
     */
    public void setUI(int index, int xPx, int yPx, int pointSize, int spacing,
                      boolean toRight, boolean isCiecle) {
        // Each call shows the handle and replaces its layout params, so the same call both shows
        // and moves it.
        this.setVisibility(View.VISIBLE);
        LayoutParams layoutParams = new LayoutParams(
                (int) getWidthPx(pointSize),
                (int) getHeightPx(pointSize, spacing));
        this.setLayoutParams(layoutParams);
        // getXPx and getYPx branch on pointType, so a setup method must have run before this.
        ViewPositionUtils.setViewX(this, getXPx(xPx, pointSize));
        ViewPositionUtils.setViewY(this, getYPx(yPx, pointSize));
        // Night mode overrides the theme type. isCiecle picks the left-top or the right-bottom
        // drawable within the chosen colour set.
        if (ReaderThemeConfig.isNightMode) {
            circleView.setImageDrawable(ContextCompat.getDrawable(
                    getContext(),
                    isCiecle ? R.drawable.select_point_left_top_night
                            : R.drawable.select_point_right_bottom_night));
            lineView.setBackgroundColor(getResources().getColor(
                    R.color.select_point_color_white));
        } else {
            // Types 1 to 3 select the yellow, red/pink and green sets; type 4 and any other value
            // use the default drawables with a white line.
            int type = BackgroundColorProvider.getThemeType();
            if (type == 1) {
                circleView.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        isCiecle ? R.drawable.select_point_left_top_yellow
                                : R.drawable.select_point_right_bottom_yellow));
                lineView.setBackgroundColor(getResources().getColor(
                        R.color.select_point_color_yellow));
            } else if (type == 2) {
                circleView.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        isCiecle ? R.drawable.select_point_left_top_red
                                : R.drawable.select_point_right_bottom_red));
                lineView.setBackgroundColor(getResources().getColor(
                        R.color.select_point_color_pink));
            } else if (type == 3) {
                circleView.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        isCiecle ? R.drawable.select_point_left_top_green
                                : R.drawable.select_point_right_bottom_green));
                lineView.setBackgroundColor(getResources().getColor(
                        R.color.select_point_color_green));
            } else if (type == 4) {
                circleView.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        isCiecle ? R.drawable.select_point_left_top
                                : R.drawable.select_point_right_bottom));
                lineView.setBackgroundColor(getResources().getColor(
                        R.color.select_point_color_white));
            } else {
                circleView.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        isCiecle ? R.drawable.select_point_left_top
                                : R.drawable.select_point_right_bottom));
                lineView.setBackgroundColor(getResources().getColor(
                        R.color.select_point_color_white));
            }
        }

        // Child params are rebuilt on each call: a 32 dp circle and a 2 dp line as tall as
        // pointSize. The helpers receive pointSize as their width argument.
        RelativeLayout.LayoutParams circleViewLayout = new LayoutParams(
                (int) getCircleWidthPx(), (int) getCircleHeightPx());
        circleView.setLayoutParams(circleViewLayout);
        ViewPositionUtils.setViewX(circleView, getCircleXPx(pointSize));
        ViewPositionUtils.setViewY(circleView, getCircleYPx(pointSize));
        RelativeLayout.LayoutParams lineLayout = new LayoutParams(
                (int) getLineWidthPx(), (int) getLineHeightPx(pointSize));
        lineView.setLayoutParams(lineLayout);
        ViewPositionUtils.setViewX(lineView, getLineXPx(pointSize));
        ViewPositionUtils.setViewY(lineView, (int) getLineYPx(pointSize));
    }

    /**
     * 设置为下方选择点
     */
    public void setupDownPoint(Context context, BDReaderNoteView noteView) {
        // Setting 1 routes touches to the lower-end handler and selects the lower-handle offsets
        // in every helper.
        pointType = 1;
        this.noteView = noteView;
    }

    /**
     * 设置为上方选择点
     */
    public void setupUpPoint(Context context, BDReaderNoteView noteView) {
        // Setting 0 routes touches to the upper-end handler and selects the upper-handle offsets.
        pointType = 0;
        this.noteView = noteView;
    }
}
