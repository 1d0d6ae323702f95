package config;

/**
 * A status stamped with the time it was set, and the age in milliseconds after which it counts as
 * stale (negative: no own limit). policy.Verdict.Evaluator reads it.
 */
public class StatusConfig {
    public String status;
    public int threshold = -1;
    public long lastTime = -1;

    public StatusConfig(String status, int threshold, long lastTime) {
        this.status = status;
        this.threshold = threshold;
        this.lastTime = lastTime;
    }
}
