/*
 * Forwards each check change of a compound button to the page's applyOfflineSwitch, passing the
 * button and its new state unchanged.
 */
package com.baidu.chengpian.debugtool.wktools.hybridcache;

import android.widget.CompoundButton;

public final class PageCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final DebugHybridCachePage page;

  public PageCheckChangeListener(DebugHybridCachePage page) {
    this.page = page;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.page.applyOfflineSwitch(button, isChecked);
  }
}
