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
    public CountdownListener listener;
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
        /** The milliseconds still left, zero once the countdown is reset. */
        void onTick(long remainingMillis);
    }

    // Null while no listener is attached
    public static CountdownListener findProxy(CountdownTimer timer) {
        return timer.listener;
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
     * Both fields are cleared before the listener, if any, is told the remaining time.
     */
    public void reset() {
        state = "未打开";
        remainingMillis = 0L;
        CountdownListener listener = findProxy(this);
        if (listener != null) {
            listener.onTick(remainingMillis);
        }
    }
}
