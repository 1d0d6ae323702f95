/*
 * Shows the notification-permission guide over the fragment's activity. run returns unless the
 * activity exists, is not finishing and has a ViewGroup decor view. It then posts checkPermission
 * to that decor view, and checkPermission shows the guide only when permission was not granted.
 */
package com.baidu.cp.tab.view;

import android.view.ViewGroup;

import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

public class NotificationPermissionTask implements Runnable {
  private final CpMainTabFragment fragment;
  private final boolean permissionGranted;

  public NotificationPermissionTask(CpMainTabFragment fragment, boolean permissionGranted) {
    this.fragment = fragment;
    this.permissionGranted = permissionGranted;
  }

  @Override
  public void run() {
    // Each step of the chain is checked before it is used, so a detached or finishing fragment
    // silently drops the task.
    if (fragment.getActivity() == null
        || fragment.getActivity().isFinishing()
        || fragment.getActivity().getWindow() == null
        || fragment.getActivity().getWindow().getDecorView() == null
        || !(fragment.getActivity().getWindow().getDecorView() instanceof ViewGroup)) return;
    ViewGroup decorView = (ViewGroup) fragment.getActivity().getWindow().getDecorView();
    // Posting to the decor view runs the check on that view's UI thread, after the work already
    // queued there.
    decorView.post(() -> checkPermission(permissionGranted));
  }

  public final void checkPermission(boolean permissionGranted) {
    if (permissionGranted) {
      return;
    }
    PermissionsChecker.getInstance().showNotificationGuide(fragment.getActivity());
  }
}
