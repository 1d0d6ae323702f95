/*
 * Stateless check listener that forwards each toggle to the page's static saveFloatSwitch with the
 * button and state.
 */
package com.baidu.chengpian.debugtool.wktools.hybridcache;

import android.widget.CompoundButton;

public final class StaticCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    DebugHybridCachePage.saveFloatSwitch(button, isChecked);
  }
}
