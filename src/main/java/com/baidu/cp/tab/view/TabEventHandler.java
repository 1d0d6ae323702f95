/*
 * Receives type-53 events registered by CpMainTabFragment. It returns early once the host activity
 * is finishing.
 */
package com.baidu.cp.tab.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

public class TabEventHandler implements EventHandler {
  private final CpMainTabFragment fragment;

  public TabEventHandler(CpMainTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(Event event) {
    if (fragment.getCurrentActivity() != null
        && fragment.getCurrentActivity().isFinishing()) return;
    // Every event type falls through to the empty default branch, so handled events currently have
    // no effect.
    switch (event.getType()) {
      default:
        break;
    }
  }
}
