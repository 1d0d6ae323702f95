/*
 * Reacts to a choice in the search filter body. It records the filter id, toggles the body between
 * shown and hidden while recoloring the filter head, then rebuilds the search URL and loads it in
 * the activity. The search start time is stamped just before the load, and HtmlLoadManager is told
 * a page load began for the activity's header type.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5module.view.widget.SearchFilterBody;
import com.baidu.chengpian.uniformcomponent.R;

import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;

public class FilterBodyListener implements SearchFilterBody.SearchFilterBodyListener {
    public final OnlineH5Activity owner;
    public FilterBodyListener(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    @Override
    public void onFilterSelected(String type, int filterId) {
        OnlineH5Activity.setFilterBodyIndex(this.owner, filterId);
        // A VISIBLE body is hidden and a GONE body is made visible, with the head's pattern color
        // following the new state; an INVISIBLE body is left alone.
        if (OnlineH5Activity.getSearchFilterBody(this.owner).getVisibility() == View.VISIBLE) {
            OnlineH5Activity.setFilterBodyShown(this.owner, false);
            OnlineH5Activity.getSearchFilterBody(this.owner).hideSearchFilterBody();
            OnlineH5Activity.getSearchFilterHead(this.owner).setFilterPatternColor(R.color.color_222222);
        } else if (OnlineH5Activity.getSearchFilterBody(this.owner).getVisibility() == View.GONE) {
            OnlineH5Activity.setFilterBodyShown(this.owner, true);
            OnlineH5Activity.getSearchFilterBody(this.owner).setVisibility(View.VISIBLE);
            OnlineH5Activity.getSearchFilterBody(this.owner).showSearchFilterBody();
            OnlineH5Activity.getSearchFilterHead(this.owner).setFilterPatternColor(R.color.color_44c89e);
        }
        // The URL is built from the head's mOdIndex, not from filterId, and the pattern word is
        // set only after the URL is built.
        String searchUrl = OnlineH5Activity.buildSearchUrl(this.owner, OnlineH5Activity.getSearchFilterHead(this.owner).getmOdIndex(), false);
        OnlineH5Activity.getSearchFilterHead(this.owner).setFilterPatternWord(type);
        if (OnlineH5Activity.getSearchFilterHead(this.owner).isVipFilter()) {
            // A VIP filter appends wl=3 as an extra query parameter.
            searchUrl = searchUrl + "&wl=3";
        }
        OnlineH5Activity.setSearchStartTime(this.owner, System.currentTimeMillis());
        OnlineH5Activity.loadSearchUrl(this.owner, HttpClientManager2.getInstance().resolveUrl(searchUrl));
        HtmlLoadManager.getInstance().startLoadPage(this.owner.mHeaderType);
    }
}
