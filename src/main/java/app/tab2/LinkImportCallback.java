package app.tab2;

public interface LinkImportCallback {
    /**
     * Imports the link for this page (after sign-in when needed).
     */
    void toLinkImport(String link);

    /**
     * The link import's answer: the link was saved.
     */
    void goImportPage();

    /**
     * The link import's answer: -1 the request failed, -2 the link type is not supported.
     */
    void linkImportFailed(int code);
}
