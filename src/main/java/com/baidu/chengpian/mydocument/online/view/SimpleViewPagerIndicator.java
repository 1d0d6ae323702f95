/*
 * Shows a row of equal-width text tabs above a ViewPager and keeps their text colors and the
 * pager's page in step. setTitles stores the titles, rebuilds one TextView per title through
 * generateTitleView, and then colors tab 0 as selected, so it must run before any tab exists.
 * setViewPager only stores the pager. Each tab gets a TabClickListener that calls
 * setCurrentTextView and, when a pager is set, moves the pager to that index. Most methods first
 * let the static $ic hook and then MagiRain.interceptMethod take over the call, and run their own
 * body only when neither does.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.mydocument.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class SimpleViewPagerIndicator extends LinearLayout {
    /**
     * Static hook checked at the start of each intercepted method; while it is null, the methods
     * go on to the MagiRain check and their normal body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Paint paint;
    public String[] titles;
    public ViewPager viewPager;
    /**
     * Number of titles, set by setTitles and used by onSizeChanged to split the width; stays 0
     * until titles are given.
     */
    public int count;
    /**
     * Width of one tab in pixels, the view width divided by count; for example 1080 px over 3 tabs
     * gives 360.
     */
    public int itemWidth;

    /**
     * Text color of unselected tabs; selectedColor, read from the theme color resource, marks the
     * tab at the current position.
     */
    public int normalColor;
    public int selectedColor;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * Sets up the two colors and a paint with the normal color and a stroke width of 9; no tabs
     * exist until setTitles is called.
     */
    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        normalColor = Color.parseColor("#000000");
        selectedColor = getContext().getResources().getColor(R.color.main_theme_color);
        paint.setColor(normalColor);
        paint.setStrokeWidth(9);


    }

    /**
     * Static accessor that TabClickListener uses to reach the pager; returns null until
     * setViewPager has been called.
     */
    public static ViewPager getViewPager(SimpleViewPagerIndicator indicator) {
        return indicator.viewPager;
    }

    /**
     * Rebuilds the tab row from titles. Old children are removed first, so repeated calls do not
     * stack tabs. The weight sum equals the title count, so each tab, with width 0 and weight 1,
     * gets an equal share. Requires titles to be non-null.
     */
    private void generateTitleView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/online/view/SimpleViewPagerIndicator", "generateTitleView", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (getChildCount() > 0) {
                this.removeAllViews();
            }
            int count = titles.length;
            setWeightSum(count);

            for (int i = 0; i < count; i++) {
                // Padding on all four sides is 8 dp, converted to pixels for the current screen
                // density.
                int padding = DensityUtils2.dpToPx(getContext(), 08.0f);
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(normalColor);
                tv.setText(titles[i]);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setLayoutParams(lp);
                tv.setPadding(padding, padding, padding, padding);
                // The listener keeps the tab index i, so a click selects this tab and the matching
                // page.
                tv.setOnClickListener(new TabClickListener(this, i));
                addView(tv);
            }
        }

    }

    /**
     * After the hook checks, children are drawn exactly as LinearLayout draws them.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, canvas) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{canvas},
                    "com/baidu/chengpian/mydocument/online/view/SimpleViewPagerIndicator", "dispatchDraw", "V",
                    "Landroid/graphics/Canvas;")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.dispatchDraw(canvas);
        }

    }

    /**
     * Returns the hook's boolean when either hook answers; otherwise returns the normal
     * LinearLayout touch dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, ev);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{ev},
                "com/baidu/chengpian/mydocument/online/view/SimpleViewPagerIndicator", "dispatchTouchEvent", "Z",
                "Landroid/view/MotionEvent;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Recomputes itemWidth on each size change. With no titles, count is 0 and the division is
     * skipped, giving 0.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIIII(1048578, this, w, h, oldw, oldh) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{w, h, oldw, oldh},
                    "com/baidu/chengpian/mydocument/online/view/SimpleViewPagerIndicator", "onSizeChanged", "V", "IIII")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onSizeChanged(w, h, oldw, oldh);
            itemWidth = count > 0 ? w / count : 0;
        }
    }


    /**
     * Colors the tab at pos with selectedColor and every other tab with normalColor; a pos outside
     * the range leaves all tabs in normalColor. Casts each child to TextView, which holds because
     * generateTitleView adds only TextViews.
     */
    public void setCurrentTextView(int pos) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048579, this, pos) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{pos},
                    "com/baidu/chengpian/mydocument/online/view/SimpleViewPagerIndicator", "setCurrentTextView", "V",
                    "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (getChildCount() > 0) {
                for (int i = 0; i < getChildCount(); i++) {
                    TextView textView = (TextView) getChildAt(i);
                    textView.setTextColor(i == pos ? selectedColor : normalColor);
                }
            }
        }
    }

    /**
     * Order matters: titles and count are set before generateTitleView builds the tabs, and
     * setCurrentTextView(0) runs last so the first tab starts selected. A null array throws
     * NullPointerException at titles.length.
     */
    public void setTitles(String[] titles) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, titles) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{titles},
                    "com/baidu/chengpian/mydocument/online/view/SimpleViewPagerIndicator", "setTitles", "V",
                    "[Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.titles = titles;
            this.count = titles.length;
            generateTitleView();
            setCurrentTextView(0);
        }
    }

    /**
     * Only stores the pager reference that tab clicks read through getViewPager. It may stay null,
     * in which case a click only recolors the tabs.
     */
    public void setViewPager(ViewPager viewPager) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, viewPager) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{viewPager},
                    "com/baidu/chengpian/mydocument/online/view/SimpleViewPagerIndicator", "setViewPager", "V",
                    "Landroidx/viewpager/widget/ViewPager;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.viewPager = viewPager;
        }
    }

}
