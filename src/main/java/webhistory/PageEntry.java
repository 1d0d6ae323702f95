/*
 * One history record: a path, its list index, its display parameters and a sub-page id taken from
 * the current time in milliseconds.
 */
package webhistory;

public class PageEntry {
    public int index;
    public PageParams params;
    public String path;
    public String subPageId;

    public PageEntry(String path, int index, PageParams params)
    {
        this.path = path;
        this.index = index;
        this.params = params;
        this.subPageId = String.valueOf(System.currentTimeMillis());
    }
}
