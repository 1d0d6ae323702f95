/*
 * Receives the result of a background OAID lookup. A non-empty value is stored on the manager, the
 * source is marked as 1, and the value is persisted through base64Encode along with its source.
 */
package com.baidu.mobads.action;

import android.text.TextUtils;

import com.baidu.mobads.action.util.EncodeUtils2;
import com.baidu.mobads.action.util.Logger2;
import com.baidu.mobads.action.util.OaidFetcher;
import com.baidu.mobads.action.util.SessionPrefs;

public class OaidFetchCallback implements OaidFetcher.OaidCallback {
    public final OaidFetchTask task;
    public OaidFetchCallback(OaidFetchTask oaidFetchTask) {
        this.task = oaidFetchTask;
    }

    @Override
    public void onOaidResult(String oaid) {
        // A null or empty result leaves the manager and stored preferences unchanged; only the log
        // line below runs.
        if (!TextUtils.isEmpty(oaid)) {
            AppActivationManager manager = this.task.manager;
            manager.oaid = oaid;
            manager.oaidStatus = 1;
            SessionPrefs.setOaid(manager.getContext(), EncodeUtils2.base64Encode(oaid.getBytes()));
            SessionPrefs.setOaidSource(this.task.manager.getContext(), this.task.manager.oaidStatus);
        }
        Logger2.logInfo("用于后台查询，设备OAID的值：" + (TextUtils.isEmpty(oaid) ? "null" : oaid));
    }
}
