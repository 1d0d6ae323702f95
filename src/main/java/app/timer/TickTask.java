package app.timer;

import audio.player.PlayerApi;

public class TickTask implements Runnable {
    public final CountdownTimer owner;

    public TickTask(CountdownTimer owner) {
        this.owner = owner;
    }

    /**
     * Each run removes 1000 ms and tells the listener what is left. At exactly zero it still takes
     * the first branch. For example 1000 becomes 0, and only the next run, at -1000, stops.
     */
    @Override
    public void run() {
        CountdownTimer.reduceRemaining(owner, 1000);
        if (CountdownTimer.getRemaining(owner) >= 0) {
            CountdownTimer.CountdownListener listener = CountdownTimer.findProxy(owner);
            if (listener != null) {
                listener.onTick(CountdownTimer.getRemaining(owner));
            }
        } else {
            PlayerApi session = CountdownTimer.getSession(owner);
            // Without a session nothing is stopped or reset, and later runs keep lowering the
            // count.
            if (session != null) {
                session.stop();
                owner.reset();
            }
        }
    }
}
