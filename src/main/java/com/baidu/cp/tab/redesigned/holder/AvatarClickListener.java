/*
 * Forwards a view click to the stored list holder's handleUserAvatarClicked, and both
 * constructors, for the image and the text holder variants, store their holder in one base-typed
 * field.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

public class AvatarClickListener implements View.OnClickListener {

    /** A MainTabListImageViewHolder or a MainTabListTextViewHolder. */
    private final MainTabListBaseViewHolder holder;

    public AvatarClickListener(MainTabListImageViewHolder hold) {
        holder = hold;
    }

    AvatarClickListener(MainTabListTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.handleUserAvatarClicked();
    }
}
