package importconfig;

/**
 * How the Wi-Fi import screen was opened, handed to the transfer service when it connects.
 */
public final class PcImportConfig {

    private static final PcImportConfig INSTANCE = new PcImportConfig();

    /** The import entry's type, 0 for the plain import. */
    public int importType;

    private PcImportConfig() {
    }

    public static PcImportConfig getInstance() {
        return INSTANCE;
    }
}
