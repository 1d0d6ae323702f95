package com.baidu.chengpian.debugtool.wktools.hybridcache;

import stats2.Task2;

/**
 * Task2 that calls refreshAfterDelete on its owner each time it is called.
 */
public final class NestedPageCallback implements Task2 {
  public final DebugHybridCachePage$1 owner;

  public NestedPageCallback(DebugHybridCachePage$1 owner) {
    this.owner = owner;
  }

  @Override
  public final void call() {
    DebugHybridCachePage$1.refreshAfterDelete(this.owner);
  }
}
