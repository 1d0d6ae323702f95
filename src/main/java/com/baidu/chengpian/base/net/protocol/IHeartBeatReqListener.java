/*
 * Callbacks for sending a heart-beat request and receiving its reply data.
 */
package com.baidu.chengpian.base.net.protocol;

import netmodel.HeartBeatData;

public interface IHeartBeatReqListener {
    public abstract void onHeartBeat();

    public abstract void onHeartBeatReply(HeartBeatData data);
}
