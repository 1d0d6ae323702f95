/*
 * Describes one tab by its name, H5 url, an id and an optional anchor. The constructor takes the
 * id from the host provider of the ProtocolManager singleton, so that singleton is queried on
 * every construction. The anchor is set only afterwards, through setTabAnchor, and otherwise stays
 * null.
 */
package com.baidu.chengpian.h5module.hades.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

import stats2.ProtocolManager;

@SuppressWarnings("all")
public class PicBookCreationItemEntity implements Serializable {

    /*
     * Tab 名称
     */
    public String mTabName;

    /**
     * Tab对应本地高频的 H5 url
     */
    public String mTabUrl;

    /**
     * Tab 渠道标识
     */
    public String mTabId;

    public String mTabAnchor;

    public PicBookCreationItemEntity(@NonNull String pTabName, @NonNull String pTabUrl) {
        mTabId = ProtocolManager.getInstance().getHostProvider().getId();
        mTabName = pTabName;
        mTabUrl = pTabUrl;
    }

    public void setTabAnchor(String pTabAnchor) {
        mTabAnchor = pTabAnchor;
    }
}
