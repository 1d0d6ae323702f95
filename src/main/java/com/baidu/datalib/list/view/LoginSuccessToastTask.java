/*
 * Deferred task that, if the folder-list fragment is still resumed, shows a short login-success
 * toast and sends event 144 with the same non-editing doc folder status that refresh sends.
 * checkQuickLogin posts it 300 ms after starting the quick-login check.
 */
package com.baidu.datalib.list.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.datalib.list.entity.StatusChangeEntity;

import component.toolkit.utils.toast.WenkuToast;

class LoginSuccessToastTask implements Runnable {
    private final WkDataLibFolderListFragment fragment;

    LoginSuccessToastTask(WkDataLibFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The task runs after a delay, so the fragment may have paused by then. In that case both
        // the toast and the event are skipped.
        if (WkDataLibFolderListFragment.isResumed(fragment)) {
            WenkuToast.showShort(fragment.getContext(), "登录成功");
            EventDispatcher.getInstance().sendEvent(new Event(
                    144,
                    new StatusChangeEntity(false, "doc", WkDataLibFolderListFragment.TYPE_TAB_FOLDER)));
        }
    }
}
