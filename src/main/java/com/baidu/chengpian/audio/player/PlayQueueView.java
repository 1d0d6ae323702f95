/*
 * Declares the callbacks of a play queue screen: showing and hiding a loading dialog, receiving a
 * loaded play list entity and catalog item, and showing detail items.
 */
package com.baidu.chengpian.audio.player;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;
import com.baidu.chengpian.audio.player.bean.PlayQueueListEntity;

import java.util.List;

public interface PlayQueueView {

    void showLoadingDialog();

    void hideLoadingDialog();

    void getPlayListResultOk(PlayQueueListEntity currentEntity, CatalogInfo mItem);

    void showPlayDetailInfo(final List<DetailShowItem> resultList);
}
