/*
 * Binds one tag name to a rank holder, so a tap calls the holder's openUrl with that name. The
 * clicked view is ignored.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

final class TagRankClickListener implements View.OnClickListener {

    final MainTabListCpTagRankViewHolder holder;

    final String tagName;

    TagRankClickListener(MainTabListCpTagRankViewHolder holder, String tagName) {
        this.holder = holder;
        this.tagName = tagName;
    }

    @Override
    public final void onClick(View v) {
        holder.openUrl(tagName);
    }
}
