// Stands in for com.baidu.clientupdate.download.Download of the maker's client update SDK, which no
// registry serves: one download of an update package, as its broadcasts carry it.
package com.baidu.clientupdate.download;

import java.io.Serializable;

public class Download implements Serializable {
    public String mSourceKey = "";
    public String mFileName;
    public String mSavedPath;
    private DownloadState mState = DownloadState.WAITING;

    public DownloadState getState() {
        return mState;
    }

    public void setState(DownloadState state) {
        mState = state;
    }

    @Override
    public String toString() {
        return "Download{" + mSourceKey + ", " + mFileName + ", " + mSavedPath + ", " + mState + "}";
    }
}
