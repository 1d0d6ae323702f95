/*
 * Click handler for one related-search tag. It starts a search with the tag text, capped at 15
 * characters, using the search view's context and the source value "1", then reports the 7191 act.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderRelatedSearchEntity;

import services.ServiceLocator;

public class TagClickListener implements View.OnClickListener {
    public final ReaderRelatedSearchEntity.TagEntity tagEntity;
    public final ReaderSearchView searchView;

    public TagClickListener(ReaderSearchView readerSearchView, ReaderRelatedSearchEntity.TagEntity tagEntity) {
        this.searchView = readerSearchView;
        this.tagEntity = tagEntity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String query = this.tagEntity.mTag;
        // Search query is limited to 15 characters
        if (!TextUtils.isEmpty(query) && query.length() > 15) {
            // For example, a 20-character tag is searched as its first 15 characters, while a null
            // or empty tag is passed through unchanged.
            query = query.substring(0, 15);
        }
        ServiceLocator.getInstance().getSearchService().startSearch(this.searchView.getContext(), query, "1");
        BdStatisticsService.getInstance().addAct("7191", "act_id", "7191");
    }
}
