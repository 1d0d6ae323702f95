package com.baidu.chengpian.uniformcomponent.media;

import java.util.List;

/**
 * Implemented by callers that receive the album folder list when a query finishes.
 */
public interface CpOnQueryAllAlbumListener {
    /**
     * Query complete callback
     *
     * @param folders query result data set.
     */
    void onAlbumsQueried(List<CpLocalMediaFolder> folders);
}
