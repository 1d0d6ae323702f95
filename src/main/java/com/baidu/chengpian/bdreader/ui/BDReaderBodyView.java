/*
 * Paints one screen of laid-out reader content, or a loading message while that screen's data is
 * not yet available. onDraw looks up the bitmap struct for screenIndex in PageDataManager and
 * walks its meta structs in list order, drawing text, lines, round rects, gradients and ovals.
 * Each shape kind has its own reused Paint. After a successful draw the grandparent
 * BDReaderRootView is asked once to draw resources and resize to the scaled page height, with
 * hasRefresh guarding that one-time call. Callers set screenIndex and scale through setPageInfo
 * before drawing, and refresh repaints only when data has arrived but has not been drawn yet.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.bdlayout.layout.entity.WKBitmapStruct;
import com.baidu.bdlayout.layout.entity.WKGradientStruct;
import com.baidu.bdlayout.layout.entity.WKLineStruct;
import com.baidu.bdlayout.layout.entity.WKMetaStruct;
import com.baidu.bdlayout.layout.entity.WKOvalStruct;
import com.baidu.bdlayout.layout.entity.WKRoundRectStruct;
import com.baidu.bdlayout.layout.entity.WKTextStruct;

import component.toolkit.utils.LogUtils;

import controller.ReaderController;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import pagedata.PageDataManager;
import pagedata.ResourceIds;
import engine.LayoutEngine;

public class BDReaderBodyView extends View implements BDReaderBodyCallback {
    /**
     * Defaults to 0; a negative value skips the data lookup, so onDraw falls through to the
     * loading branch.
     */
    public int screenIndex;
    public Paint textPaint;
    public Paint linePaint;
    public Paint loadingPaint;
    public Paint roundRectPaint;
    public Paint ovalPaint;
    /**
     * Becomes true after the first draw that found data, which stops later draws from resizing the
     * root view again; setHasRefresh can clear it.
     */
    public boolean hasRefresh = false;
    public boolean showLoading = false;
    /**
     * Set to the screen height in init and used as the visible window when placing the loading
     * text.
     */
    public int loadingOffset;
    /**
     * Zero means the loading paint keeps its default color. Only the (Context, boolean, int)
     * constructor sets it before init runs.
     */
    public int textColor = 0;
    /**
     * Reused buffer for getLocationOnScreen, so no array is allocated on each loading draw.
     */
    public int[] location = new int[2];
    public float scale = 1;


    /**
     * The fields are assigned before init() because init reads textColor to color the loading
     * paint.
     */
    public BDReaderBodyView(Context context,boolean showLoading,int color) {
        super(context);
        this.showLoading = showLoading;
        textColor = color;
        init();
    }

    public BDReaderBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BDReaderBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        loadingOffset = DensityUtils2.getScreenHeight(ResourceIds.appContext);
        loadingPaint = new Paint();
        // Paint text size is in raw pixels, so 42 is not scaled by screen density.
        loadingPaint.setTextSize(42);
        loadingPaint.setAntiAlias(true);
        loadingPaint.setTextAlign(Paint.Align.CENTER);
        try {
            if (textColor != 0) {
                loadingPaint.setColor(textColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        ovalPaint = new Paint();
        ovalPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        WKBitmapStruct bitmapStruct = null;
        if (screenIndex >= 0) {
            bitmapStruct = PageDataManager.getInstance().getBitmapStruct(screenIndex);
        }
        if (bitmapStruct != null) {
            LayoutEngine.getInstance().prepareDraw();
            // The last drawn struct of each kind; its paint is only reconfigured when the paint changes
            WKMetaStruct lastTextStruct = null;
            WKMetaStruct lastLineStruct = null;
            WKMetaStruct lastRoundRectStruct = null;
            WKMetaStruct lastOvalStruct = null;
            for (WKMetaStruct m : bitmapStruct.getMetaDataList()) {
                if(m instanceof WKTextStruct){
                    WKTextStruct textStruct = (WKTextStruct)m;
                    // Empty text is skipped without updating lastTextStruct, so the next text is
                    // compared with the last text actually drawn.
                    if(TextUtils.isEmpty(textStruct.getTextContent())){
                        continue;
                    }
                    if(lastTextStruct == null || !lastTextStruct.isPaintEqual(m)) {
                        textPaint.setColor(textStruct.getPaintColor());
                        textPaint.setUnderlineText(textStruct.isPaintUnderline());
                        textPaint.setTextSize(textStruct.getPaintSize());
                        // A skew of -0.35 gives a synthetic italic; 0 removes skew left over from
                        // an earlier italic struct.
                        textPaint.setTextSkewX(textStruct.isPaintItalic() ? -0.35f : 0);
                        textPaint.setFakeBoldText(textStruct.isPaintBold());
                        Typeface typeface = textStruct.getPaintTypeface();
                        textPaint.setTypeface(typeface);
                    }
                    int textStart = textStruct.getTextStart();
                    int textEnd = textStruct.getTextEnd();
                    // The save and rotate here are paired with the restore after drawing, so the
                    // rotation about (px, py) affects only this text.
                    if(textStruct.isRotate()) {
                        canvas.save();
                        canvas.rotate(textStruct.getRotateDegrees(), textStruct.getRotatePx(), textStruct.getRotatePy());
                    }
                    try {
                        // -1 in either bound means the whole string is drawn; otherwise only the
                        // characters from start up to end are drawn.
                        if ((textStart != -1) && (textEnd != -1)) {
                            canvas.drawText(textStruct.getTextContent(), textStruct.getTextStart(),
                                    textStruct.getTextEnd(), textStruct.getTextX(), textStruct.getTextY(), textPaint);

                        } else {
                            canvas.drawText(textStruct.getTextContent(), textStruct.getTextX(), textStruct.getTextY(), textPaint);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(textStruct.isRotate()) {
                        canvas.restore();
                    }
                    lastTextStruct = textStruct;
                } else if(m instanceof WKLineStruct){
                    WKLineStruct lineStruct = (WKLineStruct)m;
                    if(lastLineStruct == null || !lastLineStruct.isPaintEqual(m)) {
                        linePaint.setColor(lineStruct.getPaintColor());
                        // A null style, a -1 stroke width or a null path effect leaves the paint's
                        // previous value in place, so those settings carry over from earlier
                        // structs, even from earlier frames.
                        if(lineStruct.getPaintStyle() != null) {
                            linePaint.setStyle(lineStruct.getPaintStyle());
                        }
                        if(lineStruct.getPaintStrokeWidth() != -1){
                            linePaint.setStrokeWidth(lineStruct.getPaintStrokeWidth());
                        }
                        if(lineStruct.getPaintPathEffect() != null) {
                            linePaint.setPathEffect(lineStruct.getPaintPathEffect());
                        }
                    }
                    canvas.drawLine(lineStruct.getStartX(), lineStruct.getStartY(), lineStruct.getStopX(), lineStruct.getStopY(), linePaint);
                    lastLineStruct = lineStruct;
                } else if(m instanceof WKRoundRectStruct){
                    WKRoundRectStruct roundRectStruct = (WKRoundRectStruct)m;
                    if(lastRoundRectStruct == null || !lastRoundRectStruct.isPaintEqual(m)) {
                        roundRectPaint.setColor(roundRectStruct.getPaintColor());
                        if(roundRectStruct.getPaintStyle() != null) {
                            roundRectPaint.setStyle(roundRectStruct.getPaintStyle());
                        }
                        if(roundRectStruct.getPaintStrokeWidth() != -1){
                            roundRectPaint.setStrokeWidth(roundRectStruct.getPaintStrokeWidth());
                        }
                        if(roundRectStruct.getPaintPathEffect() != null) {
                            roundRectPaint.setPathEffect(roundRectStruct.getPaintPathEffect());
                        }
                    }
                    canvas.drawRoundRect(roundRectStruct.getRectF(), roundRectStruct.getRx(), roundRectStruct.getRy(), roundRectPaint);
                    lastRoundRectStruct = roundRectStruct;
                } else if(m instanceof WKGradientStruct){
                    WKGradientStruct gradientStruct = (WKGradientStruct)m;
                    // The gradient drawable paints itself with its own bounds and needs no shared
                    // paint, so it takes no part in the last-struct caching.
                    if(gradientStruct.getGradientDrawable() != null) {
                        gradientStruct.getGradientDrawable().draw(canvas);
                    }
                } else if(m instanceof WKOvalStruct){
                    WKOvalStruct ovalStruct = (WKOvalStruct)m;
                    if(lastOvalStruct == null || !lastOvalStruct.isPaintEqual(m)) {
                        ovalPaint.setColor(ovalStruct.getPaintColor());
                        if(ovalStruct.getPaintStyle() != null) {
                            ovalPaint.setStyle(ovalStruct.getPaintStyle());
                        }
                        if(ovalStruct.getPaintStrokeWidth() != -1){
                            ovalPaint.setStrokeWidth(ovalStruct.getPaintStrokeWidth());
                        }
                        if(ovalStruct.getPaintPathEffect() != null) {
                            ovalPaint.setPathEffect(ovalStruct.getPaintPathEffect());
                        }
                    }
                    canvas.drawOval(ovalStruct.getRectF(), ovalPaint);
                    lastOvalStruct = ovalStruct;
                }
            }
            // The view expects to sit two levels below a BDReaderRootView; under any other parent
            // the root view is never resized.
            if(getParent() != null && getParent().getParent() instanceof BDReaderRootView) {
                if(!hasRefresh){
                    ((BDReaderRootView)getParent().getParent()).drawResource();
                    // The layout height is scaled to view pixels, for example a height of 1000
                    // with scale 1.5 gives a bottom of 1500.
                    int bottom = (int)(bitmapStruct.getHeight() * scale);
                    ((BDReaderRootView)getParent().getParent()).refreshViewHeight(bottom);
                }
            }
            // This is set even when no root view was found, so a later reparenting will not
            // trigger the resize.
            hasRefresh = true;
            // The debug callbacks report the screen as both drawn and shown in the same draw pass.
            if(ReaderController.getInstance().getDebugConfig().isDebugEnabled()) {
                LogUtils.d("---------\u95ee\u9898\u5b9a\u4f4d\u6587\u5e93-------mScreenIndex:" + this.screenIndex);
                ReaderController.getInstance().getDebugConfig().callback.notifyScreenDrawn(screenIndex);
                ReaderController.getInstance().getDebugConfig().callback.notifyScreenShown(screenIndex);
            }
        } else {
            LogUtils.d("jdoe", "BDReaderBodyView onDraw null mScreenIndex = " + this.screenIndex);
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // The loading text is shown only when loading is enabled and the view is taller than
            // half the screen.
            if(showLoading && viewWidth > 0 && viewHeight > loadingOffset / 2) {
                getLocationOnScreen(location);
                int y = 0;
                // Center the loading text in the part of the view that is visible on screen
                if(location[1] >= 0 && location[1] < loadingOffset) {
                    y = (loadingOffset - location[1]) / 2;
                } else if(location[1] < 0 && viewHeight > -location[1]) {
                    // If the view covers the whole screen, the screen center is used: with a top
                    // at -500 and a screen of 2000, y = 1000 + 500 = 1500.
                    if(viewHeight + location[1] >= loadingOffset) {
                        y = loadingOffset/2 - location[1];
                    } else {
                        // Otherwise the visible part is centered: with a height of 2200 and a top
                        // at -500, y = (2200 + 500) / 2 = 1350.
                        y = (viewHeight - location[1]) / 2;
                    }
                } else {
                    // The view starts below the screen or is scrolled fully past it, so half the
                    // view height is used.
                    y =  viewHeight / 2;
                }
                // Lifts the text 200 pixels above the computed center. The check below then drops
                // the draw if the result falls outside the view.
                y -= 200;
                if(y < viewHeight && y > 0) {
                    try {
                        canvas.drawText("\u6570\u636e\u51c6\u5907\u4e2d...", viewWidth / 2, y, loadingPaint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }
    @Override
    public boolean refresh(int textColor) {
        // The color is stored so that a later re-init or repaint can use it, and zero again leaves
        // the paint color unchanged.
        this.textColor = textColor;
        try {
            if (textColor != 0) {
                loadingPaint.setColor(textColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WKBitmapStruct bitmapStruct = PageDataManager.getInstance().getBitmapStruct(screenIndex);
        // The view is invalidated only when data now exists and has not been drawn yet. The return
        // value is true whatever happens.
        if(!hasRefresh && bitmapStruct != null) {
            invalidate();
        }
        return true;
    }

    @Override
    public void setHasRefresh(boolean refresh) {
        // Passing false allows the next successful draw to resize the root view again.
        this.hasRefresh = refresh;
    }

    @Override
    public void setPageInfo(int screenIndex, float scale) {
        // Only stores the values without invalidating, so callers must trigger a redraw
        // themselves.
        this.screenIndex = screenIndex;
        this.scale = scale;
    }
}
