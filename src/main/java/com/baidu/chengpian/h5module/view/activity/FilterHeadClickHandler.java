/*
 * Handles the search filter head. A selected index rebuilds the search URL and loads it in the
 * activity, and a toggle shows or hides the filter body. Before loading, pending parameters are
 * appended once and then cleared, and the search start time is stamped. onLoadStart receives the
 * unresolved URL, and HtmlLoadManager is notified for the header type.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5module.view.widget.SearchFilterHead;
import com.baidu.chengpian.uniformcomponent.R;

import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;

public class FilterHeadClickHandler implements SearchFilterHead.FilterHeadClickListener {
    public final OnlineH5Activity owner;
    public FilterHeadClickHandler(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    @Override
    public void onFilterSelected(int i) {
        OnlineH5Activity.setFilterHeadIndex(this.owner, i);
        // The index is stored before the URL is built, and the URL is built from the stored value.
        String searchUrl = OnlineH5Activity.buildSearchUrl(this.owner, OnlineH5Activity.getFilterHeadIndex(this.owner), false);
        if (OnlineH5Activity.getSearchFilterHead(this.owner).isVipFilter()) {
            searchUrl = searchUrl + "&wl=3";
        }
        // Pending parameters are joined with &, so a URL ending ?q=a with pending x=1 becomes
        // ?q=a&x=1. They are then set to null so that a later selection does not add them again.
        if (OnlineH5Activity.getPendingParams(this.owner) != null && !OnlineH5Activity.getPendingParams(this.owner).isEmpty()) {
            searchUrl = searchUrl + "&" + OnlineH5Activity.getPendingParams(this.owner);
            OnlineH5Activity.setPendingParams(this.owner, null);
        }
        OnlineH5Activity.setSearchStartTime(this.owner, System.currentTimeMillis());
        // onLoadStart gets the URL before resolveUrl, while the web load gets the resolved form.
        this.owner.onLoadStart(searchUrl);
        OnlineH5Activity.loadSearchUrl(this.owner, HttpClientManager2.getInstance().resolveUrl(searchUrl));
        HtmlLoadManager.getInstance().startLoadPage(this.owner.mHeaderType);
    }

    @Override
    public void onToggle() {
        // A body that is INVISIBLE matches neither branch and is left as is.
        if (OnlineH5Activity.getSearchFilterBody(this.owner).getVisibility() == View.VISIBLE) {
            OnlineH5Activity.setFilterBodyShown(this.owner, false);
            OnlineH5Activity.getSearchFilterBody(this.owner).hideSearchFilterBody();
            OnlineH5Activity.getSearchFilterHead(this.owner).setFilterPatternColor(R.color.color_222222);
        } else if (OnlineH5Activity.getSearchFilterBody(this.owner).getVisibility() == View.GONE) {
            // The body is made visible before showSearchFilterBody runs.
            OnlineH5Activity.getSearchFilterBody(this.owner).setVisibility(View.VISIBLE);
            OnlineH5Activity.setFilterBodyShown(this.owner, true);
            OnlineH5Activity.getSearchFilterBody(this.owner).showSearchFilterBody();
            OnlineH5Activity.getSearchFilterHead(this.owner).setFilterPatternColor(R.color.color_44c89e);
        }
    }
}
