/*
 * Handles a choice made in the search filter dropdown. It closes the dropdown, stores the chosen
 * value in the owner's sort, file or page filter according to type, and relabels the filter head.
 * It then reloads the search results and stamps a new search start time.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.h5module.model.bean.SearchFilterItemEntity;
import com.baidu.chengpian.h5module.view.widget.SearchFilterBodyNew;

import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;

public class FilterItemSelectListener implements SearchFilterBodyNew.SearchFilterBodyNewListener {

    private final OnlineH5Activity owner;

    public FilterItemSelectListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void onItemSelected(SearchFilterItemEntity.SearchFilterItem item, int type) {
        // The dropdown is toggled before the value is stored. Type 1 sets the sort, 2 the file
        // type and 3 the page type. Any other type changes no filter, but the head is still
        // relabelled and the page reloaded.
        owner.callToggleFilterBody(type);
        if(type == 1){
            owner.setSortType(item.value);
        } else if(type == 2){
            owner.setFileType(item.value);
        } else if(type == 3){
            owner.setPageType(item.value);
        }
        owner.getFilterHeadNew().setFilterPatternWord(item.title, type);
        // The URL is built after the setter runs, so it carries the newly chosen filter value.
        String searchUrl = owner.getSearchUrl(0, false);
        owner.setSearchStartTime(System.currentTimeMillis());
        owner.callLoadUrl(HttpClientManager2.getInstance().resolveUrl(searchUrl));
        HtmlLoadManager.getInstance().startLoadPage(owner.mHeaderType);
    }
}
