/*
 * Serializable record for one cached resource: its id, version, order, download and local URLs,
 * and whether it has been downloaded.
 */
package com.baidu.chengpian.h5module.resourcecache;

import java.io.Serializable;

public class ResourceItemEntity implements Serializable {

    private static final long serialVersionUID = -4436313646392065343L;

    public int version;
    public int order;
    public String resourceId;
    public String localUrl;
    public String downLoadUrl;
    public boolean isDownloaded;
}
