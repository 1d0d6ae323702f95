/*
 * Callback for a click on a list item, given its view, position and item.
 */
package com.baidu.chengpian.uniformcomponent.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position, Object item);
}
