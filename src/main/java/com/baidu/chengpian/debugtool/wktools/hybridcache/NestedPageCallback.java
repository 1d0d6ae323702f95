package com.baidu.chengpian.debugtool.wktools.hybridcache;

import stats2.Task2;

/**
 * Task2 that reads the module config of its page again each time it is called.
 */
public final class NestedPageCallback implements Task2 {
  public final DebugHybridCachePage owner;

  public NestedPageCallback(DebugHybridCachePage owner) {
    this.owner = owner;
  }

  @Override
  public final void call() {
    this.owner.fetchOfflineModules();
  }
}
