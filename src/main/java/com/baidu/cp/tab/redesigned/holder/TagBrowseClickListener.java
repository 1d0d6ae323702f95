/*
 * Routes a tap on a text holder's topic tag to that holder's doBrowseCommunityTag. The clicked
 * view is not passed on.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

/**
 * 话题标签点击监听，点击后浏览对应标签
 */
class TagBrowseClickListener implements View.OnClickListener {
    private final MainTabListTextViewHolder holder;

    public TagBrowseClickListener(MainTabListTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.doBrowseCommunityTag();
    }
}
