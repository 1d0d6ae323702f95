/*
 * Positions a note highlight over a rectangle of text inside a RelativeLayout parent. setUI picks
 * an inset for the note type and converts the rectangle to pixels with ReaderRects.rectToPx and
 * the reader padding offset. setSize then sets the layout params of this view and of the inner
 * line view. The line view is created and added once in init, which every constructor calls, so
 * setUI can be called again to move the highlight. The pixel rectangle is kept in bounds and
 * returned by both setUI and getRect.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.chengpian.reader.R;

import component.toolkit.utils.App;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

/**
 * 介绍:
 * 笔记h线
 */
public class BDReaderNoteLine extends RelativeLayout {
    public Rect bounds;//最外层
    public View lineView;
    /**
     * Line thickness in px, taken from 2 dp in init; setSize adds it to the outer height and uses
     * it to pin the line view to the bottom.
     */
    public int lineWidth;
    public int notationTag;
    public boolean isEdit;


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

    public BDReaderNoteLine(Context context) {
        super(context);
        init();
    }

    public BDReaderNoteLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BDReaderNoteLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        lineView = new View(getContext());
        lineView.setBackgroundResource(R.drawable.bdreader_note_line);
        lineWidth = DensityUtils2.dp2px(App.getInstance().app, 2);
        addView(lineView);
    }

    /**
     * The outer view has the rect's width and a height of the rect's height plus twice the padding
     * plus lineWidth, moved up by the padding. For example, a 100x40 px rect with padding 0 and a
     * lineWidth of 4 gives a 100x44 view.
     */
    private void setSize(Rect rect, int paddingTopDp, boolean isDrawline) {
        int paddingTop = DensityUtils2.dp2px(getContext(), paddingTopDp);
        int wholeWidth = rect.width();
        int wholeHeight = rect.height() + paddingTop * 2 + lineWidth;
        int lineHeight = rect.height();
        // With isDrawline set, the line view's height becomes the fixed 30 px font size plus 2 dp
        // instead of the rect's height.
        if (isDrawline) {
            //根据字体在点击区域居中
            int fontPadding = (rect.height() - getFontSizePX()) / 2;
            //划线区域为字体高度加间距
            lineHeight = getFontSizePX() + DensityUtils2.dp2px(getContext(), 2);
        }
        LayoutParams lp = new LayoutParams(wholeWidth, wholeHeight);
        lp.setMargins(rect.left, rect.top - paddingTop, 0, 0);
        this.setLayoutParams(lp);
        LayoutParams pp = new LayoutParams(rect.width(), lineHeight);
        // The line view's top margin is wholeHeight minus lineWidth, so in the 44 px example it
        // starts 40 px down, at the bottom edge of the rect.
        pp.setMargins(0, wholeHeight - lineWidth, 0, 0);
        lineView.setLayoutParams(pp);
    }


    private int getFontSizePX() {
        return 30;
    }


    /**
     * @param type 笔记类型
     * @param rect 该笔记矩形
     * @param paddingTopDp 该笔记矩形 上方距离文字，下方距离文字 dp
     * @param isEdit 为 true 时类型 4 显示粉色背景，否则透明
     */
    public Rect setUI(int type, Rect rect, int paddingTopDp, boolean isEdit) {
        this.isEdit = isEdit;
        // Type 1 converts the rect unchanged and uses no padding, whatever paddingTopDp is.
        if (type == 1) {
            //划线
            this.bounds = ReaderRects.rectToPx(getContext().getApplicationContext(), rect, ReaderConsts.getPaddingOffset());
            setSize(bounds, 0, false);
            //因为是划线，所以直接设置数据就可以了
            setBackgroundColor(getResources().getColor(R.color.select_color_green));

        } else if (type == 4) {
            this.bounds = getRectPx(rect);
            setSize(bounds, 0, false);
            // Only type 4 depends on isEdit: the background is pink while editing and transparent
            // otherwise.
            setBackgroundColor(getResources().getColor(isEdit ? R.color.select_color_pink : android.R.color.transparent));
        } else {
            // Types other than 1 and 4 grow the caller's rect by 1 at the top and bottom and by 6
            // on each side before conversion, and the caller keeps these changes.
            rect.top -= 1;
            rect.left -= 6;
            rect.right += 6;
            rect.bottom += 1;
            this.bounds = ReaderRects.rectToPx(getContext().getApplicationContext(), rect, ReaderConsts.getPaddingOffset());
            setSize(bounds, paddingTopDp, true);
            //因为是划线，所以直接设置数据就可以了
            setBackgroundColor(getResources().getColor(R.color.select_color_green));
        }
        return bounds;
    }

    public int getNotationTag() {
        return notationTag;
    }

    public Rect getRect() {
        return bounds;
    }
}
