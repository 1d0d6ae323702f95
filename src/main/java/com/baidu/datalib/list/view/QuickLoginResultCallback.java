/*
 * Receives the result of the quick-login check started by checkQuickLogin, where position holds
 * the nextMethod value passed there. A successful check always sends event 152 with true first,
 * then acts only while the fragment is resumed. A true result refreshes the list when the stored
 * switch allows it, and a false result with position 118 sends event 151 for the doc folder tab.
 */
package com.baidu.datalib.list.view;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.datalib.list.entity.DataLibTabEntity;

import stats2.ResultCallback;

import app.util5.PrefsStore;

class QuickLoginResultCallback extends ResultCallback {

    private final WkDataLibFolderListFragment fragment;
    private final int position;

    QuickLoginResultCallback(WkDataLibFolderListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Errors are ignored, so a failed check sends neither event 152 nor a refresh.
     */
    @Override
    public void onError(int nextOperation, Object in) {

    }

    @Override
    public void onSuccess(int nextOperation, Object out) {
        EventDispatcher.getInstance().sendEvent(new Event(152, true));
        if (!WkDataLibFolderListFragment.isResumed(fragment)) {
            return;
        }
        boolean isQuickLogin = (boolean) out;
        if (isQuickLogin) {
            // The preference defaults to "0" when unset, so a refresh happens only if the value
            // was stored as "1".
            if ("1".equals(PrefsStore.getInstance().getString("key_quick_login_switch", "0"))) {
                fragment.refresh();
            }
        } else {
            if (position == 118) {
                EventDispatcher.getInstance().sendEvent(new Event(151, new DataLibTabEntity("doc", WkDataLibFolderListFragment.TYPE_TAB_FOLDER)));
            }
        }
    }
}
