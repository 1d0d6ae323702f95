/*
 * Image view that paints a one-pixel outline, in the colour of the color_e8e8e8 resource, around
 * whatever the parent image view draws. The context kept by the constructors is what onDraw uses
 * to resolve that colour.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class WKImageBorderView extends WKImageView {

    public Context context;
    public Object obj = null;
    public int borderWidth;
    public int colour;


    public WKImageBorderView(Context context) {
        super(context);
        this.context = context;
    }

    public WKImageBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils2.d("WKImageBorderView", "onDraw....");



        // The outline is drawn after super.onDraw so it sits on top of the image; for example, a
        // 100x100 clip becomes the rectangle 1,1 to 99,99 after the inset below.
        Rect rcClip = canvas.getClipBounds();

        // 向内偏移1像素，避免描边被裁剪
        rcClip.top += 1;
        rcClip.left += 1;
        rcClip.right -= 1;
        rcClip.bottom -= 1;

        /*描边*/
        Paint paintBorder = new Paint();
        paintBorder.setColor(context.getResources().getColor(R.color.color_e8e8e8));
        paintBorder.setStyle(Paint.Style.STROKE);
        // The stroke is 1 pixel wide, and with STROKE style only the outline is painted, so the
        // image inside stays visible.
        paintBorder.setStrokeWidth(1);
        canvas.drawRect(rcClip, paintBorder);

    }

    public void setBorderWidth(int borderWidth)
    {
        this.borderWidth = borderWidth;
    }


    public void setColour(int colour)
    {
        this.colour = colour;
    }
}
