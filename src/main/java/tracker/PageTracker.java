package tracker;

/**
 * Remembers the address of the last web page the app opened.
 */
public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    private String lastPage;

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void recordPage(String url) {
        lastPage = url;
    }

    public String getLastPage() {
        return lastPage;
    }
}
