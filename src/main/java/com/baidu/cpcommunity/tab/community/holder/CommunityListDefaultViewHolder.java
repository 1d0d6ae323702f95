/*
 * Fallback row that shows nothing: bindData does nothing, so no hooks run and no exposure event is
 * sent.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

import androidx.annotation.NonNull;

import app.community.tab.CommunityTabItem;

/**
 * CPCommunity 默认未知
 */
public class CommunityListDefaultViewHolder extends CommunityListBaseViewHolder {

	public CommunityListDefaultViewHolder(@NonNull View itemView) {
		super(itemView);

	}

	@Override
	public void bindData(@NonNull CommunityTabItem data) {

	}

}
