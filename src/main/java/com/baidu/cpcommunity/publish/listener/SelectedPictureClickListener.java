/*
 * Callback contract for a selected-pictures list: add a picture, open a picture, or delete one by
 * its position.
 */
package com.baidu.cpcommunity.publish.listener;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;

/**
 * 已选图片的点击和删除监听
 */
public interface SelectedPictureClickListener {

    void onAddClick();

    void onPictureClick(CpLocalMedia media);

    void onDeleteClick(int position);
}
