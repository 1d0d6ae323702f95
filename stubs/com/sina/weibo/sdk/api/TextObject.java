// Stand-in for the Weibo open SDK class com.sina.weibo.sdk.api.TextObject (not served by any registry): the text of a message.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
