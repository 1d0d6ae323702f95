package sourcedoc;

/**
 * The version description read from an update package once it has been unpacked.
 */
public class VersionInfo {

    public final String description;

    public VersionInfo(String description) {
        this.description = description;
    }
}
