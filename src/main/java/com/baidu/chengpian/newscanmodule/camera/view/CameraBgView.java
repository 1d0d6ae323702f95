/*
 * Overlays a white 3x3 grid and a centred hint line on a translucent dark box near the bottom
 * edge. onDraw recomputes everything from the current size and reuses one paint.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CameraBgView extends View {

    public Paint paint;
    public float density;
    public String hintText = "横屏拍照，请正对题目拍摄清晰";

    public CameraBgView(Context context) {
        this(context, null);
    }

    public CameraBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(density * 1);

        // 画两个竖线
        int columnW = getWidth() / 3;
        for (int i = 0; i < 2; i++) {
            canvas.drawLine(columnW * (i + 1), 0, columnW * (i + 1), getHeight(), paint);
        }
        // 画两个横线
        int rowH = getHeight() / 3;
        for (int i = 0; i < 2; i++) {
            canvas.drawLine(0, rowH * (i + 1), getWidth(), rowH * (i + 1), paint);
        }
        // 提示语容器
        Rect rect = new Rect();
        // The text size is set before measuring so the bounds match the drawn text.
        paint.setTextSize(14 * density);
        // 提示语文本
        paint.getTextBounds(hintText, 0, hintText.length(), rect);
        // The box is the text width plus 7dp on each side and 20dp tall, with its bottom edge 25dp
        // above the view's bottom.
        Rect rectBg = new Rect((int) (getWidth() / 2 - rect.width() / 2 - 7 * density),
                (int) (getHeight() - 25 * density - 20 * density),
                (int) (getWidth() / 2 + rect.width() / 2 + 7 * density),
                (int) (getHeight() - 25 * density));

        paint.setColor(Color.parseColor("#30000000"));
        canvas.drawRect(rectBg, paint);
        paint.setColor(Color.WHITE);
        // 绘制提示语
        int baseLine = (int) (getHeight() - 25 * density - 10 * density - (paint.descent() + paint.ascent()) / 2);
        canvas.drawText(hintText, getWidth() / 2 - rect.width() / 2, baseLine, paint);
    }

}
