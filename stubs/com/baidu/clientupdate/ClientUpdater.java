// Stands in for com.baidu.clientupdate.ClientUpdater of the maker's client update SDK, which no registry
// serves. There is never a newer version: a check completes at once with no update info, and a
// download does nothing.
package com.baidu.clientupdate;

import android.content.Context;

import com.baidu.clientupdate.appinfo.ClientUpdateInfo;

public class ClientUpdater {
    private static ClientUpdater instance;

    public static synchronized ClientUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new ClientUpdater();
        }
        return instance;
    }

    public void setUseCFG(boolean useCfg) {
    }

    public void setTime(String time) {
    }

    public void setOsName(String osName) {
    }

    public void setTypeId(String typeId) {
    }

    public void setFrom(String from) {
    }

    public void checkUpdate(IClientUpdaterCallback callback) {
        if (callback != null) {
            callback.onCompleted(null, null);
        }
    }

    public void appLaunchedCheckUpdate(IClientUpdaterCallback callback) {
        checkUpdate(callback);
    }

    public void startDownload(ClientUpdateInfo info, String dirPath, boolean notify) {
    }
}
