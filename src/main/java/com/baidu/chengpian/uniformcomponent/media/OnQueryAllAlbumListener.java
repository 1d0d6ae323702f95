/*
 * Callback that receives the loaded list of LocalMediaFolder albums.
 */
package com.baidu.chengpian.uniformcomponent.media;

import java.util.List;

/**
 * 描述：本地媒体文件查询接口
 */
public interface OnQueryAllAlbumListener {
    void onAlbumsLoaded(List<LocalMediaFolder> images);
}
