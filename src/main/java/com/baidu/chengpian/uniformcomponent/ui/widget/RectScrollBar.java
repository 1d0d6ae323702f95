/*
 * Draws a horizontal scroll indicator: a rounded track filling the measured area and a rounded
 * thumb of fixed width that slides along it. onMeasure records the size, and onDraw paints the
 * track and then the thumb with one shared Paint. Chained setters store colors, radius and thumb
 * width without redrawing, so callers follow them with applyChange. setProgress moves the thumb
 * and schedules a redraw itself. Every method and constructor first offers the call to the static
 * $ic hook and runs its own body only when the hook is absent or declines.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RectScrollBar extends View {
    /**
     * When null, each method runs its plain body. When its call returns a non-null result, the
     * body is skipped, and the setters return that result's objValue instead of this.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int trackColor;
    public int thumbColor;

    /**
     * One Paint serves both shapes; configurePaint and a color change run before each shape is
     * drawn, so neither shape depends on settings left by the other.
     */
    public Paint paint = new Paint();

    public float radius;

    public RectF trackRect = new RectF();

    public RectF thumbRect = new RectF();

    /**
     * Fraction of the thumb's travel: 0 puts the thumb flush left and 1 flush right; no clamping
     * is applied here or in setProgress.
     */
    public float progress;

    /**
     * Set from the measure spec sizes and used directly as drawing bounds instead of getWidth()
     * and getHeight().
     */
    public int viewWidth, viewHeight;

    /**
     * Thumb width in pixels; the wider the thumb, the shorter its travel, since range is viewWidth
     * minus this width.
     */
    public int thumbWidth;

    /**
     * The setters only store fields, so a chain such as setThumbColor(c).setRadius(r) shows
     * nothing until this runs; postInvalidate may be called off the UI thread.
     */
    public void applyChange() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            postInvalidate();
        }
    }

    /**
     * Used as both the x and y corner radius of the track and of the thumb.
     */
    public RectScrollBar setRadius(float radius) {
        InterceptResult invokeF;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeF = interceptable.invokeF(1048584, this, radius)) != null) {
            return (RectScrollBar) invokeF.objValue;
        }
        this.radius = radius;
        return this;
    }

    public RectScrollBar setThumbColor(@ColorInt int color) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048585, this, color)) != null) {
            return (RectScrollBar) invokeI.objValue;
        }
        this.thumbColor = color;
        return this;
    }

    public RectScrollBar setThumbWidth(int width) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048586, this, width)) != null) {
            return (RectScrollBar) invokeI.objValue;
        }
        this.thumbWidth = width;
        return this;
    }

    public RectScrollBar setTrackColor(@ColorInt int color) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048587, this, color)) != null) {
            return (RectScrollBar) invokeI.objValue;
        }
        this.trackColor = color;
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048582, this, widthMeasureSpec, heightMeasureSpec) == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Sizes are read regardless of spec mode, so the drawn bounds follow the parent's
            // offer rather than any adjusted measured dimension.
            this.viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            this.viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    /**
     * Runs once from init and again before each shape is drawn, so the style stays FILL with
     * antialiasing even if the Paint is changed elsewhere.
     */
    public final void configurePaint() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
            this.paint.setStyle(Paint.Style.FILL);
        }
    }

    public final void drawThumb(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, canvas) == null) {
            configurePaint();
            this.paint.setColor(this.thumbColor);
            // The thumb moves across the track space left free by its own width.
            float range = this.viewWidth - this.thumbWidth;
            float currentProgress = this.progress;
            // Example: viewWidth 300, thumbWidth 60 and progress 0.5 give range 240 and left 120,
            // so the thumb spans x from 120 to 180.
            float left = range * currentProgress;
            // The thumb always spans the full view height; only its horizontal position depends on
            // progress.
            this.thumbRect.set(left, 0.0f, this.thumbWidth + left, (float) this.viewHeight);
            RectF rectF = this.thumbRect;
            float cornerRadius = this.radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, this.paint);
        }
    }

    public final void drawTrack(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, canvas) == null) {
            configurePaint();
            this.paint.setColor(this.trackColor);
            // The track covers the whole measured area, so the thumb is drawn inside its bounds.
            this.trackRect.set(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight);
            RectF rectF = this.trackRect;
            float cornerRadius = this.radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, this.paint);
        }
    }

    public final void init() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            configurePaint();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, canvas) == null) {
            // The track is drawn before the thumb so the thumb paints over it.
            super.onDraw(canvas);
            drawTrack(canvas);
            drawThumb(canvas);
        }
    }

    public void setProgress(float progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048583, this, progress) == null) {
            // Unlike the other setters, this schedules its own redraw, so progress updates need no
            // applyChange call.
            this.progress = progress;
            postInvalidate();
        }
    }

    public RectScrollBar(Context context, @Nullable AttributeSet attributeSet) {
        // Delegates to the three-argument constructor with style 0, which runs init; the hook here
        // is consulted only afterwards.
        this(context, attributeSet, 0);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, newInitContext);
            // Bit 1 of the flag asks the hook to run its own constructor body with this object as
            // the target.
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RectScrollBar(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes)};
            interceptable.invokeUnInit(65539, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65539, newInitContext);
                // Returning here skips init, leaving Paint setup to the hook's body until
                // configurePaint runs before drawing.
                return;
            }
        }
        // Reached when there is no hook or it did not set flag bit 1.
        init();
    }

    public RectScrollBar(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)};
            interceptable.invokeUnInit(65538, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        init();
    }

    public RectScrollBar(Context context) {
        // Chains through the two-argument constructor with a null AttributeSet, so init has
        // already run before the hook check below.
        this(context, (AttributeSet) null);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
