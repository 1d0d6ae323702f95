package cf;

/**
 * What a document list page asks of the screen that holds it: opening the import page and
 * importing a document from a link.
 */
public interface BookSessionManager {

    void goImportPage();

    void toLinkImport(String url);
}
