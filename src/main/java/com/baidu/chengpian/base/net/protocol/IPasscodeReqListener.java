/*
 * Callbacks for issuing a passcode request and receiving its reply data.
 */
package com.baidu.chengpian.base.net.protocol;

import netmodel.PasscodeData;

public interface IPasscodeReqListener {
    public abstract void onPasscodeReply(PasscodeData data);

    public abstract void onPasscodeRequest();
}
