/*
 * Eases a float from a start value toward an end value. Call start first: it records the clock,
 * values and interpolator, derives the duration and clears finished. Then call advance repeatedly;
 * each call moves currentValue by the interpolated fraction of the remaining gap. rangeStart and
 * rangeEnd are only stored and read back.
 */
package app.animation;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class EasedValueAnimator {
    public int duration;
    public int rangeStart;
    public int rangeEnd;
    public float currentValue;
    public float endValue;
    public long startTime;
    public boolean finished = true;
    public Interpolator interpolator;

    public EasedValueAnimator() {
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public final boolean isFinished() {
        return finished;
    }

    public void start(float v, float endPoint, int pos, final int rangeOffset, final Interpolator interpolator) {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        currentValue = v;
        endValue = endPoint;
        rangeStart = pos;
        rangeEnd = rangeOffset;

        // Duration grows with the ratio between the larger and smaller value, capped at 4.
        float animateMode = v;
        float temp;
        float totalD;
        double root;
        // The ratio is always larger over smaller, so direction doesn't matter: 100 to 200 gives
        // 2, sqrt(7200) is about 84.9, so duration is 304 ms. Equal values give 280 ms, and the
        // cap of 4 gives at most 340 ms. A zero smaller value divides to infinity, with no
        // exception, and is capped.
        if (endPoint > v) {
            temp = endPoint;
            totalD = temp / v;
            if (totalD > 4.0F) {
                totalD = 4.0F;
            }
            root = Math.sqrt(3600.0F * totalD);
        } else {
            temp = endPoint;
            totalD = animateMode / temp;
            if (totalD > 4.0F) {
                totalD = 4.0F;
            }

            root = Math.sqrt(3600.0F * totalD);
        }
        duration = (int)(root + 220.0);
        finished = false;
    }

    public boolean advance() {
        if (isFinished()) {
            return false;
        } else {
            long now = AnimationUtils.currentAnimationTimeMillis();
            long t = now - startTime;
            // Once elapsed time reaches duration the value snaps to endValue; that call still
            // returns true, and only later calls return false.
            if (t < (long)duration) {
                float normx = (float)t * 1.0F / duration;
                float interpolated = interpolator.getInterpolation(normx);
                currentValue += (endValue - currentValue) * interpolated;
            } else {
                currentValue = endValue;
                finished = true;
            }
            return true;
        }
    }
}
