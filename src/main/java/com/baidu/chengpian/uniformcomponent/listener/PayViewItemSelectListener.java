/*
 * Callback given the position of the selected item.
 */
package com.baidu.chengpian.uniformcomponent.listener;

public interface PayViewItemSelectListener {
    void onItemSelected(int position);
}
