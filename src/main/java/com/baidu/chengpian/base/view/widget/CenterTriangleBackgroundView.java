package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A guide bubble: a text on a background with a small triangle arrow centred on one side. The
 * arrow side is one of the ARROW_* values; the arrow is drawn in the text's colour.
 */
public class CenterTriangleBackgroundView extends LinearLayout {

    public static final int ARROW_LEFT = 1;
    public static final int ARROW_TOP = 2;
    public static final int ARROW_RIGHT = 3;
    public static final int ARROW_BOTTOM = 4;

    private final TextView textView;
    private final TriangleView arrowView;

    public CenterTriangleBackgroundView(Context context, int arrowSide) {
        super(context);
        setGravity(Gravity.CENTER);
        boolean vertical = arrowSide == ARROW_TOP || arrowSide == ARROW_BOTTOM;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        int padding = dp(10);
        textView = new TextView(context);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setGravity(Gravity.CENTER);
        arrowView = new TriangleView(context, arrowSide);
        LayoutParams arrowParams = vertical ? new LayoutParams(dp(12), dp(6)) : new LayoutParams(dp(6), dp(12));
        if (arrowSide == ARROW_TOP || arrowSide == ARROW_LEFT) {
            addView(arrowView, arrowParams);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        } else {
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(arrowView, arrowParams);
        }
    }

    public void setArrowVisibility(int visibility) {
        arrowView.setVisibility(visibility);
    }

    public void setGuideText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextBackground(int resId) {
        textView.setBackgroundResource(resId);
    }

    public void setGuideTextColor(int color) {
        textView.setTextColor(color);
        arrowView.setColor(color);
    }

    public void setGuideTextSize(float sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class TriangleView extends View {
        private final int side;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        TriangleView(Context context, int side) {
            super(context);
            this.side = side;
            paint.setColor(Color.BLACK);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            switch (side) {
                case ARROW_LEFT:
                    path.moveTo(w, 0);
                    path.lineTo(0, h / 2);
                    path.lineTo(w, h);
                    break;
                case ARROW_TOP:
                    path.moveTo(0, h);
                    path.lineTo(w / 2, 0);
                    path.lineTo(w, h);
                    break;
                case ARROW_RIGHT:
                    path.moveTo(0, 0);
                    path.lineTo(w, h / 2);
                    path.lineTo(0, h);
                    break;
                default:
                    path.moveTo(0, 0);
                    path.lineTo(w / 2, h);
                    path.lineTo(w, 0);
                    break;
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
