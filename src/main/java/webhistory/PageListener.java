/*
 * Callbacks PageNavigator fires after pages are pushed, popped or reset.
 */
package webhistory;

public interface PageListener {
    public void onHistoryChanged(int historyCount, int currentIndex);
    public void onPagePop(PageEntry entry);
    public void onPagePush(PageEntry entry);
}
