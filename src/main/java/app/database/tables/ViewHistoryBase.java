/*
 * Plain data holder for one view-history entry, with public mutable fields and no methods or
 * checks.
 */
package app.database.tables;

public class ViewHistoryBase {
    public int status;
    public String title;
    public String url;
    public String thumbUrl;
    public String docId;
    public boolean selected;
    public String extra;
    public int type;
    public String historyKey;
    public boolean docIdEmpty;
}
