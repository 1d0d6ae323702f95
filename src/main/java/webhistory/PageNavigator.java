/*
 * Wraps a PageHistory bound to the same WebView and tells an optional PageListener about changes.
 * A push or pop first updates the history, then fires onPagePush or onPagePop with an entry, then
 * onHistoryChanged with the page count and current index. resetToPage fires only onHistoryChanged.
 * With no listener set, navigation still happens without notice. It also exposes the current
 * sub-page id and a JSON array holding the path and subPageId of each entry.
 */
package webhistory;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;

public class PageNavigator {
    public PageHistory history;
    public PageListener listener;
    public WebView webView;

    public PageNavigator(WebView webView)
    {
        this.webView = webView;
        this.history = new PageHistory(webView);
    }

    public boolean canGoBack()
    {
        return this.history.canGoBack();
    }

    public void clear()
    {
        this.history.clear();
    }

    public String getCurrentSubPageId()
    {
        // Gives an empty string, not null, when there is no current page or its id is empty.
        String subPageId = "";
        PageEntry entry = this.history.getCurrentPage();
        if ((entry != null) && (!TextUtils.isEmpty(entry.subPageId))) {
            subPageId = entry.subPageId;
        }
        return subPageId;
    }

    public String getPagesJson()
    {
        JSONArray array = new JSONArray();
        Iterator<PageEntry> iterator = this.history.getPages().iterator();
        while (iterator.hasNext()) {
            PageEntry entry = iterator.next();
            if (entry != null) {
                JSONObject object = new JSONObject();
                object.put("path", entry.path);
                object.put("subPageId", entry.subPageId);
                array.add(object);
            }
        }
        return array.toJSONString();
    }

    public void resetToPage(String path, PageParams params)
    {
        // Fires no push event here, and the WebView is not moved.
        this.history.setRootPage(path, params);
        if (this.listener != null) {
            this.listener.onHistoryChanged(this.history.getPageCount(), this.history.getCurrentIndex());
        }
        return;
    }

    public boolean popPage()
    {
        if (this.canGoBack()) {
            this.history.goBack();
            if (this.listener != null) {
                // The entry passed to onPagePop is the one now current after stepping back, not
                // the one that was left.
                PageEntry entry = this.history.getCurrentPage();
                if (entry != null) {
                    this.listener.onPagePop(entry);
                }
                this.listener.onHistoryChanged(this.history.getPageCount(), this.history.getCurrentIndex());
            }
            return true;
        }
        return false;
    }

    public boolean popToSubPage(String subPageId)
    {
        if (TextUtils.isEmpty(subPageId)) {
            return false;
        }
        int index = this.history.indexOfSubPage(subPageId);
        if (index < 0) {
            return false;
        }
        // The found index may lie after the current one, since forward entries stay until the next
        // push, yet listeners still receive onPagePop.
        this.history.goToIndex(index);
        if (this.listener != null) {
            PageEntry entry = this.history.getCurrentPage();
            if (entry != null) {
                this.listener.onPagePop(entry);
            }
            this.listener.onHistoryChanged(this.history.getPageCount(), this.history.getCurrentIndex());
        }
        return true;
    }

    public void pushPage(String path, PageParams params)
    {
        if ((this.webView != null) && (path != null)) {
            // The same null checks as in PageHistory.pushPage apply here, so the entry handed to
            // onPagePush is not null.
            PageEntry entry = this.history.pushPage(path, params);
            if (this.listener != null) {
                this.listener.onPagePush(entry);
            }
            if (this.listener != null) {
                this.listener.onHistoryChanged(this.history.getPageCount(), this.history.getCurrentIndex());
            }
        }
        return;
    }

    public void setListener(PageListener listener)
    {
        this.listener = listener;
        return;
    }
}
