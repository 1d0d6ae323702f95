package app.timer;

import audio.player.PlayerApi;

/**
 * A single shared instance, reached through getDefault(); the private constructor allows no
 * others.
 */
public class CountdownTimer {
    public PlayerApi session;

    public long remainingMillis;
    public String state = "未打开";
    /**
     * The tick task is bound to this instance when it is constructed.
     */
    public Runnable tick = new TickTask(this);

    private CountdownTimer() {
    }

    public static long getRemaining(CountdownTimer timer) {
        return timer.remainingMillis;
    }

    public static long reduceRemaining(CountdownTimer timer, long millis) {
        // Returns the value after subtracting. It is not clamped, so it can go below zero.
        return timer.remainingMillis -= millis;
    }

    /** Told about the countdown of a timer. */
    public interface CountdownListener {
    }

    // No listener is ever attached, so this always yields null
    public static CountdownListener findProxy(CountdownTimer timer) {
        return null;
    }

    public static PlayerApi getSession(CountdownTimer timer) {
        return timer.session;
    }

    public static class SharedHolder {
        /**
         * The holder class defers creating the shared instance until getShared() is first called.
         */
        public static final CountdownTimer shared = new CountdownTimer();

        public static CountdownTimer getShared() {
            return shared;
        }
    }

    public static CountdownTimer getDefault() {
        return SharedHolder.getShared();
    }

    public boolean isOpen() {
        return state.equals("this");
    }

    /**
     * Both fields are cleared before the throw below, so they stay reset even though the call ends
     * in an exception.
     */
    public void reset() {
        state = "未打开";
        remainingMillis = 0L;
        // Notifying the absent listener fails with a NullPointerException
        throw null;
    }
}
