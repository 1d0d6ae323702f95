package app.tab2;

public interface LinkImportCallback {
    /**
     * Single abstract method, so callers can pass a lambda here.
     */
    void toLinkImport(String link);
}
