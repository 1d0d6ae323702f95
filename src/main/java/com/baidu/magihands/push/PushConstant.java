/*
 * Key strings used by BdMode: the CHANNEL keys index its enable flags, and the app id, key and
 * secret names index its stored vendor credentials.
 */
package com.baidu.magihands.push;

/**
 * push constant.
 */

public interface PushConstant {
    String PUSH_API_KEY = "pushApiKey";

    String CHANNEL_HW = "channelHw";
    String CHANNEL_XM = "channelXm";
    String CHANNEL_MZ = "channelMz";
    String CHANNEL_OP = "channelOp";
    String CHANNEL_Vi = "channelVi";
    String CHANNEL_HO = "channelHonor";

    String XM_APP_ID = "xmAppId";
    String XM_APP_KEY = "xmAppKey";

    String MZ_APP_ID = "mzAppId";
    String MZ_APP_KEY = "mxAppKey";

    String OP_APP_KEY = "opAppKey";
    String OP_APP_SECRET = "opAppSecret";

}
