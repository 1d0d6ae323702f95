package ue;

import java.util.UUID;

/**
 * The page path that the statistics events carry: the current page and its address, the page the
 * user came from, how many pages this visit has gone through, and the visit's id.
 */
public final class ReaderStatistics {

    /** Pages shown in this visit; callers raise it before sending a page event. */
    public static int stepCount;

    /** One id for the whole run of the app. */
    public static String visitId = UUID.randomUUID().toString();

    /** The address and parameters of the page the user came from. */
    public static String referSource = "";
    public static String referParam = "";

    /** The current page's name, address and parameters. */
    public static String pageName = "";
    public static String url = "";
    public static String urlParam = "";

    private ReaderStatistics() {
    }

    /** One more page in this visit, which becomes the current page. */
    public static void recordStep(String name) {
        stepCount++;
        setPageName(name);
    }

    public static void setPageName(String name) {
        pageName = name == null ? "" : name;
    }

    /** Makes the given address the current one; the one before becomes the referring page. */
    public static void setUrl(String newUrl, String newParam) {
        referSource = url;
        referParam = urlParam;
        url = newUrl == null ? "" : newUrl;
        urlParam = newParam == null ? "" : newParam;
    }

    /** The type code of the book's file for statistics; 0 without a book. */
    public static int getDocType(com.baidu.chengpian.uniformcomponent.model.WenkuBook book) {
        return book == null ? 0 : com.baidu.chengpian.uniformcomponent.utils.FileIconUtils.getDocType(book.mExtName);
    }
}
