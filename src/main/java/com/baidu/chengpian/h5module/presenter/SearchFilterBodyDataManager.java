/*
 * Supplies the option lists for a search filter panel: sort orders, document formats and
 * page-count ranges. Format and page-count lists are rebuilt from fixed entries on every call. The
 * sort list prefers entries fetched from the server: requestSortStyleList sends the request,
 * SortStyleListCallback writes the result into the shared filterItems list, and buildFilterList(1)
 * then returns that list. The singleton is created lazily under a class lock.
 */
package com.baidu.chengpian.h5module.presenter;

import com.baidu.chengpian.h5module.model.bean.SearchFilterItemEntity;

import app.ai.api.SearchSortTypeApi;

import java.util.ArrayList;

import app.httpclient.HttpClientManager2;

public class SearchFilterBodyDataManager {
    public static SearchFilterBodyDataManager instance = null;

    /**
     * Holds the server-supplied sort options. It stays empty until a fetch succeeds, and it is
     * refilled in place rather than reassigned.
     */
    private ArrayList<SearchFilterItemEntity.SearchFilterItem> filterItems = new ArrayList<>();

    /**
     * Called after a fetched sort list has been stored. It is not called when the request or the
     * parsing fails.
     */
    public interface GetSortStyleListListener {

        void onLoaded();

    }

    public static SearchFilterBodyDataManager getInstance() {
        synchronized (SearchFilterBodyDataManager.class) {
            if (instance == null) {
                instance = new SearchFilterBodyDataManager();
            }
            return instance;
        }
    }

    /**
     * Returns the live list, not a copy, so the callback can clear and refill it.
     */
    ArrayList<SearchFilterItemEntity.SearchFilterItem> getFilterItems() {
        return filterItems;
    }

    private void addFilterItem(String filterTitle, String filterKey, String filterValue, ArrayList<SearchFilterItemEntity.SearchFilterItem> items) {
        SearchFilterItemEntity.SearchFilterItem item = new SearchFilterItemEntity.SearchFilterItem();
        item.title = filterTitle;
        item.key = filterKey;
        item.value = filterValue;
        // In each of the three known keys, only the entry with value "0" starts selected, so every
        // default list opens with its first option chosen.
        if ("sortType".equals(filterKey) && "0".equals(filterValue)) {
            item.isSelected = true;
        }else if ("docType".equals(filterKey) && "0".equals(filterValue)) {
            item.isSelected = true;
        }else if ("docPageNum".equals(filterKey) && "0".equals(filterValue)) {
            item.isSelected = true;
        }
        items.add(item);
    }

    public ArrayList<SearchFilterItemEntity.SearchFilterItem> buildFilterList(int type) {

        ArrayList<SearchFilterItemEntity.SearchFilterItem> filterItems = new ArrayList<>();

        // Type 1 is sort order, 2 is document format and 3 is page count; any other value yields
        // an empty list. For type 1 a non-empty fetched list wins. The fallback list built below
        // is not cached, so it is rebuilt on each call until a fetch succeeds.
        if (type == 1) {
            if (this.filterItems != null && this.filterItems.size() > 0) {
                return this.filterItems;
            }
            addFilterItem("综合排序", "sortType", "0", filterItems);
            addFilterItem("浏览优先", "sortType", "1", filterItems);
            addFilterItem("下载优先", "sortType", "2", filterItems);
            addFilterItem("评分优先", "sortType", "3", filterItems);
        }else if (type == 2) {
            addFilterItem("全部格式", "docType", "0", filterItems);
            addFilterItem("Word", "docType", "1", filterItems);
            addFilterItem("PDF", "docType", "2", filterItems);
            addFilterItem("PPT", "docType", "3", filterItems);
            addFilterItem("Excel", "docType", "4", filterItems);
        }else if (type == 3) {
            addFilterItem("不限页数", "docPageNum", "0", filterItems);
            addFilterItem("1-5页", "docPageNum", "1", filterItems);
            addFilterItem("6-10页", "docPageNum", "2", filterItems);
            addFilterItem("10页以上", "docPageNum", "3", filterItems);
        }
        return filterItems;
    }

    public void requestSortStyleList(final GetSortStyleListListener listener) {
        SearchSortTypeApi api = new SearchSortTypeApi();
        HttpClientManager2.getInstance().getWithParams(api.getUrl(), api.getParams(), new SortStyleListCallback(this, listener));
    }
}
