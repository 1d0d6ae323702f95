package app.image2

import android.os.CountDownTimer
import java.lang.ref.WeakReference

/**
 * Countdown timer with weak-referenced holder.
 */
abstract class WeakCountDownTimer<T>(
    holder: T,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Held weakly so the timer does not keep holder reachable; get() returns null after collection.
     */
    private var target: WeakReference<T>? = WeakReference(holder)

    /**
     * Returns the weak reference to the wrapped target object.
     */
    fun getTarget(): WeakReference<T>? {
        return target
    }
}
