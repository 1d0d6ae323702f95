/*
 * Runs a TimerTask on its own Timer after an initial delay, then again every period milliseconds
 * using fixed-delay scheduling.
 */
package app.util5;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTask {
    public Timer timer;
    public TimerTask task;
    public long delay;
    public long period;
    public RepeatingTask(long period, final TimerTask task){
        this(period, 0L, task);
    }

    public RepeatingTask(long period, long delay, final TimerTask task){
        this.task = task;
        this.period = period;
        this.delay = delay;
        if(this.timer == null){
            this.timer = new Timer();
        }
    }
    public void start(){
        // A TimerTask can be scheduled only once, and cancel nulls the timer, so start works a
        // single time.
        timer.schedule(task,delay, period);
    }

    public void cancel(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(task != null){
            task.cancel();
            task = null;
        }
    }
}
