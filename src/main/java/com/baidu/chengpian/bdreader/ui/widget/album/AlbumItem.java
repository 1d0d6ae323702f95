package com.baidu.chengpian.bdreader.ui.widget.album;

/**
 * One picture of an album: the address of the image and the caption shown under it.
 */
public class AlbumItem {

    public final String source;
    public final String caption;

    public AlbumItem(String source, String caption) {
        this.source = source;
        this.caption = caption;
    }
}
