/*
 * TextView that draws its text rotated by degrees about the view centre and measures itself as a
 * square whose side is its measured width.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;

public class LeanTextView extends WKTextView {
    public int degrees;

    public LeanTextView(Context context){
        super(context,null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        setGravity(Gravity.CENTER);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeanTextView);
        // The degree attribute is read as a dimension and converted to pixels, and that pixel
        // count is used as the angle. The one-argument constructor skips this and the centring, so
        // degrees stays 0.
        degrees = typedArray.getDimensionPixelSize(R.styleable.LeanTextView_degree, 0);
        typedArray.recycle();
    }

    public int getmDegrees (){
        return degrees;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(),getExtendedPaddingTop());
        canvas.rotate(degrees, getWidth()/2.0F, getHeight()/2.0F);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width, so a view measured 200px wide is 200px tall.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public void setmDegrees (int degrees){
        this.degrees = degrees;
        // invalidate reruns onDraw with the new angle; size does not depend on degrees.
        invalidate();
    }
}
