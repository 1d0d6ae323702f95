package app.image2

import android.os.CountDownTimer
import java.lang.ref.WeakReference

/**
 * Countdown timer with weak-referenced holder.
 */
abstract class WeakCountDownTimer<T>(
    obj: T,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Held weakly so the timer does not keep obj reachable; get() returns null after collection.
     */
    private var target: WeakReference<T>? = WeakReference(obj)

    /**
     * Returns the weak reference to the wrapped target object.
     */
    fun getTarget(): WeakReference<T>? {
        return target
    }
}
