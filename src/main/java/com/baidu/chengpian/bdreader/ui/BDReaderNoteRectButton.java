/*
 * Draws a coloured rectangle for a note over reader text. setUI can be called directly or through
 * bindData, which stores the tag and uses mode 0. setUI insets the rectangle according to the
 * mode, converts it to pixels with ReaderRects.rectToPx and the reader padding offset, and lets
 * setSize lay out this view and its inner view inside a RelativeLayout parent. Modes other than 4
 * take their colour from the night mode flag in ReaderThemeConfig, or else from the ThemeManager
 * background type. Mode 4 uses fixed parsed colours instead. The inner view is added once in init,
 * which every constructor calls, and the pixel rectangle stays in bounds for getRect.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.chengpian.reader.R;

import component.toolkit.utils.App;
import theme.ThemeManager;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

/**
 * 介绍:
 * 笔记矩形按钮
 */
public class BDReaderNoteRectButton extends RelativeLayout {
    public Rect bounds;//最外层
    public int notationTag;
    public View innerView;//中间的View

    /**
     * Changes the caller's rect in place before converting it: it widens the rect by 2 on the left
     * and right and extends the bottom by 2, leaving the top as it is.
     */
    public static Rect getRectPx(Rect rect) {
        rect.top = rect.top - 0;
        rect.left = rect.left - 2;
        rect.right = rect.right + 2;
        rect.bottom = rect.bottom + 2;
        return ReaderRects.rectToPx(App.getInstance().app, rect, ReaderConsts.getPaddingOffset());
    }

    public BDReaderNoteRectButton(Context context) {
        super(context);
        init();
    }

    public BDReaderNoteRectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BDReaderNoteRectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        innerView = new View(getContext());
        this.addView(innerView);
    }

    /**
     * The outer view is the rect's width by the rect's height plus twice the padding, and it is
     * moved up by the padding so the rect sits in its middle. For example, a 50 px tall rect with
     * 10 px of padding gives a 70 px view whose top is 10 px above the rect.
     */
    private void setSize(Rect rect, int paddingTopDp, boolean isDrawline) {
        int paddingTop = DensityUtils2.dp2px(getContext(), paddingTopDp);
        int wholeWidth = rect.width();
        int wholeHeight = rect.height() + paddingTop * 2;
        int innerWidth = rect.width(), innerHeight = rect.height();
        int fontPadding = 0;
        // This branch centres a 30 px font band inside the rect. With a 50 px rect, fontPadding is
        // (50 - 30) / 2 = 10.
        if (isDrawline) {
            //根据字体在点击区域居中
            fontPadding = (rect.height() - getFontSizePX()) / 2;
            // A rect shorter than the 30 px font gives a negative value: a 20 px rect gives -5.
            // That value is clamped to 0 so the inner view starts at the rect's top instead of
            // above it.
            if (fontPadding <= 0) {
                fontPadding = 0;
            }
            //划线区域为字体高度加间距
            innerHeight = getFontSizePX() + DensityUtils2.dp2px(getContext(), 2);
        }
        LayoutParams lp = new LayoutParams(wholeWidth, wholeHeight);
        lp.setMargins(rect.left, rect.top - paddingTop, 0, 0);
        this.setLayoutParams(lp);
        LayoutParams pp = new LayoutParams(innerWidth, innerHeight);
        // The inner view is placed below the padding and the font offset. In the example it is 10
        // + 10 = 20 px from the outer top, and it is 30 px plus 2 dp tall.
        pp.setMargins(0, paddingTop + fontPadding, 0, 0);
        innerView.setLayoutParams(pp);
    }

    private int getFontSizePX() {
        return 30;
    }

    /**
     * 在 Rect 的基础上，上方距离文字，下方距离文字 paddingTopDp dp，矩形h线y轴 相对字体偏移 px，仅对划线有效
     */
    public void bindData(int notationTag, Rect rect, int paddingTopDp) {
        this.notationTag = notationTag;
        // Mode 0 falls into the last branch of setUI. Every bound note therefore gets the widened
        // rect and the padded, font-centred inner view.
        setUI(0, rect, paddingTopDp);
    }

    /**
     * 在 Rect 的基础上，上方距离文字，下方距离文字 paddingTopDp dp，矩形h线y轴 相对字体偏移 px，仅对划线有效
     */
    public Rect setUI(int notemode, Rect rect, int paddingTopDp) {
        // Mode 1 converts the rect unchanged and ignores paddingTopDp.
        if (notemode == 1) {
            //划线
            this.bounds = ReaderRects.rectToPx(getContext().getApplicationContext(), rect, ReaderConsts.getPaddingOffset());
            setSize(bounds, 0, false);
            // In night mode, modes 1 and 0 use the black selection colour whatever the theme
            // background type is.
            if (ReaderThemeConfig.nightMode) {//暗夜模式的话颜色单独处理
                setBackgroundColor(getResources().getColor(R.color.select_color_black));
            } else {
                // Background types 1 to 4 map to the yellow, pink, green and black selection
                // colour resources. Any other value falls back to white.
                int backgroud = ThemeManager.getInstance().getBackgroundType();
                if (backgroud == 1) {
                    setBackgroundColor(getResources().getColor(R.color.select_color_yellow));
                } else if (backgroud == 2) {
                    setBackgroundColor(getResources().getColor(R.color.select_color_pink));
                } else if (backgroud == 3) {
                    setBackgroundColor(getResources().getColor(R.color.select_color_green));
                } else if (backgroud == 4) {
                    setBackgroundColor(getResources().getColor(R.color.select_color_black));
                } else {
                    setBackgroundColor(getResources().getColor(R.color.select_color_white));
                }
            }

        } else if (notemode == 4) {
            this.bounds = getRectPx(rect);
            setSize(bounds, 0, false);
            // Mode 4 ignores the theme type and uses a fixed colour, which is replaced by a second
            // fixed colour in night mode.
            int bgcolor = Color.parseColor("#3303B668");
            if (ReaderThemeConfig.nightMode) {
                bgcolor = Color.parseColor("#66238b6a");
            }
            this.setBackgroundColor(bgcolor);
        } else {
            //矩形划线
            rect.top -= 1;
            // Together with the top change above, this grows the caller's rect by 6 on each side
            // and by 1 at the top and bottom before conversion, and the caller keeps these
            // changes.
            rect.left -= 6;
            rect.right += 6;
            rect.bottom += 1;
            this.bounds = ReaderRects.rectToPx(getContext().getApplicationContext(), rect, ReaderConsts.getPaddingOffset());
            // Only this branch passes the padding and enables the font-centred inner view.
            setSize(bounds, paddingTopDp, true);
            if (ReaderThemeConfig.nightMode) {//暗夜模式的话颜色单独处理
                setBackgroundColor(getResources().getColor(R.color.select_color_black));
            } else {
                int backgroud = ThemeManager.getInstance().getBackgroundType();
                if (backgroud == 1) {
                    setBackgroundColor(getResources().getColor(R.color.select_color_yellow));
                } else if (backgroud == 2) {
                    setBackgroundColor(getResources().getColor(R.color.select_color_pink));
                } else if (backgroud == 3) {
                    setBackgroundColor(getResources().getColor(R.color.select_color_green));
                } else if (backgroud == 4) {
                    setBackgroundColor(getResources().getColor(R.color.select_color_black));
                } else {
                    setBackgroundColor(getResources().getColor(R.color.select_color_white));
                }
            }
        }
        // The same rect is stored in bounds, so getRect returns it until the next setUI call.
        return bounds;
    }

    public int getNotationTag() {
        return notationTag;
    }

    public Rect getRect() {
        return bounds;
    }
}
