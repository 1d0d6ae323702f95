package report;

/**
 * A progress event of the alpha-video player, tagged with the source it belongs to.
 */
public class ProgressReport {

    public String sourceId;
}
