// Stand-in for the Xiaohongshu share SDK class com.lorvodex.xhssharesdk.model.sharedata.XhsVideoResourceBean
// (not served by any registry): the video of a note, by URI.
package com.lorvodex.xhssharesdk.model.sharedata;

import android.net.Uri;

public class XhsVideoResourceBean {
    public final Uri uri;

    public XhsVideoResourceBean(Uri uri) {
        this.uri = uri;
    }

    public static XhsVideoResourceBean fromUrl(String url) {
        return new XhsVideoResourceBean(Uri.parse(url));
    }
}
