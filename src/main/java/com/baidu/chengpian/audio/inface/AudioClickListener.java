/*
 * Callbacks for the audio detail screen's catalog, buy, subscribe and share actions.
 */
package com.baidu.chengpian.audio.inface;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;

public interface AudioClickListener
{
  void onCatalogMore();

  void onCatalogItemClick(CatalogInfo catalogInfo, int pos);

  void onBuyClick();

  void onSubscribeClick();

  void onShareClick();
}
