/*
 * Task2 whose call refreshes the adapter of the page it was built with; it holds no other state.
 */
package com.baidu.chengpian.debugtool.wktools.hybridcache;

import stats2.Task2;

public final class PageReloadCallback implements Task2 {
  public final DebugHybridCachePage page;

  public PageReloadCallback(DebugHybridCachePage page) {
    this.page = page;
  }

  @Override
  public final void call() {
    this.page.refreshAdapter();
  }
}
