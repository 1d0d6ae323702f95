package com.baidu.chengpian.base.view.adapter;

import android.view.View;

/**
 * 列表每一项整体或者可点击子view 点击事件处理
 */
public interface ItemClickCallback {
	/**
	 * 整项的点击处理
	 * 
	 * @param view
	 * @param position
	 * @param model
	 */
	void onItemClick(View view, int position, Object model);

	/**
	 * 子View的点击处理
	 * 
	 * @param view
	 * @param position
	 * @param viewId
	 * @param model
	 */
	void onItemChildClick(View view, int position, int viewId, Object model);

	/**
	 * 长按整个列表项的事件处理
	 * 
	 * @param view
	 * @param position
	 * @param model
	 */
	void onItemLongClick(View view, int position, Object model);
}
