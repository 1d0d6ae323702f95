/*
 * Callback that receives a fetched list of search items along with the boolean flag from.
 */
package com.baidu.datalib.search.presenter;

import androidx.annotation.NonNull;

import com.baidu.datalib.search.entity.WKSearchItemEntity;

import java.util.List;

public interface IFetchSearchResultListener {

    void onFetchResult(boolean from, @NonNull List<WKSearchItemEntity> list);
}
