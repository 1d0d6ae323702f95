package com.baidu.chengpian.base.listener;

import android.app.Activity;

/**
 * Hears what happened to a document item: its id once it was added, and the result code of an
 * action on it.
 */
public interface OnWenkuItemListener {
    void onIdReceived(String wkId, String extra);

    void onItemAction(int code, int action, String wkId, Activity activity);
}
