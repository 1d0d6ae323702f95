/*
 * Forwards a view click to the stored list holder's doReqPostPraise, and both constructors, for
 * the image and the text holder variants, store their holder in one base-typed field.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

public class PraiseClickListener implements View.OnClickListener {

    /** A MainTabListImageViewHolder or a MainTabListTextViewHolder. */
    private final MainTabListBaseViewHolder holder;

    public PraiseClickListener(MainTabListImageViewHolder hold) {
        holder = hold;
    }

    PraiseClickListener(MainTabListTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.doReqPostPraise();
    }

}
