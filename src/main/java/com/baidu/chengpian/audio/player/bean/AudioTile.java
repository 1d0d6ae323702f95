/*
 * Serializable record for one playable track: its album, identity, title, stream and cover
 * addresses, queue position and duration.
 */
package com.baidu.chengpian.audio.player.bean;

import java.io.Serializable;

public class AudioTile implements Serializable {

    //专辑id
    public String mAlbumId;

    //专辑名
    public String mAlbumName;

    //音频id
    public String mAudioId;

    //音频名
    public String mTrackName;

    //url
    public String mUrl;

    //index
    public int index;

    //coverUrl
    public String mCoverUrl;

    //duration
    public long mDuration;

    public int mfreeViewFlag;


}
