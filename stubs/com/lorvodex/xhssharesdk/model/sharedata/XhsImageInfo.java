// Stand-in for the Xiaohongshu share SDK class com.lorvodex.xhssharesdk.model.sharedata.XhsImageInfo
// (not served by any registry): the images of a note.
package com.lorvodex.xhssharesdk.model.sharedata;

import java.util.List;

public class XhsImageInfo {
    public final List<XhsImageResourceBean> images;

    public XhsImageInfo(List<XhsImageResourceBean> images) {
        this.images = images;
    }
}
