/*
 * Callbacks HeartBeatService uses to report passcode, state, progress and book-list changes.
 */
package com.baidu.chengpian.base.net.pcimport;

public interface ITransferHeartBeatBookListener {

    void onBookListChanged();

    void onPasscodeLoaded(String code, int success);

    void onTransferIdle();

    void onTransferProgress();

    void onTransferReady();
}
