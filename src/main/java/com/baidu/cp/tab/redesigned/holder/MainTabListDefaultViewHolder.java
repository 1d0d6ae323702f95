/*
 * Fallback row that only records its source type; bindData ignores the item, so the row shows its
 * inflated layout unchanged.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;

public class MainTabListDefaultViewHolder extends MainTabListBaseViewHolder {

    public MainTabListDefaultViewHolder(@NonNull View itemView, String type) {
        super(itemView);
        mFrom = type;
    }

    @Override
    public void bindData(@NonNull CommunityTabItem itemData) {

    }
}
