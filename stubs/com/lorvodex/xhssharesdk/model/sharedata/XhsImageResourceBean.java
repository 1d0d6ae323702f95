// Stand-in for the Xiaohongshu share SDK class com.lorvodex.xhssharesdk.model.sharedata.XhsImageResourceBean
// (not served by any registry): one image of a note, by URI.
package com.lorvodex.xhssharesdk.model.sharedata;

import android.net.Uri;

public class XhsImageResourceBean {
    public final Uri uri;

    public XhsImageResourceBean(Uri uri) {
        this.uri = uri;
    }

    public static XhsImageResourceBean fromUrl(String url) {
        return new XhsImageResourceBean(Uri.parse(url));
    }
}
