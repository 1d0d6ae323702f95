/*
 * RecyclerView scroll listener that hides the soft keyboard through the activity on every scroll
 * state change. Because this includes changes to idle, both starting and ending a scroll dismiss
 * it.
 */
package com.baidu.cpgc.tab.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PublishActivity$HideKeyboardScrollListener extends RecyclerView.OnScrollListener {
    public final PublishActivity this$0;

    public PublishActivity$HideKeyboardScrollListener(PublishActivity publishActivity) {
        this.this$0 = publishActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        PublishActivity.hideKeyboardFor(this.this$0);
    }
}
