/*
 * Runs a search when the search button is clicked. The trimmed typed text is the keyword. If the
 * box is empty the hint is used instead, unless the owner maps the hint to a VIP doc card keyword;
 * in that case the card opens and no search runs. Before loading, a keyword that differs from the
 * stored tempKeyword refreshes the statistics session and cookies. The keyword then goes to the
 * load-url listener and becomes the new tempKeyword.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.account.ServiceRegistry;

public class SearchClickListener implements View.OnClickListener {
    private final OnlineH5Activity owner;

    public SearchClickListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.callHideFeedbackView();
        // Whitespace-only input trims to empty, so it takes the hint path.
        if(TextUtils.isEmpty(owner.getSearchView().h5SearchEditTextInside.getText().toString().trim())){
            String currentHint = owner.getSearchView().h5SearchEditTextInside.getHint().toString().trim();
            String vipDocCardHintWord = owner.getVipDocCardKeyWordHint(currentHint);

            if(!TextUtils.isEmpty(vipDocCardHintWord)){
                ServiceRegistry.getInstance().getShelfManager().openVipDocCard(owner, vipDocCardHintWord);
            } else {

                // A null tempKeyword, as before the first search, skips the refresh. Only a
                // changed keyword starts a new session; repeating the same keyword keeps the
                // current one.
                if(owner.getTempKeyword() != null && ! owner
                        .getTempKeyword().equals(owner.getSearchView()
                        .h5SearchEditTextInside.getHint().toString().trim())){
                    BdStatisticsService.getInstance().refreshSessionId();
                    owner.callRefreshCookies();
                }
                owner.getLoadUrlListener()
                        .onLoadUrl(owner.getSearchView().h5SearchEditTextInside.getHint().toString().trim());
                owner.setTempKeyword(owner.getSearchView().h5SearchEditTextInside
                        .getHint().toString().trim());

            }

        } else {
            // Same check as the hint path, but against the typed text.
            if(owner.getTempKeyword() != null && ! owner.getTempKeyword().equals(owner
                    .getSearchView().h5SearchEditTextInside.getText().toString().trim())){
                BdStatisticsService.getInstance().refreshSessionId();
                owner.callRefreshCookies();
            }
            owner.getLoadUrlListener()
                    .onLoadUrl(owner.getSearchView().h5SearchEditTextInside.getText()
                            .toString().trim());
            // Stored after the load, so the next click compares against this search.
            owner.setTempKeyword(owner.getSearchView().h5SearchEditTextInside
                    .getText().toString().trim());
        }
    }
}
