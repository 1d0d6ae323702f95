/*
 * Wraps exactly one child view, centers it and paints a rounded, blurred shadow behind it whose
 * shape follows the child's bounds. The constructor reads colour, blur radius, offset, corner
 * radius, border width and an on/off flag from XML attributes into a shared Paint and fields.
 * onMeasure reserves a border of at least shadowDeltaLength on every side so the blur has room,
 * onLayout centers the child, and dispatchDraw paints the shadow rectangle before the child draws
 * over it. Measuring throws unless there is exactly one child.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

/**
 * 为唯一的子View绘制圆角阴影的容器
 */
public class ShadowContainer extends ViewGroup {
    /**
     * 阴影宽度的一半
     */
    public float shadowDeltaLength;
    /**
     * 圆角角度
     */
    public float cornerRadius;

    /**
     * Fill paint in the shadow colour, carrying a shadow layer built from the blur radius and the
     * X/Y offsets; set up once in the constructor and reused on every draw.
     */
    public Paint shadowPaint;

    /**
     * When false, dispatchDraw skips the shadow and the software layer switch, and only the child
     * is drawn.
     */
    public boolean drawShadow;


    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each attribute falls back to a default when it is absent; the dp defaults go through
     * DeviceUtils2.dpToPxGlobal to become pixels.
     */
    public ShadowContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        int shadowColor = typedArray.getColor(R.styleable.ShadowContainer_containerShadowColor, Color.parseColor("#19000000"));
        float shadowRadius = typedArray.getDimension(R.styleable.ShadowContainer_containerShadowRadius, DeviceUtils2.dpToPxGlobal(6.0f));
        shadowDeltaLength = typedArray.getDimension(R.styleable.ShadowContainer_containerDeltaLength, DeviceUtils2.dpToPxGlobal(8.0f));
        cornerRadius = typedArray.getDimension(R.styleable.ShadowContainer_containerCornerRadius, DeviceUtils2.dpToPxGlobal(100.0f));
        float deltaX = typedArray.getDimension(R.styleable.ShadowContainer_deltaX, 0);
        float deltaY = typedArray.getDimension(R.styleable.ShadowContainer_deltaY, DeviceUtils2.dpToPxGlobal(2.0f));
        drawShadow = typedArray.getBoolean(R.styleable.ShadowContainer_enable, true);
        typedArray.recycle();
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        // The same colour fills the rectangle and tints the blur, so the blurred edge fades out
        // from the rectangle's own colour.
        shadowPaint.setShadowLayer(shadowRadius, deltaX, deltaY, shadowColor);
    }

    /**
     * The shadow is drawn before super.dispatchDraw, so the child paints on top and only the blur
     * outside its bounds stays visible.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (drawShadow) {
            // On older Android versions, hardware acceleration does not draw shadow layers on
            // shapes other than text, so the view switches itself to a software layer the first
            // time a shadow is drawn.
            if (getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
            View child = getChildAt(0);
            // Uses the child's laid-out bounds in this container's coordinates, so the rectangle
            // covers the child exactly as placed by onLayout.
            canvas.drawRoundRect(child.getLeft(), child.getTop(),
                    child.getRight(), child.getBottom(), cornerRadius, cornerRadius,
                    shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);

    }


    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onMeasure casts the child's params to this LayoutParams type, so other types are
        // rejected here and converted through generateLayoutParams.
        return p instanceof LayoutParams;
    }

    /**
     * Only margins are needed; onMeasure compares each margin with shadowDeltaLength to size the
     * border.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }


        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Centers the child using the measured sizes. For example, a 120 px container with a 100 px
     * child gives left 10 and right 110.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //居中摆放
        View child = getChildAt(0);
        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        child.layout((containerWidth - childWidth) / 2, (containerHeight - childHeight) / 2,
                (containerWidth + childWidth) / 2, (containerHeight + childHeight) / 2);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the default View sizing: the spec size under AT_MOST or EXACTLY, or the suggested
        // minimum under UNSPECIFIED. The code below treats this as the starting container size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() != 1) {
            throw new IllegalStateException("子View只能有一个");
        }
        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();
        int childWidth;
        int childHeight;
        int containerWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int containerHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        View child = getChildAt(0);
        LayoutParams childLayoutParam = (LayoutParams) child.getLayoutParams();
        int childWidthMode;
        int childHeightMode;
        // Each side keeps the larger of the shadow width and the child's margin, plus one pixel.
        // For example, with shadowDeltaLength 8 px and a margin of 4, the side gets 9.
        int bottomMargin = (int) (Math.max(shadowDeltaLength, childLayoutParam.bottomMargin) + 1);
        int leftMargin = (int) (Math.max(shadowDeltaLength, childLayoutParam.leftMargin) + 1);
        int rightMargin = (int) (Math.max(shadowDeltaLength, childLayoutParam.rightMargin) + 1);
        int topMargin = (int) (Math.max(shadowDeltaLength, childLayoutParam.topMargin) + 1);
        // With no limit from the parent, the container's own unspecified spec is passed to the
        // child, so the child can take its full natural size.
        if (containerWidthMode == MeasureSpec.UNSPECIFIED) {
            //容器宽度没有要求，只需要子View全展开
            childWidthMode = MeasureSpec.getMode(widthMeasureSpec);
            childWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // MATCH_PARENT fills whatever the borders leave, while WRAP_CONTENT uses that same
            // space only as an upper bound.
            if (childLayoutParam.width == LayoutParams.MATCH_PARENT) {
                childWidth = containerWidth - leftMargin - rightMargin;
                childWidthMode = MeasureSpec.EXACTLY;
            } else if (LayoutParams.WRAP_CONTENT == childLayoutParam.width) {
                childWidth = containerWidth - leftMargin - rightMargin;
                childWidthMode = MeasureSpec.AT_MOST;
            } else {
                childWidth = childLayoutParam.width;
                childWidthMode = MeasureSpec.EXACTLY;
            }
        }
        if (containerHeightMode == MeasureSpec.UNSPECIFIED) {
            //容器高度没有要求，只需要子View全展开
            childHeightMode = MeasureSpec.getMode(heightMeasureSpec);
            childHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            if (childLayoutParam.height == LayoutParams.MATCH_PARENT) {
                childHeight = containerHeight - bottomMargin - topMargin;
                childHeightMode = MeasureSpec.EXACTLY;
            } else if (LayoutParams.WRAP_CONTENT == childLayoutParam.height) {
                childHeight = containerHeight - bottomMargin - topMargin;
                childHeightMode = MeasureSpec.AT_MOST;
            } else {
                childHeight = childLayoutParam.height;
                childHeightMode = MeasureSpec.EXACTLY;
            }
        }
        // measureChild treats these specs as the parent's specs and combines them with the child's
        // own layout params and this container's padding.
        measureChild(child, MeasureSpec.makeMeasureSpec(childWidth, childWidthMode),
                MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));
        containerWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        containerHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        childHeight = child.getMeasuredHeight();
        childWidth = child.getMeasuredWidth();
        // A wrap-content container shrinks to the child plus its borders. For example, a child 100
        // px wide with 9 px borders gives 118.
        if (containerHeightMode == MeasureSpec.AT_MOST) {
            containerHeight = topMargin + childHeight + bottomMargin;
        }
        if (containerWidthMode == MeasureSpec.AT_MOST) {
            containerWidth = rightMargin + childWidth + leftMargin;
        }
        // Guarantees at least shadowDeltaLength of room on both sides. For example, a 100 px child
        // with an 8 px shadow width needs at least 116 px, even when the parent's spec was exact.
        if (containerWidth < childWidth + 2 * shadowDeltaLength) {
            containerWidth = (int) (childWidth + 2 * shadowDeltaLength);
        }
        if (containerHeight < childHeight + 2 * shadowDeltaLength) {
            containerHeight = (int) (childHeight + 2 * shadowDeltaLength);
        }
        // The measured size is only set again when it differs from the value super.onMeasure
        // stored.
        if (containerHeight != getMeasuredHeight() || containerWidth != getMeasuredWidth()) {
            setMeasuredDimension(containerWidth, containerHeight);
        }
    }

    /**
     * 是否绘制阴影
     */
    public void setDrawShadow(boolean drawShadow) {
        // Skips repainting when the flag does not change. postInvalidate can be called from any
        // thread.
        if (this.drawShadow == drawShadow) {
            return;
        }
        this.drawShadow = drawShadow;
        postInvalidate();
    }
}
