/*
 * Tracks the pages shown in one WebView as a list of PageEntry records with a current index, and
 * mirrors each move into the WebView's own back/forward list. currentIndex is -1 while the list is
 * empty and otherwise points into it. pushPage drops the entries after the current one before
 * appending, like a browser forward stack, and asks the top activity to load the new path when
 * that activity is a CommonHadesH5Activity. goBack and goToIndex shift the WebView by the
 * difference between the old and new index.
 */
package webhistory;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;

import java.util.ArrayList;
import java.util.List;

import app.util5.ActivityStackManager;

public class PageHistory {
    public int currentIndex;
    public List<PageEntry> pages;
    public WebView webView;

    public PageHistory(WebView webView)
    {
        this.pages = new ArrayList();
        this.currentIndex = -1;
        this.webView = webView;
    }

    public boolean canGoBack()
    {
        boolean canGoBack;
        // Index 0 is the root page, so going back needs a current index of at least 1.
        if (this.currentIndex <= 0) {
            canGoBack = false;
        } else {
            canGoBack = true;
        }
        return canGoBack;
    }

    public void clear()
    {
        if (this.webView != null) {
            this.webView.clearHistory();
        }
        this.pages.clear();
        this.currentIndex = -1;
    }

    public int indexOfSubPage(String subPageId)
    {
        int found = -1;
        int i = 0;
        while (i < this.pages.size()) {
            PageEntry entry = this.pages.get(i);
            if ((entry != null) && (TextUtils.equals(entry.subPageId, subPageId))) {
                found = i;
                break;
            }
            i++;
        }
        return found;
    }

    public List<PageEntry> getPages()
    {
        // Returns a copy, so callers cannot add or remove history entries through it.
        return new ArrayList(this.pages);
    }

    public int getCurrentIndex()
    {
        return this.currentIndex;
    }

    public PageEntry getCurrentPage()
    {
        if ((this.currentIndex >= 0) && (this.currentIndex < this.pages.size())) {
            return this.pages.get(this.currentIndex);
        }
        return null;
    }

    public int getPageCount()
    {
        return this.pages.size();
    }

    public void goBack()
    {
        if ((this.canGoBack()) && (this.webView != null)) {
            this.webView.goBackOrForward(-1);
            this.currentIndex -= 1;
        }
        return;
    }

    public void goToIndex(int index)
    {
        if ((this.webView != null) && (index >= 0) && (index < this.pages.size())) {
            // The WebView moves by the index difference, for example from index 3 to index 1 it
            // goes back 2 steps.
            this.webView.goBackOrForward(index - this.currentIndex);
            this.currentIndex = index;
        }
        return;
    }

    public void setRootPage(String path, PageParams params)
    {
        // Unlike clear, this leaves the WebView's own history untouched.
        this.pages.clear();
        this.currentIndex = -1;
        this.pages.add(new PageEntry(path, 0, params));
        this.currentIndex = 0;
        return;
    }

    public PageEntry pushPage(String path, PageParams params)
    {
        if ((this.webView != null) && (path != null)) {
            // Drop any forward entries beyond the current page
            while (this.pages.size() > this.currentIndex + 1) {
                this.pages.remove(this.pages.size() - 1);
            }
            PageEntry entry = new PageEntry(path, this.pages.size(), params);
            this.pages.add(entry);
            this.currentIndex = this.pages.size() - 1;
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if ((activity instanceof CommonHadesH5Activity)) {
                ((CommonHadesH5Activity) activity).loadUrl(path);
            }
            return entry;
        }
        return null;
    }
}
