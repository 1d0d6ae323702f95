/*
 * Base drawable that owns one filled, anti-aliased Paint which subclasses draw with. Color, alpha
 * and color filter calls write straight to that paint, and getOpacity reports a fixed value;
 * drawing itself is left to subclasses.
 */
package loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class PaintedDrawable extends Drawable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created in the constructor and shared with subclasses for every draw call.
     */
    public Paint paint;

    public PaintedDrawable() {
        // invoke super class
        super();
        // an installed Titan patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here skips creating the paint, so it stays null unless the patch sets
                // it.
                return;
            }
        }
        Paint newPaint = new Paint();
        this.paint = newPaint;
        newPaint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        // Default fill color used until setColor is called.
        this.paint.setColor(-5592406);
    }

    public void setColor(int color) {
        Interceptable interceptable = $ic;
        // When the interceptor handles the call, the paint keeps its current color.
        if (interceptable != null && interceptable.invokeI(1048576, this, color) != null) {
            return;
        }
        this.paint.setColor(color);
    }

    @Override
    @Deprecated
    public int getOpacity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Returned regardless of the paint's color or alpha.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048578, this, alpha) != null) {
            return;
        }
        // The alpha is stored on the shared paint, so it applies to the next draw that does not
        // set its own.
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, colorFilter) != null) {
            return;
        }
        this.paint.setColorFilter(colorFilter);
    }
}
