/*
 * Handles the result of the cache sync started after login; its success and error callbacks both
 * do nothing.
 */
package com.baidu.cp.tab.view;

import stats2.ResultCallback;

public class AsyncCallback extends ResultCallback {
  private final CpMainTabFragment fragment;

  public AsyncCallback(CpMainTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(int source, Object data) {}

  @Override
  public void onError(int error, Object msg) {}
}
