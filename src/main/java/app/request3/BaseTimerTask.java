/*
 * A repeating TimerTask base that counts its own runs. Each timer tick in run checks shouldRun,
 * raises runCount and calls the subclass's execute. Once the limit is passed, the tick cancels the
 * task instead. Subclasses supply execute and onResult, and the setters reject values below 1.
 */
package app.request3;

import java.util.TimerTask;

public abstract class BaseTimerTask extends TimerTask {
    public int sequenceId;
    public long periodMillis = 3000L;
    public int maxRuns = 100;
    public int runCount = 0;

    public boolean shouldRun() {
        // The check uses <= rather than <. With maxRuns 100, execute runs for runCount values 0 to
        // 100, so 101 times, and the 102nd tick cancels the task.
        return runCount <= maxRuns;
    }

    public long getPeriodMillis() {
        return periodMillis;
    }

    public void incrementRunCount() {
        ++runCount;
    }

    public abstract void execute();

    public abstract void onResult(Object result);

    public void setMaxRuns(int maxRuns) {
        if (maxRuns <= 0) throw new IllegalArgumentException();
        this.maxRuns = maxRuns;
    }

    public void setPeriodMillis(long periodMillis) {
        if (periodMillis <= 0L) throw new IllegalArgumentException();
        this.periodMillis = periodMillis;
    }

    public boolean cancelTask(){
        return cancel();
    }

    @Override
    public void run() {
        if (shouldRun()) {
            incrementRunCount();
            execute();
        } else {
            cancelTask();
        }
    }
}
