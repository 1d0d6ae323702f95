/*
 * Handles the retry button on the empty view by restarting the first-page load and showing the
 * loading spinner again until the presenter answers.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import android.view.View;

public class EmptyRetryClickListener implements View.OnClickListener {
    private final RenriVexFragment owner;

    public EmptyRetryClickListener(RenriVexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.presenterOf(owner).reloadFirstPage();
        // Example images are requested again only when none have arrived yet and the config allows
        // empty-view examples.
        if (!owner.emptyViewOf(owner).hasExampleData() && owner.selectorOf(owner) != null && owner.selectorOf(owner).isSupportEmptyViewExamples) {
            owner.presenterOf(owner).loadExampleData();
        }
        owner.showLoadingOf(owner);
    }
}
