// Stands in for com.baidu.clientupdate.download.DownloadState of the maker's client update SDK, which
// no registry serves: the states a download of an update package passes through.
package com.baidu.clientupdate.download;

public enum DownloadState {
    WAITING, DOWNLOADING, PAUSE, FAILED, CANCEL, FINISH
}
