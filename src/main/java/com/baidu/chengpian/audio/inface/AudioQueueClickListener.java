/*
 * No-op implementation of every AudioClickListener method, so a subclass can override only the
 * actions it needs.
 */
package com.baidu.chengpian.audio.inface;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;

public class AudioQueueClickListener
  implements AudioClickListener
{
  @Override
  public void onCatalogMore()
  {

  }

  @Override
  public void onCatalogItemClick(CatalogInfo catalogInfo, int pos)
  {

  }

  @Override
  public void onBuyClick()
  {

  }

  @Override
  public void onSubscribeClick()
  {

  }

  @Override
  public void onShareClick()
  {

  }
}
