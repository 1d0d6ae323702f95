/*
 * Draws a spinner of twelve capsule-shaped bars around the drawable's center and turns it in
 * 30-degree ticks. The constructor sets up a looping animator that only start() begins, also
 * registering this object as its update listener. Each update snaps the animated value to a
 * multiple of 30, stores it in rotation and invalidates, so draw turns the whole set by that
 * angle; draw rebuilds the cached bar path only when the bounds change size.
 */
package loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LoadingDrawable extends PaintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ValueAnimator animator;
    /**
     * Bounds size the path was last built for; the initial 0 forces a build on the first nonempty
     * draw.
     */
    public int cachedHeight = 0;
    public int cachedWidth = 0;
    public Path path = new Path();
    public int rotation = 0;

    public LoadingDrawable() {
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
                // Returning here skips the animator setup below, leaving animator unassigned.
                return;
            }
        }
        // Counts from 30 to 3600 over ten seconds and restarts forever; the null interpolator
        // makes progress linear, about ten turns per cycle.
        ValueAnimator ofInt = ValueAnimator.ofInt(30, 3600);
        this.animator = ofInt;
        ofInt.setDuration(10000L);
        this.animator.setInterpolator(null);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, canvas) != null) {
            return;
        }
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Bar thickness scales with width: a 44-pixel-wide bound gives radius 2, so the bar runs
        // from x 32 to 44 and is 4 pixels tall at the vertical center.
        float radius = Math.max(1.0f, width / 22.0f);
        if (this.cachedWidth != width || this.cachedHeight != height) {
            this.path.reset();
            this.path.addCircle(width - radius, height / 2.0f, radius, Path.Direction.CW);
            Path path = this.path;
            float right = width - radius;
            float centerY = height / 2.0f;
            path.addRect(width - (5.0f * radius), centerY - radius, right, centerY + radius, Path.Direction.CW);
            this.path.addCircle(width - (5.0f * radius), height / 2.0f, radius, Path.Direction.CW);
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        canvas.save();
        // Applying the animated angle first turns every bar together; the save and restore around
        // the loop discard all rotations afterwards.
        canvas.rotate((float) this.rotation, width / 2.0f, height / 2.0f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per bar from 85, and each bar is turned 30 degrees past the last
            // before it is drawn.
            this.paint.setAlpha((i + 5) * 17);
            canvas.rotate(30.0f, width / 2.0f, height / 2.0f);
            canvas.drawPath(this.path, this.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this.animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, valueAnimator) != null) {
            return;
        }
        // Integer division snaps the angle to a multiple of 30, for example 97 becomes 90, so the
        // spinner steps rather than sweeps.
        this.rotation = (((Integer) valueAnimator.getAnimatedValue()).intValue() / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        // The running check keeps the listener from being added twice.
        if (!this.animator.isRunning()) {
            this.animator.addUpdateListener(this);
            this.animator.start();
        }
    }

    @Override
    public void stop() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        if (this.animator.isRunning()) {
            // Removing every listener, not only this one, undoes the registration made in start
            // before cancelling.
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
    }
}
