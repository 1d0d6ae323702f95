// Stand-in for the Xiaohongshu share SDK class com.lorvodex.xhssharesdk.model.sharedata.XhsVideoInfo
// (not served by any registry): the video of a note and its optional cover.
package com.lorvodex.xhssharesdk.model.sharedata;

public class XhsVideoInfo {
    public final XhsVideoResourceBean video;
    public final XhsImageResourceBean cover;

    public XhsVideoInfo(XhsVideoResourceBean video) {
        this(video, null);
    }

    public XhsVideoInfo(XhsVideoResourceBean video, XhsImageResourceBean cover) {
        this.video = video;
        this.cover = cover;
    }
}
