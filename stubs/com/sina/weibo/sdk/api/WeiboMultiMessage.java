// Stand-in for the Weibo open SDK class com.sina.weibo.sdk.api.WeiboMultiMessage (not served by any registry): one message to
// share, with its text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
