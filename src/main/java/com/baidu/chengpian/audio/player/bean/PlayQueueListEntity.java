/*
 * Serializable holder for one play-queue page: the page count, catalog entries, matching track
 * tiles, album entity and display items.
 */
package com.baidu.chengpian.audio.player.bean;

import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放队列列表数据
 *
 */
public class PlayQueueListEntity implements Serializable {

    public int totalPageNum;
    public List<CatalogInfo> audios;
    public List<AudioTile> audioTiles;
    public AudioEntity albumEntity;

    public List<DetailShowItem> mAudioPlayItemList;

    /**
     * audios and audioTiles start empty rather than null; albumEntity and mAudioPlayItemList stay
     * null until assigned.
     */
    public PlayQueueListEntity() {
        audios = new ArrayList<>();
        audioTiles = new ArrayList<>();
    }
}
