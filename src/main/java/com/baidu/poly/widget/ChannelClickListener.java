/*
 * Forwards a tap on a channel row's installment area to the installment callback that row holds,
 * and ignores the tap while that callback is null.
 */
package com.baidu.poly.widget;

import android.view.View;

public class ChannelClickListener implements View.OnClickListener {
  public final ChannelItemView channelItem;
  public ChannelClickListener(ChannelItemView channelItem) {
    this.channelItem = channelItem;
  }

  @Override
  public void onClick(android.view.View view) {
    if (ChannelItemView.getInstallmentCallback(channelItem) != null) {
      ChannelItemView.getInstallmentCallback(channelItem).onInstallmentClick();
    }
  }
}
