// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.business.MediaBatchHandler (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business;

public class MediaBatchHandler {
    public String bizTag;
    public String sourceName;
    public LightappBusinessClient client;
    public String fileKey;
}
