package scan;

/**
 * The text read from a scanned code.
 */
public class ScanResult {
    private final String text;

    public ScanResult(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
