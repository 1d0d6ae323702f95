package app.config;

/**
 * The settings one snapshot run hands to each snapshot collector.
 */
public class SnapshotConfig {

    public SnapshotConfig() {
    }
}
