/*
 * Declares the callbacks between a reader view and its annotation layer: text selection and touch
 * positions, raw motion events, notation-mode drawing on a canvas, the two selection handle views,
 * and range and grid updates. Callers can query isNotationMode and hasNotation before routing
 * input or drawing.
 */
package com.baidu.chengpian.bdreader.ui.listener;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.baidu.chengpian.bdreader.ui.BDReaderPointView;

public interface IBDReaderNotationListener {

    void clearSelection();

    void onTextSelected(String text, int result);

    void onTouchDown(int x, float y, float prevY);

    void onTouchUp(int x, float y, float prevY);

    void onRangeChanged(int state, int startX, int clickY, int middleX, int prevY, boolean leftStyle, int topMargin, boolean isExpanded);

    void onMotionEvent(MotionEvent event);

    boolean isNotationMode();

    void onNotationDown(float x, float y);

    void onNotationMove(float x, float y);

    void drawNotation(Canvas canvas, Rect rect, Paint paint);

    boolean hasNotation();

    void resetNotation();

    BDReaderPointView getUpPointView();

    BDReaderPointView getDownPointView();

    void clearNotation();

    void setNotationEnabled(boolean isEnabled);

    void updateNotationRange(int x, int centerY, int rightTopX, int topY, int guideX, boolean isExpandingLeft, int guideY, boolean rightAligned);

    /**
     * The mask is a two-dimensional int array passed along with the grid width and height.
     */
    void setPointGrid(int width, int height, int[][] blockMask);

    void commitNotation();

}
